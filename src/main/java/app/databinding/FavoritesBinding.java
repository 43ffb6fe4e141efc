/*
 * Declares the binding for a layout with a RecyclerView list, and holds the FavoritesViewModel
 * that a subclass reads when it binds. The list reference may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodels.FavoritesViewModel;

public abstract class FavoritesBinding extends ViewDataBinding {
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView listView;
    protected FavoritesViewModel viewModel;
    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);
    protected FavoritesBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
