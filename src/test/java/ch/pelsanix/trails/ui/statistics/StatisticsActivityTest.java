/*
 * Tests the statistics screen and a run's overview over three stored runs. Before each test,
 * storeThreeRuns injects a StatisticsViewModel only to borrow its run and trail repositories. It
 * loads the bundled trails, computes this week's Monday at midnight and stores three runs relative
 * to it; runs and monday are then shared by the tests and helpers. Tests build StatisticsActivity
 * from the home screen or through open, find its data binding in the content view, and poll with
 * idleUntil until the asynchronous loads arrive. Helpers join adapter distances into a "|" string,
 * drive the sort sheet and date pickers, and read week charts into seven-day arrays. RxJavaHooks
 * is reset after each test, so one test's immediate io scheduler cannot reach another.
 */
package ch.pelsanix.trails.ui.statistics;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionCardsBinding4;
import app.databinding.FinishedRunBinding;
import app.databinding.FinishedRunDataBinding;
import app.databinding.ProfileStatisticsBinding;
import app.databinding.ProfileWeekStatisticsBinding;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.ui.home.HomeActivity;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trails.ui.statistics.mystatistics.MyStatisticsFragment;
import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import geo.GeoPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import maps.MapController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import statistics.viewmodel.StatisticItem;

import track.TrackSegment;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statistics screen and a run's overview, over three runs stored in the app's own database:
 * a trail run on Tuesday and a free run on Sunday evening of last week, and a free run earlier in
 * the current week.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /**
     * The repository borrowed from the injected view model; store writes through it and the last
     * test counts runs with it.
     */
    private RunSessionRepository runs;
    /**
     * Monday 00:00:00.000 of the current week; every stored run time and every picked date is
     * derived from a clone of it.
     */
    private Calendar monday;

    @After
    public void resetSchedulers() {
        RxJavaHooks.reset();
    }

    @Before
    public void storeThreeRuns() {
        // The view model is used only as an injection target; its repositories are read and the
        // model itself is dropped.
        StatisticsViewModel probe = new StatisticsViewModel();
        TrailsApplication.getComponentFrom(app()).inject(probe);
        runs = probe.runRepository;
        // The trails screens fill the trail store from the bundled data on first use.
        probe.trailRepository.getTrails("seewald").toBlocking().first();

        // now is read once, so the third run's time lies between this Monday and the moment of
        // setup.
        long now = System.currentTimeMillis();
        monday = Calendar.getInstance();
        // The first day of the week is set before DAY_OF_WEEK, so the week runs Monday to Sunday
        // and on a Sunday the date moves back six days rather than forward one.
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);

        // Worked values: -6 days is last week's Tuesday at 10:00 and -1 is last Sunday at 22:00.
        // The third run lies halfway between this Monday and now, always in the current week and
        // in the past. Distances of 4000, 2500 and 6000 m give 6.50 km last week, 6.00 km this
        // week and 12.50 km in all. Durations are 50:00, 40:00 and 45:00, 2:15:00 together.
        store("seewald-blue", daysAfterMonday(-6, 10), 4000, 3_000_000L, 5000, 2.2f, 2.5f, 410, 420, 430);
        store(null, daysAfterMonday(-1, 22), 2500, 2_400_000L, 3000, 2.1f, 3.0f, 410, 415);
        // Calories in the later checks equal the step counts: 5000 + 3000 = 8000 last week and
        // 15000 in all. The average speed of 7.56 km/h is the mean of the speed arguments, 2.1 m/s
        // × 3.6. Climbs are 20, 5 and 12 m, 37 m in all.
        store(null, monday.getTimeInMillis() + (now - monday.getTimeInMillis()) / 2, 6000, 2_700_000L, 7000, 2.0f, 2.2f, 400, 412);
    }

    private long daysAfterMonday(int days, int hour) {
        Calendar day = (Calendar) monday.clone();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        return day.getTimeInMillis();
    }

    /**
     * A finished run as the tracking screen leaves it, with a track over the given altitudes.
     */
    private void store(String trailName, long start, float meters, long millis, int steps,
                       float speed, float topSpeed, double... altitudes) {
        // A null trail name stores a free run, and "seewald-blue" stores the trail run shown later
        // as "Lake path".
        RunSessionEntity run = runs.startRunSession(trailName).toBlocking().first();
        run.setMovingTime(start);
        run.setDistance(start + millis);
        run.setDuration(millis);
        run.setStepCount(steps);
        run.setSpeed(speed);
        run.setAverageSpeed(topSpeed);
        // n altitudes make n-1 segments, each with an equal share of the distance and time. The
        // first run's three altitudes give two segments of 2000 m and 1_500_000 ms over three
        // distinct points, the 3-point polyline checked later. With fewer than two altitudes, no
        // segment is added.
        for (int i = 1; i < altitudes.length; i++) {
            GeoPoint from = new GeoPoint(47.366 + i * 0.001, 8.541, altitudes[i - 1]);
            GeoPoint to = new GeoPoint(47.366 + (i + 1) * 0.001, 8.541, altitudes[i]);
            run.getTrackPoints().getSegments().add(new TrackSegment(from, to,
                    meters / (altitudes.length - 1), millis / (altitudes.length - 1)));
        }
        run.getTrackPoints().setDistance(meters);
        // Blocking on the save means every run is stored before any test starts.
        runs.saveRunSession(run).toBlocking().first();
    }

    /**
     * true opens the completed trails page (pager item 2), false the overview page (item 0); the
     * tests assert both.
     */
    private static StatisticsActivity open(boolean completedTrails) {
        return Robolectric.buildActivity(StatisticsActivity.class,
                StatisticsActivity.createIntent(app(), completedTrails)).setup().get();
    }

    /**
     * The binding of the screen's layout; a toolbar may sit before it in the content view.
     */
    private static <T extends ViewDataBinding> T contentBinding(Activity activity) {
        // Children are searched in order, and the first one carrying a data binding wins; the
        // result is null if none does.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            T binding = DataBindingUtil.getBinding(content.getChildAt(i));
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /**
     * The value text of a labelled entry: the first child of its container.
     */
    private static String text(View container) {
        // Assumes the container is a ViewGroup whose first child is a TextView; anything else
        // throws a ClassCastException.
        return ((TextView) ((ViewGroup) container).getChildAt(0)).getText().toString();
    }

    private static String text(View page, int containerId) {
        return text(page.findViewById(containerId));
    }

    @Test
    public void weekChartsHoldTheDistanceOfEachDayAndTheWeekSums() {
        onboarded();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActionCardsBinding4 cards = contentBinding(home);
        // The third action card on the home screen is what starts the statistics screen here,
        // checked by building the next started intent.
        cards.actionCardThree.performClick();
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        List<ProfileWeekStatisticsBinding> weeks = new ArrayList<>();
        // loadedWeeks returns 0 until every attached week page has chart data, so waiting for 3
        // means all three pages are loaded, and weeks is filled as a side effect.
        assertTrue(idleUntil(() -> loadedWeeks(activity, weeks) == 3));
        ProfileStatisticsBinding binding = contentBinding(activity);
        assertEquals(0, binding.viewPager.getCurrentItem());
        // Pages are oldest first (0 two weeks ago, 1 last week, 2 this week), and the pager opens
        // on the current week.
        assertEquals(2, binding.statisticsOverview.weekPager.getCurrentItem());

        float[] lastWeek = bars(weeks.get(1));
        // Bar x values count days from Monday at 0, so Tuesday's 4000 m sits at index 1 and
        // Sunday's 2500 m at index 6.
        assertEquals(4000f, lastWeek[1], 0.01f);
        assertEquals(2500f, lastWeek[6], 0.01f);
        assertEquals(6500f, total(lastWeek), 0.01f);
        assertEquals(6000f, total(bars(weeks.get(2))), 0.01f);
        // Two weeks ago holds no run, so every bar of that page sums to zero.
        assertEquals(0f, total(bars(weeks.get(0))), 0.01f);

        View page = weeks.get(1).getRoot();
        // Last week's page: 4000 + 2500 m is "6.50", 50 + 40 minutes is "1:30:00", and step counts
        // 5000 + 3000 give calories "8000".
        assertEquals("6.50", text(page, R.id.distance));
        assertEquals("1:30:00", text(page, R.id.time));
        assertEquals("8000", text(page, R.id.calories));
    }

    @Test
    public void overviewSumsAndRecordsShowTheBestOfTheLastMonth() {
        ProfileStatisticsBinding binding = contentBinding(open(false));
        // Reached through the binding: the week pages above hold views of the same ids.
        assertTrue(idleUntil(() -> text(binding.statisticsOverview.fullKm).equals("12.50 km")));
        assertEquals("2:15:00 h", text(binding.statisticsOverview.duration));
        assertEquals("37 m", text(binding.statisticsOverview.fullHm));
        assertEquals("7.56 km/h", text(binding.statisticsOverview.averageSpeed));
        assertEquals("15000 kcal", text(binding.statisticsOverview.calories));

        View records = binding.statisticsRecords.getRoot();
        // Records come from single runs: longest run 50:00 and most climb 20 m (410 to 430) from
        // the trail run, longest distance 6.00 km from this week's run. The most calories text
        // keeps a trailing space.
        assertEquals("50:00 h", text(records, R.id.longest_run));
        assertEquals("6.00 km", text(records, R.id.longest_distance));
        assertEquals("20 m", text(records, R.id.most_hm));
        assertEquals("7000 ", text(records, R.id.most_calories));
    }

    @Test
    public void completedTrailsFilterByDateRangeAndSortEachWay() {
        StatisticsActivity activity = open(true);
        ProfileStatisticsBinding binding = contentBinding(activity);
        assertEquals(2, binding.viewPager.getCurrentItem());
        StatisticsAdapter adapter = (StatisticsAdapter) binding.completedTrails.trailList.getAdapter();
        assertTrue(idleUntil(() -> adapter.getItemCount() == 3));
        // The default order is newest first: this week's run, then Sunday's, then Tuesday's trail
        // run.
        assertEquals("6.00 km|2.50 km|4.00 km", distances(adapter));
        assertEquals("Free run", adapter.getItems().get(1).getTitle());
        assertEquals("Lake path", adapter.getItems().get(2).getTitle());

        // Speed sorts by the values stored through setAverageSpeed, highest first: 3.0, 2.5, 2.2.
        // Distance sorts longest first. Duration sorts longest first, 50:00, 45:00 and 40:00. Time
        // period sorts newest first.
        assertEquals("2.50 km|4.00 km|6.00 km", sortBy(activity, adapter, R.id.filter_by_speed));
        assertEquals("6.00 km|4.00 km|2.50 km", sortBy(activity, adapter, R.id.filter_by_distance));
        assertEquals("4.00 km|6.00 km|2.50 km", sortBy(activity, adapter, R.id.filter_by_duration));
        assertEquals("6.00 km|2.50 km|4.00 km", sortBy(activity, adapter, R.id.filter_by_time_period));
        // The list divider and one kind of section header.
        assertEquals(2, binding.completedTrails.trailList.getItemDecorationCount());

        // From last week's Wednesday: the Tuesday trail run drops out.
        Calendar wednesday = (Calendar) monday.clone();
        wednesday.add(Calendar.DAY_OF_MONTH, -5);
        // The primary button sets the start of the range; the list keeps only runs on or after
        // that day.
        pickDate(binding.completedTrails.primaryButton, wednesday);
        assertTrue(idleUntil(() -> adapter.getItemCount() == 2));
        assertEquals("6.00 km|2.50 km", distances(adapter));

        // The end picker offers no day before the start; an end before the start that reaches
        // the screen anyway leaves the list empty and the sums at zero.
        binding.completedTrails.secondaryButton.performClick();
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
        // Only the day of the year is compared, since the min date may carry a time of day.
        assertEquals(wednesday.get(Calendar.DAY_OF_YEAR), minDate.get(Calendar.DAY_OF_YEAR));
        Calendar tuesday = (Calendar) monday.clone();
        tuesday.add(Calendar.DAY_OF_MONTH, -6);
        // Last week's Tuesday, a day before the chosen start, is set as the end through the
        // dialog's own updateDate.
        pickDate(binding.completedTrails.secondaryButton, tuesday);
        assertTrue(idleUntil(() -> adapter.getItemCount() == 0));
        assertEquals("0.00 km/h", text(binding.statisticsOverview.averageSpeed));
    }

    @Test
    public void aRunSavedWhileTheScreenLivesUpdatesOnlyTheChosenRangeAndOrder() {
        StatisticsActivity activity = open(true);
        ProfileStatisticsBinding binding = contentBinding(activity);
        StatisticsAdapter adapter = (StatisticsAdapter) binding.completedTrails.trailList.getAdapter();
        assertTrue(idleUntil(() -> adapter.getItemCount() == 3));
        Calendar wednesday = (Calendar) monday.clone();
        wednesday.add(Calendar.DAY_OF_MONTH, -5);
        pickDate(binding.completedTrails.primaryButton, wednesday);
        assertTrue(idleUntil(() -> adapter.getItemCount() == 2));
        // With Tuesday filtered out, speed order puts the 2.5 km run (3.0) before the 6 km run
        // (2.2).
        assertEquals("2.50 km|6.00 km", sortBy(activity, adapter, R.id.filter_by_speed));

        // Stored as the tracking screen stores a run while this screen waits in the task; the
        // store's io work runs in place, so that every list it brings is shown before the checks.
        List<String> shown = new ArrayList<>();
        // Only full updates such as notifyDataSetChanged reach onChanged; item range notifications
        // use other callbacks and are not recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(distances(adapter));
            }
        });
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The new run lies a quarter of the way from Monday to now, inside the chosen range. At
        // 1000 m it shows as "1.00 km", and its 1.5 sorts below 2.2, so it must come last.
        store(null, monday.getTimeInMillis() + (System.currentTimeMillis() - monday.getTimeInMillis()) / 4,
                1000, 600_000L, 1000, 1.0f, 1.5f, 400, 401);
        // Runs whatever the store posted to the main thread, so every adapter update is recorded
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Only lists of the chosen range and order, the last one with the new run.
        assertFalse(shown.isEmpty());
        for (String list : shown) {
            assertTrue(list, list.equals("2.50 km|6.00 km") || list.equals("2.50 km|6.00 km|1.00 km"));
        }
        assertEquals("2.50 km|6.00 km|1.00 km", shown.get(shown.size() - 1));
    }

    private static String distances(StatisticsAdapter adapter) {
        StringBuilder text = new StringBuilder();
        for (StatisticItem item : adapter.getItems()) {
            text.append(text.length() > 0 ? "|" : "").append(item.getDistance());
        }
        return text.toString();
    }

    /**
     * Picks an option of the sort sheet and returns the list once its order has changed.
     */
    private static String sortBy(StatisticsActivity activity, StatisticsAdapter adapter, int optionId) {
        ProfileStatisticsBinding binding = contentBinding(activity);
        binding.completedTrails.filterMode.performClick();
        // The list is read before the option is chosen, so the wait ends when the order differs.
        // An option that keeps the current order lets idleUntil time out, its result ignored, and
        // the unchanged list is returned.
        String before = distances(adapter);
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
        idleUntil(() -> !distances(adapter).equals(before));
        return distances(adapter);
    }

    private static void pickDate(View button, Calendar day) {
        button.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and the dialog both count months from 0, so the month passes through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aRowOpensTheOverviewOfItsRun() {
        StatisticsActivity activity = open(true);
        ProfileStatisticsBinding binding = contentBinding(activity);
        // Position 2 is the oldest row in the default order, the Tuesday trail run; the wait
        // covers both loading and layout.
        assertTrue(idleUntil(() -> binding.completedTrails.trailList.findViewHolderForAdapterPosition(2) != null));

        binding.completedTrails.trailList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunSessionOverviewActivity.class.getName(), intent.getComponent().getClassName());

        RunSessionOverviewActivity overview = Robolectric.buildActivity(RunSessionOverviewActivity.class, intent).setup().get();
        View data = ((FinishedRunBinding) contentBinding(overview)).dataLayout.getRoot();
        // The overview of the 4000 m trail run: "4.00", duration 50:00 and height 20.00 from
        // altitudes 410 to 430.
        assertTrue(idleUntil(() -> text(data, R.id.distance).equals("4.00")));
        assertEquals("Lake path", overview.getTitle().toString());
        assertEquals("50:00", text(data, R.id.duration));
        assertEquals("20.00", text(data, R.id.heightmeter));

        MapController map = null;
        // The last MapFragment found is kept; if none is attached, map stays null.
        for (Fragment fragment : overview.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                map = ((MapFragment) fragment).getMap();
            }
        }
        // The run's track and the trail's route.
        MapController shown = map;
        assertTrue(idleUntil(() -> shown.getPolylines().size() == 2));
        // The first polyline is the run's three track points; the second is the trail's route from
        // the bundled data, 25 points.
        assertEquals(3, shown.getPolylines().get(0).getPoints().size());
        assertEquals(25, shown.getPolylines().get(1).getPoints().size());

        // A stored run: its points can be sent, and back leaves it stored, without the question
        // whether to save or discard it that a just finished run asks.
        FinishedRunDataBinding runData = ((FinishedRunBinding) contentBinding(overview)).dataLayout;
        assertTrue(idleUntil(() -> runData.thirdRowLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, runData.fourthRowLayout.getVisibility());
        overview.onBackPressed();
        assertTrue(overview.isFinishing());
        // A range from 0 to Long.MAX_VALUE takes in every run, so the count shows that leaving did
        // not delete the viewed one.
        assertEquals(3, runs.getRunSessionsInRange(0, Long.MAX_VALUE).toBlocking().first().size());
    }

    /**
     * The bindings of the three week pages, oldest first, once each chart holds its data.
     */
    private static int loadedWeeks(StatisticsActivity activity, List<ProfileWeekStatisticsBinding> weeks) {
        // Cleared on each poll, so a pass that stops early leaves no partial list behind.
        weeks.clear();
        List<MyStatisticsFragment> fragments = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so pages that are not created do not count.
            if (fragment instanceof MyStatisticsFragment && fragment.getView() != null) {
                fragments.add((MyStatisticsFragment) fragment);
            }
        }
        // Pages are sorted by their "from" argument, smallest first, which puts the oldest week
        // first.
        fragments.sort((a, b) -> Long.compare(a.getArguments().getLong("from"), b.getArguments().getLong("from")));
        for (MyStatisticsFragment fragment : fragments) {
            ProfileWeekStatisticsBinding week = DataBindingUtil.getBinding(fragment.getView());
            // Any page without chart data makes the whole result 0, even if other pages have
            // loaded.
            if (week.daysChart.getData() == null) {
                return 0;
            }
            weeks.add(week);
        }
        return weeks.size();
    }

    private static float[] bars(ProfileWeekStatisticsBinding week) {
        IBarDataSet set = week.daysChart.getData().getDataSets().get(0);
        // Seven slots indexed by each entry's x value; a day with no entry stays 0.
        float[] days = new float[7];
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            days[(int) entry.getX()] = entry.getY();
        }
        return days;
    }

    private static float total(float[] values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        return sum;
    }
}
