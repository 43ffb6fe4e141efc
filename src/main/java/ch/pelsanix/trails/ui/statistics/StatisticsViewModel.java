/*
 * Loads the run sessions in a date range chosen through a CompletedTrailsViewModel, fills its
 * summary totals and maxima, and turns each session into a sorted StatisticItem. onCreate combines
 * start time, end time and sort mode, then switchMaps them onto the repository, so a new filter
 * drops the previous query. Each session list first updates the summary figures. entitiesByItem is
 * then cleared and refilled while every session, in sort order, is paired with its trail lookup.
 * The resulting item list is posted on the main thread. Selecting an item looks its session up in
 * entitiesByItem to open the session overview.
 */
package ch.pelsanix.trails.ui.statistics;

import android.content.Context;

import app.ui.base.BasePresenter;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.RunStatistics;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.statistics.viewmodels.SortMode;
import ch.pelsanix.trailsapp.R;

import androidx.core.util.Pair;

import util.DurationFormat;

import rx.Observable;

import schedulers.RxSchedulers;

import statistics.viewmodel.CompletedTrailsViewModel;
import statistics.viewmodel.StatisticItem;

import util.Comparisons;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class StatisticsViewModel extends BasePresenter {
    @Inject
    RunSessionRepository runRepository;
    @Inject
    TrailsRepository trailRepository;
    @Inject
    ProfilePreferences profilePreferences;
    private CompletedTrailsViewModel summary;
    /**
     * Maps each displayed item back to its session. The session pipeline rebuilds it for every new
     * list, and the selection subscription reads it; a ConcurrentHashMap rejects null keys and
     * values.
     */
    private Map<StatisticItem, RunSessionEntity> entitiesByItem = new ConcurrentHashMap<>();

    CompletedTrailsViewModel getSummary() {
        return summary;
    }

    /**
     * Sets the window to end now and start one calendar month earlier; Calendar.add clamps the
     * day, so 31 March becomes 28 or 29 February. summary must already exist, so call this only
     * after onCreate.
     */
    void updateDates() {
        Calendar calendar = Calendar.getInstance();
        summary.getEndTime().setValue(calendar.getTimeInMillis());
        calendar.add(Calendar.MONTH, -1);
        summary.getStartTime().setValue(calendar.getTimeInMillis());

        summary.getEnabled().set(profilePreferences.getGender().get() == ProfilePreferences.Gender.MALE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getAppComponent().inject(this);

        // summary is built only when a context is available, yet the subscriptions below
        // dereference it unconditionally.
        if (getContext() != null) {
            summary = new CompletedTrailsViewModel(getContext());
        }

        // sessions based on filter in summary
        addSubscription(((Observable<SessionQuery>) Observable.combineLatest(summary.getStartTimes(), summary.getEndTimes(), summary.getSortModeRelay().startWith(SortMode.BY_DATE), new SessionFilterCombiner()))
                .switchMap(sessionQuery -> runRepository.getRunSessionsInRange(sessionQuery.startMillis, sessionQuery.endMillis)
                        .map(sessions -> new Pair<>(sessionQuery, sessions)))
                .doOnNext(pair -> {
                    // The summary is computed from the full, unsorted list before any items are
                    // built.
                    updateSummary((List) pair.second);
                })
                .doOnNext(pair -> entitiesByItem.clear())
                .concatMap(pair -> Observable.from((List<RunSessionEntity>) pair.second)
                .sorted((e1, e2) -> {
                    // The sort mode comes from the query paired with this list, so the order
                    // always matches the filter that produced these sessions.
                    SessionQuery sessionQuery = (SessionQuery) pair.first;
                    return compareByMode(e1, e2, sessionQuery.sortMode);
                })
                .doOnNext(e -> System.out.println(e.getDuration()))
                .concatMap(entity -> trailRepository.observeTrailById(entity.getTrailName())
                            .defaultIfEmpty(null)
                            .map(trail -> {
                                // convert trail to a StatisticItem
                                Calendar now = Calendar.getInstance();
                                // The calendar carries the session's moving time, not the current
                                // time, as the item's date.
                                now.setTimeInMillis(entity.getMovingTime());
                                Context context = getContext();
                                // defaultIfEmpty(null) turns a missing trail into a null value
                                // instead of an empty stream, so every session still yields one
                                // item, styled as a free run. Distance goes from metres to km with
                                // two decimals (5234 m gives "5.23 km"). Speed goes from m/s to
                                // km/h (2.5 gives "9.00 km/h"). Ascent is the track's altitude
                                // range for free runs and the trail's stored ascent otherwise.
                                // Without a context, the unit texts are empty.
                                StatisticItem item = new StatisticItem(
                                        trail == null
                                                ? (context != null ? context.getString(R.string.statistics_free_run) : "")
                                                : trail.getName().getText(Locale.getDefault()),
                                        now,
                                        String.format(Locale.getDefault(), "%.2f " + (context != null ? context.getString(R.string.unit_km) : ""), entity.getTrackPoints().getDistance() / 1000),
                                        DurationFormat.format(entity.getDuration()),
                                        String.format(Locale.getDefault(), "%.2f " + (context != null ? context.getString(R.string.unit_kmh) : ""), entity.getSpeed() * 3.6f),
                                        trail == null ? 0xFFE55086 : trail.getColor(),
                                        trail == null ? R.drawable.ic_free_run : R.drawable.ic_trip_multiple_destination,
                                        (trail == null ? String.format(Locale.getDefault(), "%.0f ", RunStatistics.calculateAltitudeRange(entity.getTrackPoints().getPoints())) : trail.getAscent()) + " " + (context != null ? context.getString(R.string.unit_hm) : "")
                                );
                                // Recorded so that a later selection of this item can find its
                                // session.
                                entitiesByItem.put(item, entity);
                                return item;
                            })
                )
                .doOnNext(item -> System.out.println(item.getTitle()))
                .toList())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(statisticItems -> {
                    // toList delivers the whole sorted list for one query at once, replacing the
                    // previous items.
                    summary.getItems().set(statisticItems);
                }));

        // Selections not found in the current map, for example items from a list that has since
        // been rebuilt, are dropped.
        addSubscription(summary.getSelectionRelay()
                .filter(statisticItem -> entitiesByItem.get(statisticItem) != null)
                .subscribe(statisticItem -> {
                    Context context = getContext();
                    if (context != null) {
                        RunSessionEntity session = entitiesByItem.get(statisticItem);
                        // The item title is passed as the trail name, so free runs carry the
                        // localized free-run label.
                        String trailName = statisticItem.getTitle();
                        context.startActivity(RunSessionOverviewActivity.createIntent(context, session.getSessionId(), trailName, false));
                    }
                }));
    }

    /**
     * Computes totals and maxima in one pass over the sessions. A null list leaves the previous
     * values untouched, while an empty list writes zeros. The average-speed divisor is at least 1
     * to avoid dividing by zero. Example: speeds 2.0 and 3.0 m/s sum to 5.0, and 5.0 × 3.6 / 2 =
     * 9.0 km/h.
     */
    private void updateSummary(List<RunSessionEntity> entities) {
        if (entities == null) {
            return;
        }
        float maxDistance = 0;
        float totalDistance = 0;

        double maxAscent = 0;
        double totalAscent = 0;

        int maxSteps = 0;
        int totalSteps = 0;

        float totalSpeed = 0;

        long maxDuration = 0;
        long totalDuration = 0;

        List<Double> ascent = new ArrayList<>();

        for (RunSessionEntity entity: entities) {
            totalDuration += entity.getDuration();
            maxDuration = (Math.max(entity.getDuration(), maxDuration));

            totalDistance += entity.getTrackPoints().getDistance();
            maxDistance = Math.max(entity.getTrackPoints().getDistance(), maxDistance);

            float speed = entity.getSpeed();
            totalSpeed += speed;

            totalSteps += entity.getStepCount();
            maxSteps = Math.max(entity.getStepCount(), maxSteps);

            // Ascent per session is the altitude range of its track points. These values are
            // collected first and then summed and maxed in the second loop.
            ascent.add(RunStatistics.calculateAltitudeRange(entity.getTrackPoints().getPoints()));
        }

        for (double h: ascent) {
            totalAscent += h;
            if (h > maxAscent) {
                maxAscent = h;
            }
        }

        summary.totalDuration().setValue(totalDuration);
        summary.maxDuration().setValue(maxDuration);

        // Truncated toward zero, so 123.9 m is shown as 123.
        summary.totalAscent().setValue((int) totalAscent);
        summary.maxAscent().setValue((int) maxAscent);

        // Metres to kilometres, for example 12500 gives 12.5.
        summary.totalDistance().setValue(totalDistance / 1000);
        summary.maxDistance().setValue(maxDistance / 1000);

        summary.averageSpeed().setValue(totalSpeed * 3.6f / Math.max(1, entities.size()));

        summary.totalSteps().setValue(totalSteps);
        summary.maxSteps().setValue(maxSteps);
    }

    /**
     * Holds the filter that produced one session list. Its private fields are read directly by the
     * enclosing class.
     */
    static class SessionQuery {
        private long startMillis;
        private long endMillis;
        private SortMode sortMode;

        public SessionQuery(long startMillis, long endMillis, SortMode sortMode) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            this.sortMode = sortMode;
        }
    }

    /**
     * Every mode passes e2 before e1, so each sort is descending: newest, longest, slowest-last.
     * Any mode without its own case falls back to date.
     */
    private static int compareByMode(RunSessionEntity e1, RunSessionEntity e2, SortMode sort) {
        switch (sort) {
            case BY_DATE:
            default:
                return Long.compare(e2.getMovingTime(), e1.getMovingTime());

            case BY_DISTANCE:
                return Comparisons.compareFloats(e2.getTrackPoints().getDistance(), e1.getTrackPoints().getDistance());

            case BY_DURATION:
                return Comparisons.compareLongs(e2.getDuration(), e1.getDuration());

            case BY_SPEED:
                return Comparisons.compareFloats(e2.getAverageSpeed(), e1.getAverageSpeed());
        }
    }
}
