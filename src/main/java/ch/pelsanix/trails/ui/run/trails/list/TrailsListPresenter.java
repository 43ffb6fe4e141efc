/*
 * Turns the stored trail locations, the user's position and the view model's sort, search and
 * category inputs into the TrailListItem rows the activity shows. subscribeToTrails combines the
 * five inputs into a Query through StateCombiner, and buildFilteredTrails tests, measures, orders
 * and formats each trail for that Query. While formatting, each row's PlaceResult is recorded in
 * detailsCache for opening the overview on click, and marker labels are collected into
 * viewModel.categories, which SortDialog lists.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import app.ui.base.BasePresenter;

import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.run.trails.list.viewmodels.SortMode;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewActivity;
import ch.pelsanix.trailsapp.R;

import geo.GeoPoint;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import route.model.Marker;
import route.model.PlaceResult;
import route.model.Trail;

import schedulers.RxSchedulers;

import util.Comparisons;

import viewmodel.SearchViewModel;
import viewmodel.TrailListItem;

public class TrailsListPresenter extends BasePresenter {
    @Inject
    TrailsRepository trailsRepository;
    @Inject
    LocationProvider locationProvider;
    /**
     * Created with the presenter and shared with the activity through getViewModel; input streams
     * arrive through it and the trails result leaves through it.
     */
    SearchViewModel viewModel = new SearchViewModel();

    /**
     * Links each published row to its source PlaceResult; filled in toTrailListItem, read in
     * getDetails and emptied in clearCache.
     */
    private androidx.collection.ArrayMap<TrailListItem, PlaceResult> detailsCache = new androidx.collection.ArrayMap<>();
    /**
     * Takes the default locale at construction time for alphabetic sorting.
     */
    private Collator collator = Collator.getInstance();

    /**
     * Below 1000 the value is printed in whole metres, otherwise in kilometres with one decimal;
     * 850.4 gives 850 with unit_meter, 2345 gives 2.3 with unit_km.
     */
    private String formatDistance(final Float distance) {
        if (distance < 1000) {
            return String.format(Locale.getDefault(), "%.0f %s", distance, getContext().getString(R.string.unit_meter));
        } else {
            return String.format(Locale.getDefault(), "%.1f %s", distance / 1000f,
                    getContext().getString(R.string.unit_km));
        }
    }

    private String formatTrailCount(final int size) {
        return String.format(Locale.getDefault(), "%d %s", size,
                getContext().getString(R.string.trails_map_trails_text));
    }

    private List<Integer> distinctColors(final List<Trail> collection) {

        // A set drops duplicate colours, so three legs of one colour show a single dot; the
        // returned order follows the set, not the legs.
        final Set<Integer> colors = new HashSet<>();
        for (final Trail trail : collection) {
            colors.add(trail.getColorArgb());
        }

        return new ArrayList<>(colors);
    }

    /**
     * Prints the smallest and largest getHeight over the legs divided by 1000 with two decimals;
     * legs of 1500 and 12340 give 1.50 and 12.34. An empty list leaves smallest at 9999999,
     * printed as 10000.00, and without a context the text is empty.
     */
    private String formatDistanceRange(final List<Trail> collection) {
        int smallest = 9999999;
        int largest = 0;
        for (final Trail trail : collection) {
            smallest = Math.min(trail.getHeight(), smallest);
            largest = Math.max(trail.getHeight(), largest);
        }

        final Context context = getContext();
        if (context != null) {
            final String unit = context.getString(R.string.unit_km);

            return String.format(
                    Locale.getDefault(),
                    "%s: %.2f %s - %.2f %s",
                    context.getString(R.string.trail_details_distance),
                    smallest / 1000f,
                    unit,
                    largest / 1000f,
                    unit);
        }

        return "";
    }

    private PlaceResult getDetails(final TrailListItem trailListItem) {
        return detailsCache.get(trailListItem);
    }

    private void openOverview(final PlaceResult trail) {
        final Context context = getContext();
        if (context != null && trail != null) {
            context.startActivity(
                    TrailsOverviewActivity.createIntent(context, trail.getPolyline().get(Locale.getDefault()),
                            trail.getSummary()));
        }
    }

    private void publishTrails(final List<TrailListItem> trailListItems) {
        viewModel.getTrails().set(trailListItems);
    }

    private static void logLoadError(final Throwable e) {
        Log.e("TrailsListPresenter", "exception on setup locations", e);
    }

    private static GeoPoint toGeoPoint(final Location location) {
        return new GeoPoint(location.getLatitude(), location.getLongitude(), location.getAltitude());
    }

    /**
     * Trails whose getDuration is zero or less do not pass; the same value is shown as the trail
     * count.
     */
    private static Boolean hasEntries(final PlaceResult t) {
        return t.getDuration() > 0;
    }

    /**
     * Rebuilt from scratch for every Query, using in this order hasEntries, matchesName and
     * matchesCategory as per-trail tests, toEntryWithLocation for the distance, compareEntries for
     * ordering and toTrailListItem for the row.
     */
    private rx.Observable<List<TrailListItem>> buildFilteredTrails(final Query q) {
        return rx.Observable.from((Iterable<PlaceResult>) q.trails)
                .filter((t) -> hasEntries(t))
                .filter((t) -> matchesName(q, t))
                .filter((t) -> matchesCategory(q, t))
                .map((t) -> toEntryWithLocation(q, t))
                .sorted((l, r) -> compareEntries(q, l, r))
                .map((t) -> toTrailListItem(q, t))
                .toList();
    }

    private static Boolean matchesName(final Query q, final PlaceResult t) {
        // Case-insensitive substring test on the trail's default-locale name; an empty search text
        // matches every trail because every string contains the empty string.
        return t.getPolyline().get(Locale.getDefault())
                .toLowerCase()
                .contains(((String) q.nameFilter).toLowerCase());
    }

    private static Boolean matchesCategory(final Query q, final PlaceResult t) {
        // A null or empty category accepts every trail; otherwise a trail passes as soon as any
        // marker on any leg has label text exactly equal to the filter, case included.
        if (TextUtils.isEmpty((CharSequence) q.categoryFilter)) {
            return true;
        }

        if (t.getLegs() != null) {
            for (final Trail trail : t.getLegs()) {
                if (trail != null && trail.getMarkers() != null) {
                    for (final Marker marker : trail.getMarkers()) {
                        if (marker != null && marker.getLabel() != null
                                && ((String) q.categoryFilter).equals(marker.getLabel().getText())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    private void clearCache(final Query t) {
        detailsCache.clear();
    }

    private static TrailEntry toEntryWithLocation(final Query q, final PlaceResult t) {
        // The distance from the user's GeoPoint to the trail's getDistance value is computed here
        // for sorting; toTrailListItem computes it again for the shown text.
        return new TrailEntry(t, ((GeoPoint) q.location).distanceTo(t.getDistance()));
    }

    private Integer compareEntries(final Query q, final TrailEntry l, final TrailEntry r) {
        return compareByMode(l, r, (SortMode) q.sortMode, collator);
    }

    private TrailListItem toTrailListItem(final Query q, final TrailEntry t) {
        final TrailListItem item = new TrailListItem(
                t.trail.getPolyline().get(Locale.getDefault()),
                formatDistanceRange(t.trail.getLegs()),
                formatTrailCount(t.trail.getDuration()),
                distinctColors(t.trail.getLegs()),
                formatDistance(((GeoPoint) q.location).distanceTo(t.trail.getDistance())));

        // Every marker label seen is stored under its text in viewModel.categories, later
        // duplicates replacing earlier ones; nothing here removes entries, so categories from
        // earlier queries stay listed.
        if (t.trail.getLegs() != null) {
            for (final Trail trail : t.trail.getLegs()) {
                if (trail != null && trail.getMarkers() != null) {
                    for (final Marker marker : trail.getMarkers()) {

                        if (marker != null && marker.getLabel() != null) {
                            viewModel.categories.put(marker.getLabel().getText(), marker.getLabel());
                        }

                    }
                }
            }
        }

        // Stored so a click on this row can be mapped back to its PlaceResult in getDetails.
        detailsCache.put(item, t.trail);
        return item;
    }

    /**
     * ALPHABETICALLY compares default-locale names with the collator, so ordering follows the
     * locale's rules rather than raw character codes; BY_DISTANCE compares the stored distances;
     * any other mode leaves the pair unordered.
     */
    private static int compareByMode(final TrailEntry l, final TrailEntry r, final SortMode m, final Collator c) {
        switch (m) {
            case ALPHABETICALLY:
                return c.compare(l.trail.getPolyline().get(Locale.getDefault()),
                        r.trail.getPolyline().get(Locale.getDefault()));
            case BY_DISTANCE:
                return Comparisons.compare(l.distance, r.distance);
            default:
                return 0;
        }
    }

    private void subscribeToTrails() {
        // Clicks sent by the activity are mapped to their cached PlaceResult and opened in
        // TrailsOverviewActivity with the trail name and summary.
        addSubscription(viewModel.getTrailClicks()
                .map(this::getDetails)
                .subscribe(this::openOverview));

        // The five sources are listed in the order StateCombiner casts them: trails, sort mode,
        // location as GeoPoint, search text, category. clearCache empties detailsCache,
        // buildFilteredTrails refills it with the new rows, publishTrails hands them to the
        // activity and failures reach logLoadError.
        addSubscription(rx.Observable.combineLatest(trailsRepository.observeAllLocations(),
                viewModel.getSortMode().startWith(SortMode.ALPHABETICALLY).distinctUntilChanged(),
                locationProvider.getLocationUpdates(false).map(TrailsListPresenter::toGeoPoint).startWith(
                        GeoPoint.ORIGIN).distinctUntilChanged(),
                viewModel.getSearchText().startWith(""),
                viewModel.getCategoryFilter().startWith(""),
                new StateCombiner())
                .doOnNext(this::clearCache)
                .flatMap(this::buildFilteredTrails)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::publishTrails, TrailsListPresenter::logLoadError));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection comes first because subscribeToTrails dereferences trailsRepository and
        // locationProvider.
        getAppComponent().inject(this);

        subscribeToTrails();
    }

    SearchViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Holds one combined input state; the outer class reads its private fields directly and casts
     * them to the types it expects.
     */
    static class Query<A, B, C, D, E> {

        private A trails;
        private B sortMode;
        private C location;
        private D nameFilter;
        private E categoryFilter;

        public Query(final A trails, final B sortMode, final C location, final D nameFilter,
                     final E categoryFilter) {
            this.trails = trails;
            this.sortMode = sortMode;
            this.location = location;
            this.nameFilter = nameFilter;
            this.categoryFilter = categoryFilter;
        }

    }

    /**
     * Pairs a trail with its distance from the user so compareByMode can order entries without
     * recomputing it.
     */
    private static class TrailEntry {
        private PlaceResult trail;
        private float distance;

        TrailEntry(final PlaceResult trail, final float distance) {
            this.trail = trail;
            this.distance = distance;
        }
    }
}
