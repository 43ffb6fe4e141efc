/*
 * Base binding for a layout made of a floating action button, an icon image and six text labels.
 * It keeps final references to those views, which the constructor receives, and leaves the view
 * model setter to a subclass. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import profilemodel.ActionButtonViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final FloatingActionButton actionButton;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final ImageView iconImage;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView labelSix;

    protected ActionButtonViewModel viewModel;


    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass the
     * views in this parameter order and not in field order.
     */
    protected ActionButtonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , ImageView iconImage
        , TextView labelFive
        , TextView labelSix
        , FloatingActionButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.iconImage = iconImage;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.labelSix = labelSix;
    }
    public abstract void setViewModel(ActionButtonViewModel viewModel);

}
