/*
 * Abstract base for the connect-screen binding. It keeps the ten views passed in by a subclass as
 * public final fields, along with the presenter reference that the subclass setter writes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlusConnectBindingBase extends ViewDataBinding {

    public final TextView connectedMessage;

    public final LinearLayout connectedPanel;

    public final TextView appTitleText;

    /**
     * Receives the presenter's connect listener on each pass that touches the presenter bit.
     */
    public final Button connectButton;

    /**
     * Shows the text taken from the presenter's connectedDate field.
     */
    public final TextView connectedTitleText;
    public final TextView connectedMessageText;

    public final TextView connectedDataDescription;

    public final TextView alreadyConnectedText;

    public final ImageView topPicture;

    /**
     * Written by setViewModel; executeBindings reads its fields and handlers.
     */
    protected ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter viewModel;

    public final TextView disconnectedMessage;

    public abstract void setViewModel(ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter viewModel);

    /**
     * The parameter order differs from the order the fields are declared in, so a subclass must
     * pass the views in this parameter order.
     */
    protected PlusConnectBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView connectedMessage
        , LinearLayout connectedPanel
        , TextView appTitleText
        , Button connectButton
        , TextView connectedTitleText
        , TextView connectedMessageText
        , TextView connectedDataDescription
        , TextView alreadyConnectedText
        , ImageView topPicture
        , TextView disconnectedMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.connectedMessage = connectedMessage;
        this.connectedPanel = connectedPanel;
        this.appTitleText = appTitleText;
        this.connectButton = connectButton;
        this.connectedTitleText = connectedTitleText;
        this.connectedMessageText = connectedMessageText;
        this.connectedDataDescription = connectedDataDescription;
        this.alreadyConnectedText = alreadyConnectedText;
        this.topPicture = topPicture;
        this.disconnectedMessage = disconnectedMessage;
    }


}
