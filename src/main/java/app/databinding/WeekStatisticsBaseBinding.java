/*
 * Abstract binding for a statistics panel: containers for distance, height, speed and duration
 * values, a period label, three separators, a date selection view, and statistics and share
 * buttons. The constructor forwards the component, root and local field count to ViewDataBinding
 * and keeps each view in its public field. Subclasses implement setStatistics to deliver a
 * CompletedTrailsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import statistics.viewmodel.CompletedTrailsViewModel;

public abstract class WeekStatisticsBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statisticsContainer;
  @NonNull
  public final Button statisticsButton;
  @NonNull
  public final LinearLayout kmContainer;
  @NonNull
  public final LinearLayout hmContainer;
  @NonNull
  public final LinearLayout speedContainer;
  @NonNull
  public final LinearLayout durationContainer;
  @NonNull
  public final TextView periodLabel;
  @NonNull
  public final View separator1;
  @NonNull
  public final View separator2;
  @NonNull
  public final View separator3;
  /**
   * Typed as a plain View, so callers get no layout-specific methods without a cast.
   */
  @NonNull
  public final View dateSelection;
  @NonNull
  public final Button shareButton;

  /**
   * Filled by subclasses from setStatistics and null until then.
   */
  protected CompletedTrailsViewModel mViewModel;

  protected WeekStatisticsBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout statisticsContainer, Button statisticsButton, LinearLayout kmContainer,
      LinearLayout hmContainer, LinearLayout speedContainer, LinearLayout durationContainer,
      TextView periodLabel, View separator1, View separator2, View separator3, View dateSelection,
      Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statisticsContainer = statisticsContainer;
    this.statisticsButton = statisticsButton;
    this.kmContainer = kmContainer;
    this.hmContainer = hmContainer;
    this.speedContainer = speedContainer;
    this.durationContainer = durationContainer;
    this.periodLabel = periodLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.dateSelection = dateSelection;
    this.shareButton = shareButton;
  }

  /**
   * The model may be null. What a null does to the views is left to the subclass.
   */
  public abstract void setStatistics(@Nullable CompletedTrailsViewModel Statistics);
}
