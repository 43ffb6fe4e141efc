/*
 * Presenter for the favorite trails list. It watches the repository's favorites, turns each trail
 * into a FavoriteItem with formatted distance and elevation, and publishes the items into the
 * shared FavoritesViewModel on the main thread. A map from each item back to its Trail is rebuilt
 * on every emission, and item clicks are resolved through it to open the details screen. Without a
 * Context, onCreate returns before subscribing to anything.
 */
package ch.pelsanix.trails.ui.run.trails.favorites;

import android.content.Context;

import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trailsapp.R;

import app.ui.base.BasePresenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import route.model.Trail;

import favoritelist.FavoriteItem;

import schedulers.RxSchedulers;

import viewmodels.FavoritesViewModel;

public class FavoriteTrailsViewModel extends BasePresenter {

    FavoritesViewModel trailsState = new FavoritesViewModel();

    @Inject
    TrailsRepository trailService;

    /**
     * Holds only the items of the latest favorites emission, because clearCache runs before they
     * are rebuilt; lookups go through FavoriteItem's equals and hashCode.
     */
    androidx.collection.ArrayMap<FavoriteItem, Trail> sessionsByTrail = new androidx.collection.ArrayMap<>();


    FavoritesViewModel getTrailsState() {
        return trailsState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent().inject(this);

        final Context context = getContext();
        if (context == null) return;


        // doOnNext clears the cache before flatMap rebuilds it from the same list.
        addSubscription(trailService.observeFavorites()
                .doOnNext(this::clearCache)
                .flatMap((trails -> toTrailItems(trails)))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::publishTrails)
        );

        addSubscription(trailsState.getTrailClicks()
                .map(this::findSession)
                .subscribe(trail -> openTrailDetails(context, trail))
        );
    }

    private void clearCache(List<Trail> trails) {
        sessionsByTrail.clear();
    }

    private rx.Observable<List<FavoriteItem>> toTrailItems(List<Trail> trails) {
        // from plus toList emits one list per input, only after every trail has been mapped, and
        // keeps the input order.
        return rx.Observable.from(trails)
                .map(this::toTrailItem)
                .toList()
                ;
    }

    /**
     * Distance is shown in kilometers with two decimals followed by the unit_km string, e.g. 12345
     * gives 12.35 and then that unit. Elevation is the raw number followed by unit_hm. Each item
     * is also cached against its trail.
     */
    private FavoriteItem toTrailItem(Trail trail) {
        final FavoriteItem item = new FavoriteItem(
                trail.getName().getText(Locale.getDefault()),
                String.format(Locale.getDefault(), "%.2f %s", trail.getDistance() / 1000f, getContext().getString(R.string.unit_km)),
                trail.getElevation() + " " + getContext().getString(R.string.unit_hm)
                ,new LatLng[0]
                , trail.getColor(), trail.favorite());

        sessionsByTrail.put(item, trail);
        return item;
    }

    private void publishTrails(List<FavoriteItem> trails) {
        getTrailsState().getTrails().set(trails);
    }

    private Trail findSession(FavoriteItem trail) {
        return sessionsByTrail.get(trail);
    }

    /**
     * Static and given the context captured in onCreate, so it holds no reference to the
     * presenter.
     */
    private static void openTrailDetails(Context context, Trail trail) {
        context.startActivity(TrailDetailsActivity.createIntent(context, trail.getPlaceId(), trail.getId()));
    }
}
