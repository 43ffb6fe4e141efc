/*
 * Abstract base for the trails list binding: it exposes the RecyclerView and holds the list view
 * model that subclasses store.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrailsListBindingBase extends ViewDataBinding {

    public final RecyclerView trailsList;

    /**
     * Written by subclass setViewModel implementations.
     */
    protected ch.pelsanix.trails.ui.run.trails.overview.TrailsListViewModel viewModel;

    public abstract void setViewModel(ch.pelsanix.trails.ui.run.trails.overview.TrailsListViewModel viewModel);

    protected TrailsListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView trailsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.trailsList = trailsList;
    }


}
