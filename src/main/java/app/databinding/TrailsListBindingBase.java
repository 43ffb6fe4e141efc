package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrailsListBindingBase extends ViewDataBinding {

    public final RecyclerView trailsList;

    protected trailslist.TrailsListViewModel viewModel;

    public abstract void setViewModel(trailslist.TrailsListViewModel viewModel);

    protected TrailsListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView trailsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.trailsList = trailsList;
    }


}
