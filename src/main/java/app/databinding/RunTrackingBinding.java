/*
 * Abstract base for a run-tracking layout. It exposes fifteen final view references: a time label,
 * seven LinearLayouts, two SlideButtons, two Buttons and three divider views. It also keeps a
 * protected RunTrackingViewModel, which concrete subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;
import ch.pelsanix.trails.ui.shared.SlideButton;

public abstract class RunTrackingBinding extends ViewDataBinding {
  public final TextView timeView;

  public final LinearLayout pauseLayout;

  public final LinearLayout resumeLayout;

  public final LinearLayout statsLayout;

  public final LinearLayout mapLayout;

  public final LinearLayout controlsLayout;

  public final LinearLayout progressLayout;

  public final SlideButton startSlide;

  public final Button stopButton;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final LinearLayout summaryLayout;

  public final SlideButton finishSlide;

  public final Button finishButton;

  protected RunTrackingViewModel mViewModel;

  /**
   * The arguments are assigned one-to-one to the public fields in this order, so a subclass must
   * pass its views in the same sequence. _localFieldCount sets how many observable slots
   * ViewDataBinding reserves for the subclass.
   */
  protected RunTrackingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView timeView, LinearLayout pauseLayout, LinearLayout resumeLayout,
      LinearLayout statsLayout, LinearLayout mapLayout, LinearLayout controlsLayout,
      LinearLayout progressLayout, SlideButton startSlide, Button stopButton, View dividerOne,
      View dividerTwo, View dividerThree, LinearLayout summaryLayout, SlideButton finishSlide,
      Button finishButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeView = timeView;
    this.pauseLayout = pauseLayout;
    this.resumeLayout = resumeLayout;
    this.statsLayout = statsLayout;
    this.mapLayout = mapLayout;
    this.controlsLayout = controlsLayout;
    this.progressLayout = progressLayout;
    this.startSlide = startSlide;
    this.stopButton = stopButton;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.summaryLayout = summaryLayout;
    this.finishSlide = finishSlide;
    this.finishButton = finishButton;
  }

  /**
   * Subclasses decide how assigning the view model marks their bindings dirty.
   */
  public abstract void setViewModel(RunTrackingViewModel viewModel);
}
