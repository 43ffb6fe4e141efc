/*
 * Declares the views of a start/finish block and a contact block (labels, values and their
 * layouts), plus the TrailDetailsViewModel variable. TrailDetailsBindingImpl casts one of its
 * included layouts to this type and passes it the same view model during its own rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

public abstract class TrailDetailsBinding3 extends ViewDataBinding {
    // views
    public final TextView contactLabel;
    public final ConstraintLayout contactLayout;
    public final TextView contactValue;
    public final TextView finishLabel;
    public final TextView finishValue;
    public final TextView startFinishLabel;
    public final ConstraintLayout startFinishLayout;
    public final TextView startValue;
    // variables
    protected TrailDetailsViewModel viewModel;

    /**
     * Parameters run start/finish label, layout, start value, finish label and value, then contact
     * layout, label and value, unlike the field order, so a subclass must pass views in this
     * sequence.
     */
    protected TrailDetailsBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView startFinishLabel
        , ConstraintLayout startFinishLayout
        , TextView startValue
        , TextView finishLabel
        , TextView finishValue
        , ConstraintLayout contactLayout
        , TextView contactLabel
        , TextView contactValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startFinishLabel = startFinishLabel;
        this.startFinishLayout = startFinishLayout;
        this.startValue = startValue;
        this.finishLabel = finishLabel;
        this.finishValue = finishValue;
        this.contactLayout = contactLayout;
        this.contactLabel = contactLabel;
        this.contactValue = contactValue;
    }
    public abstract void setViewModel(TrailDetailsViewModel viewModel);
}
