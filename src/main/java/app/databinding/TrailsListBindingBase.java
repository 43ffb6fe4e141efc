package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrailsListBindingBase extends ViewDataBinding {

    public final RecyclerView trailsList;

    protected b2.TrailsListViewModel viewModel;

    public abstract void setViewModel(b2.TrailsListViewModel viewModel);

    protected TrailsListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView trailsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.trailsList = trailsList;
    }


}
