/*
 * Abstract base for the finish-screen binding; it holds the view model reference that subclasses
 * write in setViewModel, and passes the local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FinishBindingBase extends ViewDataBinding {


    /**
     * Written by subclass setViewModel implementations.
     */
    protected ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel viewModel;

    public abstract void setViewModel(ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel viewModel);

    protected FinishBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }


}
