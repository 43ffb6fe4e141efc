/*
 * Loads the sessions in a fixed range once, in onCreate, and publishes per-weekday distance bars
 * plus total distance, duration and steps to a WeekStatisticsViewModel on the main thread. The
 * fragment reads chartModel through getChartModel and redraws whenever its chart data changes.
 */
package ch.pelsanix.trails.ui.statistics.mystatistics;

import androidx.databinding.ObservableField;

import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

import app.profile.stats.WeekStatisticsViewModel;

import schedulers.RxSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.ui.base.BasePresenter;

public class MyStatisticsViewModel extends BasePresenter {
    private final long fromMillis;
    private final long toMillis;
    @Inject
    RunSessionRepository runRepository;
    WeekStatisticsViewModel chartModel;

    public MyStatisticsViewModel(long from, long to) {
        fromMillis = from;
        toMillis = to;
    }

    WeekStatisticsViewModel getChartModel() {
        return chartModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getAppComponent().inject(this);

        chartModel = new WeekStatisticsViewModel(getContext());

        addSubscription(runRepository.getRunSessionsInRange(fromMillis, toMillis)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::updateChart));
    }

    private void updateChart(List<RunSessionEntity> runSessions) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        int totalSteps = 0;
        int totalDistance = 0;
        // The compound additions narrow each sum back to int, so distances are truncated to whole
        // metres.
        int totalMillis = 0;

        // Seven buckets, Monday to Sunday, in metres. Arrays.asList gives a fixed-size list, so
        // set works here but add would throw.
        List<Integer> dist = Arrays.asList(0, 0, 0, 0, 0, 0, 0);

        for (RunSessionEntity entity : runSessions) {
            totalDistance += entity.getTrackPoints().getDistance();
            totalMillis +=entity.getDuration();
            totalSteps += entity.getStepCount();
            calendar.setTimeInMillis(entity.getMovingTime());
            // Calendar numbers SUNDAY as 1 and MONDAY as 2. Monday therefore becomes 0, and Sunday
            // becomes -1, which is wrapped to 6 below.
            int day = (calendar.get(Calendar.DAY_OF_WEEK) - 2); // Monday offset (0 .. 6)
            if (day < 0) {
                day += 7;
            }
            // Each session's distance is truncated to whole metres before being added to its day.
            dist.set(day, dist.get(day) + (int) entity.getTrackPoints().getDistance());
        }

        List<BarEntry> entries = new ArrayList<>(dist.size());
        for (int i = 0; i < dist.size(); ++i) {
            entries.add(new BarEntry(i, dist.get(i)));
        }
        // Every bar uses the same color, and the label is not shown because the fragment disables
        // the legend.
        DataSet<BarEntry> set = new BarDataSet(entries, "distances");

        set.setColor(getContext().getColor(R.color.pelsanix_violett_dunkel));
        ((ObservableField) chartModel.chartData()).set(set);

        // Totals cover all sessions in the range, not only those of a single week.
        chartModel.setTotalDistance(totalDistance);
        chartModel.setTotalDuration(totalMillis);
        chartModel.setTotalSteps(totalSteps);

        // The period shown is the requested range, not the span of the sessions found.
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(this.fromMillis);
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(this.toMillis);
        chartModel.setPeriod(from, to);
    }
}
