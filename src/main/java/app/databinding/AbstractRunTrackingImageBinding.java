/*
 * Gives callers a typed handle to the single ImageView of a run-tracking layout and to the
 * RunTrackingViewModel it binds to; RunTrackingImageBinding supplies the view and implements
 * setViewModel to store the model and trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;

public abstract class AbstractRunTrackingImageBinding extends ViewDataBinding {
    // views
    public final ImageView imageView;
    // variables
    protected RunTrackingViewModel viewModel;

    protected AbstractRunTrackingImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView imageView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setViewModel(RunTrackingViewModel viewModel);
}
