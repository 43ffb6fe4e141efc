/*
 * Presenter for the trails map: it turns the repository's stream of places into marker data, runs
 * a place search on debounced input, and resolves selections made in the view back to their source
 * objects. All output goes through the shared SearchViewModel, which the activity observes, and
 * navigation goes through TrailsMapNavigator. onStart injects trailsRepository and
 * locationProvider and registers a connectivity receiver that onStop unregisters; startLoading and
 * requestLocation use the injected fields, so they must run after onStart. Two lookup maps,
 * rebuilt on each new batch, link the objects shown in the view back to their source objects.
 */
package ch.pelsanix.trails.ui.run.trails.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.ui.base.BasePresenter;
import app.view.clicks.ClickEvent;

import maps.CameraUpdates;
import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trailsapp.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;

import geo.GeoPoint;
import geo.PlacesSearcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import route.model.Marker;
import route.model.PlaceResult;
import route.model.Trail;
import schedulers.RxSchedulers;

public class TrailsMapPresenter extends BasePresenter implements GoogleApiClient.OnConnectionFailedListener {

  interface TrailsMapNavigator {

    void openFavorites();

    void openTrailList();

    void openTrailOverview(String placeName, String placeId);

    void showConnectionError(String message);
  }

  @Inject
  TrailsRepository trailsRepository;

  @Inject
  LocationProvider locationProvider;

  /**
   * Shared with the activity through getViewState; both sides read and write its fields.
   */
  SearchViewModel viewState = new SearchViewModel();

  TrailsMapNavigator view;
  /**
   * Links each shown search row to the suggestion it came from, so a chosen row can be resolved to
   * coordinates; it is emptied on every new result batch.
   */
  private ArrayMap<TrailItem, PlacesSearcher.PlaceSuggestion> trailItemsByTrail = new ArrayMap<>();
  /**
   * Links each map place to its repository result, so a tapped marker can be resolved to its name
   * and id for the overview; it is emptied on every new places batch.
   */
  private ArrayMap<TrailPlace, PlaceResult> placesByTrail = new ArrayMap<>();
  private GeoPoint lastLocation = GeoPoint.ORIGIN;

  public TrailsMapPresenter(TrailsMapNavigator trailsNavigator) {
    this.view = trailsNavigator;
  }

  /**
   * Opens two independent subscriptions to the same update stream: one stores the latest position,
   * the other moves the camera to it at zoom 12.
   */
  void requestLocation() {
    addSubscription(locationProvider.getLocationUpdates(false)
        .map(TrailsMapPresenter::toCoordinates)
        .subscribe(this::setLastLocation, TrailsMapPresenter::logLocationError)
    );

    addSubscription(locationProvider.getLocationUpdates(false)
        .map(TrailsMapPresenter::toCoordinatesFallback)
        .subscribe(this::moveCameraTo, TrailsMapPresenter::logLocationError)
    );
  }

  /**
   * Needs getContext(); without a context the search and trail-selection streams are never set up,
   * but the places stream still starts.
   */
  void startLoading() {
    observeTrailsAndLocation();
    observeSearch();
  }

  /**
   * For each list from the repository: the lookup map is cleared, places with at least one trail
   * are converted, the first load is signalled, and the list is published on the main thread.
   */
  private void observeSearch() {
    addSubscription(this.trailsRepository.observeAllLocations()
          .doOnNext(this::clearPlaces)
          .flatMap(this::toPlacesStream)
          .doOnNext(this::onPlacesLoaded)
          .observeOn(RxSchedulers.mainThread())
          .subscribe(this::publishTrails)
    );

    // A tapped place is mapped back to its repository result, and the result opens the trail
    // overview.
    viewState.placeSelections()
        .map(this::findPlaceFor)
        .subscribe(this::onPlaceSelected);
  }

  private void observeTrailsAndLocation() {
    Context context = getContext();
    if (context == null) return;

    PlacesSearcher placesSearcher = new PlacesSearcher(context);
    // A 300 ms debounce waits for a pause in typing, so 'ber' typed quickly yields one search.
    // switchMap drops the results of an older query still in flight when a newer one arrives.
    addSubscription(viewState.searchQueries()
        .debounce(300L, TimeUnit.MILLISECONDS)
        .switchMap(query -> searchTrails(placesSearcher, query))
        .subscribe(this::showSearchResults)
    );

    // A chosen row is resolved to its suggestion's coordinates, which become the shown location
    // and the camera target.
    addSubscription(viewState.trailSelections()
        .map(this::findTrailItem)
        .map(PlacesSearcher.PlaceSuggestion::getLatLng)
        .subscribe(this::showCurrentLocation)
    );
  }


  /**
   * Builds a label such as '<distance label>: 2.50 <unit> - 12.00 <unit>' from trail distances of
   * 2500 m and 12000 m, dividing metres by 1000 and using the default locale's number format. With
   * an empty list the minimum keeps its start value.
   */
  private String formatDistanceRange(List<Trail> routes) {
    int minDistance = 9999999;
    int maxDistance = 0;

    for (Trail route : routes) {
      minDistance = Math.min(route.getDistance(), minDistance);
      maxDistance = Math.max(route.getDistance(), maxDistance);
    }

    Context context = getContext();
    if (context == null) return "";

    String unit = context.getString(R.string.unit_km);
    return String.format(
        Locale.getDefault(),
        "%s: %.2f %s - %.2f %s",
        context.getString(R.string.trail_details_distance),
        minDistance / 1000f, unit, maxDistance / 1000f, unit);
  }

  private int[] collectIds(List<Trail> routes) {
    int[] ids = new int[routes.size()];
    for (int i = 0; i < routes.size(); i++) {
      ids[i] = routes.get(i).getTrailId();
    }
    return ids;
  }

  private static GeoPoint toCoordinates(Location location) {
    return new GeoPoint(location.getLatitude(), location.getLongitude(), location.getAltitude());
  }

  private void setLastLocation(GeoPoint coordinates) {
    lastLocation = coordinates;
  }

  private static void logLocationError(Throwable throwable) {
    Log.e("TrailsMapPresenter", "exception on location permission granted ", throwable);
  }

  private static GeoPoint toCoordinatesFallback(Location location) {
    return new GeoPoint(location.getLatitude(), location.getLongitude(), location.getAltitude());
  }

  private void moveCameraTo(GeoPoint coordinates) {
    viewState.cameraUpdate().set(CameraUpdates.newLatLngZoom(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()), 12F));
  }

  private void onListRequested(ClickEvent t) {
    view.openTrailList();
  }

  private void onTrailDeselected(TrailItem trail) {
    viewState.resultsVisible().set(false);
  }

  private void onFavoritesRequested(ClickEvent t) {
    view.openFavorites();
  }

  /**
   * The emitted list is unused; the call only resets the lookup before the batch is converted.
   */
  private void clearPlaces(List<PlaceResult> trails) {
    placesByTrail.clear();
  }

  /**
   * Only places with at least one trail become markers.
   */
  private static Boolean hasPlaces(PlaceResult place) {
    return place.getTrailCount() > 0;
  }

  /**
   * Collects the distinct ids of the trails referenced by the place's routes, skipping null
   * routes, references and trails, and builds the marker data with the subtitle '<count> Trails'
   * and the distance range. The instance is stored as a key in placesByTrail; the same objects
   * reach the view through mapPlaces, so taps find them again.
   */
  private TrailPlace toTrailPlace(PlaceResult place) {
    HashSet<Integer> categoryIds = new HashSet<>();
    if (place.getRoutes() != null){
      for (Trail route : place.getRoutes()) {
        if (route != null && route.getTrailRefs() != null) {
          for (Marker trail : route.getTrailRefs()) {
            if (trail != null && trail.getTrail() != null) {
              categoryIds.add(trail.getTrail().getId());
            }
          }
        }
      }
    }


    final TrailPlace trailPlace = new TrailPlace(
        new LatLng(
            place.getLocation().getLatitude(),
            place.getLocation().getLongitude()
        ),
        place.getName().getText(Locale.getDefault()),
        place.getTrailCount() + " Trails", formatDistanceRange(
            place.getRoutes()),
        collectIds(place.getRoutes()),
        new ArrayList<Integer>(categoryIds)
    );

    placesByTrail.put(trailPlace, place);
    return trailPlace;
  }

  /**
   * Each repository list becomes exactly one list of places; toList completes once all items of
   * that list are processed.
   */
  private Observable<List<TrailPlace>> toPlacesStream(List<PlaceResult> places) {
    return Observable.from(places)
        .filter(TrailsMapPresenter::hasPlaces)
        .map(this::toTrailPlace)
        .toList();
  }

  /**
   * Only the first loaded batch fires placesLoaded; later reloads just update the markers.
   */
  private boolean firstLoad = true;
  private void onPlacesLoaded(List<TrailPlace> places) {
    if (firstLoad) {
      viewState.placesLoaded().call(new ClickEvent());
    }
    firstLoad = false;
  }

  private void publishTrails(List<TrailPlace> places) {
    this.viewState.mapPlaces().set(places);
  }

  private PlaceResult findPlaceFor(TrailPlace place) {
    return placesByTrail.get(place);
  }

  private void onPlaceSelected(PlaceResult place) {
    if (getContext() == null) return;

    view.openTrailOverview(place.getName().getText(Locale.getDefault()), place.getPlaceId());
  }

  /**
   * Each suggestion becomes a row and is remembered under it for findTrailItem.
   */
  private TrailItem toTrailItem(PlacesSearcher.PlaceSuggestion trail) {
    final TrailItem item = new TrailItem(trail.getPrimaryText(), trail.getSecondaryText());
    trailItemsByTrail.put(item, trail);
    return item;
  }

  /**
   * The lookup map is cleared per result batch, before the new rows are registered, so only the
   * latest rows resolve.
   */
  private Observable<List<TrailItem>> searchTrails(PlacesSearcher placesSearcher, String query) {
    return placesSearcher.search(query)
        .doOnNext(this::clearTrailItems)
        .flatMapIterable(items -> items)
        .map(this::toTrailItem)
        .toList();
  }

  /**
   * The results list is shown only when the search returned at least one row.
   */
  private void showSearchResults(List<TrailItem> trails) {
    this.viewState.searchResults().set(trails);
    viewState.resultsVisible().set(!trails.isEmpty());
  }

  private PlacesSearcher.PlaceSuggestion findTrailItem(TrailItem trail) {
    return trailItemsByTrail.get(trail);
  }

  /**
   * Sets both the location marker position and a camera update at zoom 12, which the activity
   * applies on its next draw.
   */
  private void showCurrentLocation(LatLng point) {
    this.viewState.userLocation().set(point);
    this.viewState.cameraUpdate().set(CameraUpdates.newLatLngZoom(point, 12f));
  }

  private void clearTrailItems(List<PlacesSearcher.PlaceSuggestion> suggestions) {
    trailItemsByTrail.clear();
  }

  SearchViewModel getViewState() {
    return viewState;
  }

  /**
   * Reacts to connectivity broadcasts: without a connection the search box is disabled and shows
   * the offline hint, otherwise it is re-enabled with the normal hint.
   */
  private class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      // The extra defaults to false, so a broadcast without it counts as connected.
      boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);
      if (noConnectivity) {
        viewState.searchHint().set(context.getString(R.string.trails_map_search_offline_warning));
        viewState.searchEnabled().set(false);
      } else {
        viewState.searchHint().set(context.getString(R.string.trails_map_search_place));
        viewState.searchEnabled().set(true);
      }
    }
  }

  private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

  /**
   * Paired with the registration in onStart; both are skipped when no context is available.
   */
  @Override
  public void onStop() {
    if (getContext() != null) {
      getContext().unregisterReceiver(connectivityReceiver);
    }
    super.onStop();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Fills the injected repository and location provider on each start, before anything that uses
    // them.
    getAppComponent().inject(this);

    if (getContext() != null) {
      getContext().registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
  }

  /**
   * Click subscriptions are set up once per presenter. Choosing a search result also hides the
   * results list, besides the camera move set up in observeTrailsAndLocation.
   */
  @Override
  public void onCreate() {
    super.onCreate();

    addSubscription(this.viewState.listClicks().subscribe(this::onListRequested));
    addSubscription(this.viewState.trailSelections().subscribe(this::onTrailDeselected));
    addSubscription(this.viewState.favoritesClicks().subscribe(this::onFavoritesRequested));
  }

  /**
   * The navigator is told only while a context exists, so failures after detaching are dropped.
   */
  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    if (getContext() == null) return;

    view.showConnectionError(connectionResult.getErrorMessage());
  }
}
