/*
 * Abstract binding exposing one RecyclerView and keeping a RecyclerItem view model that subclasses
 * receive through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import posts.RecyclerItem;

public abstract class TrailListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the model that a subclass stores from setViewModel. It is null before that.
   */
  protected RecyclerItem mViewModel;

  protected TrailListBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses implement this setter, and the argument may be null.
   */
  public abstract void setViewModel(@Nullable RecyclerItem ViewModel);
}
