/*
 * Exposes the RecyclerView of the trail details layout and a TrailDetailsViewModel slot that a
 * subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

public abstract class TrailDetailsBaseBinding2 extends ViewDataBinding {
  protected TrailDetailsBaseBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public final RecyclerView recyclerView;

  /**
   * Stays null until a subclass's setViewModel stores a model there.
   */
  protected TrailDetailsViewModel viewModel;

  public abstract void setViewModel(TrailDetailsViewModel ViewModel);
}
