/*
 * Abstract base for a tabbed run-tracking layout. It holds the bindings of three included layouts
 * next to a TabLayout and a ViewPager, so callers reach the included views through those nested
 * binding objects. Subclasses pass all five to the constructor and implement setViewModel for the
 * RunTrackingViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class RunTrackingTabsBinding extends ViewDataBinding {
  public final RunTrackingBinding runStatsInclude;

  public final RunTrackingBinding3 trailsInclude;

  public final AbstractRunTrackingImageBinding statusInclude;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected RunTrackingViewModel mViewModel;

  /**
   * The included bindings arrive already built and are stored as given. The base class does not
   * create them.
   */
  protected RunTrackingTabsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RunTrackingBinding runStatsInclude, RunTrackingBinding3 trailsInclude,
      AbstractRunTrackingImageBinding statusInclude, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.runStatsInclude = runStatsInclude;
    this.trailsInclude = trailsInclude;
    this.statusInclude = statusInclude;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(RunTrackingViewModel viewModel);
}
