/*
 * Holds the text shown for one week of profile statistics as observable fields that a bound layout
 * reads, plus a chart data field reached only through its getter. Callers push raw values in
 * through the setters and updateWeekRange. Each call formats its input and replaces one or two
 * fields, so every text stays empty until its setter has run.
 */
package app.profile.stats;

import android.content.Context;

import androidx.databinding.ObservableField;

import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.data.BarDataSet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import util.DurationFormat;

public class WeekStatisticsViewModel {

  private final Context context;

  private final ObservableField<CharSequence> weekLabel = new ObservableField<>("");
  private final ObservableField<CharSequence> dateRange = new ObservableField<>("");
  private final ObservableField<CharSequence> distanceText = new ObservableField<>("");
  private final ObservableField<CharSequence> labelText = new ObservableField<>("");
  private final ObservableField<CharSequence> stepCount = new ObservableField<>("");

  /**
   * Starts null, unlike the text fields, and nothing in this class assigns it.
   */
  private final ObservableField<BarDataSet> chartData = new ObservableField<>();

  private final DateFormat dayFormat = new SimpleDateFormat("dd.MM", Locale.getDefault());
  private final DateFormat fullDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

  public WeekStatisticsViewModel(Context context) {
    this.context = context;
  }

  private static String resolveString(int resId) {
    return DurationFormat.format(resId);
  }

  public ObservableField<BarDataSet> chartData() {
    return chartData;
  }

  public ObservableField<CharSequence> getStepCount() {
    return stepCount;
  }

  public ObservableField<CharSequence> getDistanceText() {
    return distanceText;
  }

  public ObservableField<CharSequence> getLabelText() {
    return labelText;
  }

  public ObservableField<CharSequence> getDateRange() {
    return dateRange;
  }

  public ObservableField<CharSequence> getWeekLabel() {
    return weekLabel;
  }

  public void setTotalSteps(int stepCount) {
    this.stepCount.set(String.valueOf(stepCount));
  }

  public void setPeriod(Calendar start, Calendar end) {
    // An end later than now counts as the current week, so a range that has not finished yet gets
    // the current-week label; an end equal to or before now gets the past-week label.
    if (Calendar.getInstance().before(end)) {
      weekLabel.set(context.getString(R.string.profile_current_week));
    } else {
      weekLabel.set(context.getString(R.string.profile_past_week));
    }
    // Both ends use the full day.month.year pattern in the default locale, joined by a spaced
    // hyphen.
    dateRange.set(String.format("%s - %s", fullDateFormat.format(start.getTime()), fullDateFormat.format(end.getTime())));
  }

  public void setTotalDistance(int distance) {
    // Divides by 1000 and keeps two decimals with the default locale's separator, so 1500 becomes
    // 1.50 (or 1,50 where a comma is the separator).
    distanceText.set(String.format(Locale.getDefault(), "%.2f", (float) distance / 1000F));
  }

  public void setTotalDuration(int resId) {
    labelText.set(resolveString(resId));
  }

}
