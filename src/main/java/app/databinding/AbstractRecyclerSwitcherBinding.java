/*
 * Exposes a RecyclerView and a ViewSwitcher from an inflated layout, together with a
 * ContentPageState view model. Callers get a typed handle to both views, and a subclass receives
 * the page state through the abstract setter and schedules its rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pagemodel.ContentPageState;

public abstract class AbstractRecyclerSwitcherBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    public final ViewSwitcher viewSwitcher;
    // variables
    protected ContentPageState viewModel;

    protected AbstractRecyclerSwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerView
        , ViewSwitcher viewSwitcher
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.viewSwitcher = viewSwitcher;
    }
    public abstract void setViewModel(ContentPageState viewModel);
}
