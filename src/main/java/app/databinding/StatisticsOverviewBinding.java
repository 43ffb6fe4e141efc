/*
 * Abstract binding for a statistics overview layout. A generated subclass passes the views it
 * found to the constructor, which stores each in a public final field. The views are fixed from
 * then on; only the CompletedTrailsViewModel changes later, through the abstract setStatistics and
 * held in mStatistics.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ch.pelsanix.trails.ui.statistics.CircleIndicator;

import statistics.viewmodel.CompletedTrailsViewModel;

public abstract class StatisticsOverviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout averageSpeed;
  @NonNull
  public final LinearLayout calories;
  @NonNull
  public final CircleIndicator pageIndicator;
  @NonNull
  public final LinearLayout dateSelection;
  @NonNull
  public final LinearLayout duration;
  @NonNull
  public final Button endDateButton;
  @NonNull
  public final LinearLayout fullHm;
  @NonNull
  public final LinearLayout fullKm;
  @NonNull
  public final TextView periodLabel;
  @NonNull
  public final View separator1;
  @NonNull
  public final View separator2;
  @NonNull
  public final View separator3;
  @NonNull
  public final Button startDateButton;
  @NonNull
  public final ViewPager weekPager;

  /**
   * This stays null until setStatistics is first called.
   */
  @Nullable
  protected CompletedTrailsViewModel mStatistics;

  /**
   * ViewDataBinding uses the local field count to size its slots for observed objects. The view
   * arguments must be given in exactly the order of the parameters.
   */
  protected StatisticsOverviewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout averageSpeed, LinearLayout calories, CircleIndicator pageIndicator,
      LinearLayout dateSelection, LinearLayout duration, Button endDateButton, LinearLayout fullHm,
      LinearLayout fullKm, TextView periodLabel, View separator1, View separator2, View separator3,
      Button startDateButton, ViewPager weekPager) {
    // The base class is built first, as Java requires; after that each found view is stored under
    // its field name.
    super(_bindingComponent, _root, _localFieldCount);
    this.averageSpeed = averageSpeed;
    this.calories = calories;
    this.pageIndicator = pageIndicator;
    this.dateSelection = dateSelection;
    this.duration = duration;
    this.endDateButton = endDateButton;
    this.fullHm = fullHm;
    this.fullKm = fullKm;
    this.periodLabel = periodLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.startDateButton = startDateButton;
    this.weekPager = weekPager;
  }

  public abstract void setStatistics(@Nullable CompletedTrailsViewModel Statistics);
}
