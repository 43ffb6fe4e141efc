/*
 * Loads one location's trails from the repository, turns each active trail into a list item, and
 * gathers the trails' info markers, without duplicates, into TrailItems. Both results are
 * published into the TrailsListViewModel state that the activity observes. trailItemsByMarker maps
 * each list item back to its Trail so that a click from the list can open that trail's details
 * screen. The repository is injected in onCreate, which must run before loadTrails.
 */
package ch.pelsanix.trails.ui.run.trails.overview;

import android.content.Context;

import androidx.collection.ArrayMap;


import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trailsapp.R;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import geo.GeoPoint;

import app.ui.base.BasePresenter;

import route.model.Marker;
import route.model.Trail;

import schedulers.RxSchedulers;

import favoritelist.FavoriteItem;

public class TrailsOverviewViewModel extends BasePresenter {
    @Inject
    TrailsRepository trailRepository;

    TrailsListViewModel state;
    private final String locationId;
    /**
     * Is rebuilt on every load, so only items from the latest load resolve to a Trail.
     */
    private ArrayMap<FavoriteItem, Trail> trailItemsByMarker;
    private HashMap<String, TrailItem> trailsByKey;

    TrailsOverviewViewModel(String locationId) {
        state = new TrailsListViewModel();
        trailItemsByMarker = new ArrayMap<>();
        trailsByKey = new HashMap<>();

        this.locationId = locationId;
    }

    /**
     * The parameter is unused; both caches are emptied on each emission so that stale entries are
     * not mixed with new ones.
     */
    private void clearCaches(List<Trail> trails) {
        trailItemsByMarker.clear();
        trailsByKey.clear();
    }

    private static Iterable<Trail> asIterable(List<Trail> trails) {
        return trails;
    }

    /**
     * The distance is shown in kilometres with two decimals, for example 12340 m gives "12.34"
     * followed by the unit_km string, and the elevation gain is followed by the unit_hm string.
     */
    private FavoriteItem toTrailItem(Trail trail) {
        FavoriteItem favoriteItem = new FavoriteItem(
            trail.name().forLocale(Locale.getDefault()),
            String.format(Locale.getDefault(), "%.2f %s",trail.distanceMeters() / 1000f, getContext().getString(R.string.unit_km)),
            trail.elevationGain() + " " + getContext().getString(R.string.unit_hm),
            toLatLngs(trail.routePoints()),
            trail.color(),
            trail.favorite()
        );

        trailItemsByMarker.put(favoriteItem, trail);

        if (trail.infos() != null && !trail.infos().isEmpty()) {
            for (Marker info : trail.infos()) {
                if (info == null) {
                    continue;
                }

                // When trails share a marker id, the first one seen wins and later duplicates are
                // skipped.
                if (!trailsByKey.containsKey(info.id())) {
                    trailsByKey.put(info.id(), new TrailItem(info));
                }
            }
        }

        return favoriteItem;
    }

    private void publishTrails(List<FavoriteItem> items) {
        // favoriteItems is set before trailItems, so the activity redraws the list and routes
        // before rebuilding the markers.
        state.favoriteItems().set(items);
        state.trailItems().set(new ArrayList<>(trailsByKey.values()));
    }

    /**
     * Returns null for an item that does not come from the latest load.
     */
    private Trail findTrail(FavoriteItem item) {
        return trailItemsByMarker.get(item);
    }

    private void openTrailDetails(Trail trail) {
        Context context = getContext();
        if (context != null) {
            context.startActivity(TrailDetailsActivity.createIntent(
                context,
                locationId,
                trail.id()
            ));
        }
    }

    private LatLng[] toLatLngs(List<GeoPoint> list) {
        // Keeps the order and length of the input, so an empty list gives an empty array.
        LatLng[] result = new LatLng[list.size()];

        for (int n = 0; n < list.size(); n++) {
            GeoPoint point = list.get(n);
            result[n] = new LatLng(point.latitude(), point.longitude());
        }

        return result;
    }

    TrailsListViewModel getState() {
        return state;
    }

    /**
     * The repository is queried on the io scheduler and its results are handled on the main
     * thread. Inactive trails are dropped, and toList publishes the collected items only once the
     * source completes.
     */
    void loadTrails() {
        addSubscription(trailRepository
            .getTrails(locationId)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .doOnNext(this::clearCaches)
            .flatMapIterable(TrailsOverviewViewModel::asIterable)
            .filter(Trail::isActive)
            .map(this::toTrailItem)
            .toList()
            .subscribe(this::publishTrails, error -> {
                // The current trails stay shown when loading fails.
            })
        );

        // Each list click is mapped back to its Trail before the details screen is opened.
        addSubscription(state.trailClicks().map(this::findTrail)
        .subscribe(this::openTrailDetails));
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // trailRepository stays null until this injection runs after super.onCreate.
        getAppComponent().inject(this);
    }
}
