/*
 * Abstract base for a details layout with title and subtitle TextViews and two included layouts,
 * whose bindings are kept as headerInclude and footerInclude. A TrailDetailsViewModel sits in a
 * protected field that subclasses set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

public abstract class TrailDetailsContentBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TrailDetailsBindingBase headerInclude;

  public final TextView subtitleView;

  public final TrailDetailsBinding3 footerInclude;

  protected TrailDetailsViewModel mViewModel;

  /**
   * The arguments map one-to-one onto the public final fields in the order listed.
   */
  protected TrailDetailsContentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TrailDetailsBindingBase headerInclude, TextView subtitleView,
      TrailDetailsBinding3 footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.headerInclude = headerInclude;
    this.subtitleView = subtitleView;
    this.footerInclude = footerInclude;
  }

  public abstract void setViewModel(TrailDetailsViewModel viewModel);
}
