/*
 * Abstract base for the trail details binding: it holds a title and a subtitle text view plus the
 * details view model that subclasses write through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrailDetailsBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Written by subclass setViewModel implementations.
     */
    protected ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel viewModel;

    public abstract void setViewModel(ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel viewModel);

    protected TrailDetailsBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
