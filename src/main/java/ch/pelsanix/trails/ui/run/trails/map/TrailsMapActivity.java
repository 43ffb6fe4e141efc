/*
 * Map screen with a place search box: the activity wires the map, the search input and the results
 * list to the SearchViewModel owned by TrailsMapPresenter and redraws whenever its observable
 * fields change. Typed text flows out through searchQueries; search results, map places, camera
 * updates and the user location flow back through callbacks. Marker taps and chosen results are
 * pushed back into the view model as selections. Location access is gated: when fine location
 * isn't granted, a disclosure screen is shown first, then the runtime permission request, and only
 * after a grant does the presenter start location updates.
 */
package ch.pelsanix.trails.ui.run.trails.map;


import maps.CameraUpdates;
import maps.MapController;
import maps.MapReadyCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import mapmodel.MapMarker;
import mapmodel.MarkerIcon;
import mapmodel.MarkerOptions;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.run.tracking.InAppDisclosureDialogActivity;
import ch.pelsanix.trails.ui.run.trails.favorites.FavoriteTrailsActivity;
import ch.pelsanix.trails.ui.run.trails.list.TrailsListActivity;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewActivity;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trailsapp.R;

import app.databinding.SearchBindingBase;

import decoration.ListDividerDecoration;

import app.ui.base.MenuActivity;

import util.MapIcons;
import permissions.PermissionUtils;

import java.util.List;

public class TrailsMapActivity extends MenuActivity<TrailsMapPresenter> implements MapReadyCallback {

  /**
   * Request code for the disclosure screen; onActivityResult compares against it to continue into
   * the permission request.
   */
  private static final Integer REQUEST_LOCATION_DISCLOSURE = 1589;
  /**
   * Request code that onRequestPermissionsResult checks before enabling location.
   */
  private static final int REQUEST_LOCATION_PERMISSION = 1;

  private SearchViewModel mapState;
  private MapFragment mapFragment;

  private SearchBindingBase binding;
  private SearchResultsAdapter searchAdapter;


  private MapController mapController;
  /**
   * The single marker showing the user's or the chosen search location; it is removed before a new
   * one is added, so at most one such marker is tracked.
   */
  private MapMarker selectedMarker;
  private MarkerIcon trailMarkerIcon;
  private MarkerIcon placeMarkerIcon;
  private TextWatcher searchTextWatcher;

  /**
   * Maps each drawn trail marker to its place; it is rebuilt on every redraw and its keys are what
   * refreshMarkers resets.
   */
  private ArrayMap<MapMarker, TrailPlace> markerToTrail = new ArrayMap<>();

  /**
   * Focus is cleared before the keyboard is hidden, so the input does not immediately bring it
   * back.
   */
  private void hideKeyboard() {
    binding.searchInput.clearFocus();
    InputMethodManager imm =
        (InputMethodManager) binding.searchInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
  }

  /**
   * SINGLE_TOP reuses this activity when it is already on top instead of stacking a second copy,
   * and NO_ANIMATION suppresses the transition.
   */
  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, TrailsMapActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

    return intent;
  }

  /**
   * Registers the map-side observers. It runs only from onCreate when PermissionUtils allows it,
   * so mapFragment may still be null here if the fragment has not attached yet.
   */
  private void observeMapState() {

    // Every new list of places triggers a full redraw of the markers.
    mapState.mapPlaces().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        drawTrailMarkers(mapState.mapPlaces().get());
      }
    });

    mapState.cameraUpdate().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // Without the fragment's view there is no layout to wait for, so that camera update is
        // dropped.
        final View view = mapFragment.getView();
        if (view == null) {
          return;
        }

        // The camera move is deferred until the map view is about to draw, so that it has been
        // laid out and has a size to fit the zoom to.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            try {
              // Moves the View Camera position and zoom level
              MapController map = mapFragment.getMap();
              if (map != null) {
                map.moveCamera(mapState.cameraUpdate().get());
              }
            } catch (Exception e) {
              Log.e("TrailsMapActivity", "exception on predraw of init map", e);
            } finally {
              // Removing the listener in finally makes it a one-shot, even when moveCamera throws;
              // otherwise it would move the camera on every frame.
              view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            return false;
          }
        });
      }
    });

    // Loading starts here only when the map is already ready; otherwise onMapReady starts it.
    if (mapFragment != null && mapFragment.getMap() != null) {
      presenter.startLoading();
    }

    // On each new user location the previous location marker is replaced, not added to, so only
    // one is shown.
    mapState.userLocation().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        MapController map = mapFragment.getMap();
        if (map == null) return;

        if (selectedMarker != null) {
          selectedMarker.remove();
        }

        MarkerIcon personIcon = MapIcons
            .create(TrailsMapActivity.this, ContextCompat.getDrawable(TrailsMapActivity.this, R.drawable.map_place_marker), 1.1f);

        selectedMarker = map.addMarker(new MarkerOptions()
                .icon(personIcon)
                .position(mapState.userLocation().get())
        );
      }
    });

  }

  /**
   * Wires the search box and the results list. The adapter is created here, so search results are
   * shown only after this has run.
   */
  private void setupTrailsList() {
    mapState.searchResults().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        updateSearchResults(mapState.searchResults().get());
      }
    });

    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit pushes the full current text; the presenter debounces these queries.
        mapState.searchQueries().call(s.toString());
      }
    };
    binding.searchInput.addTextChangedListener(searchTextWatcher);
    // The search key only hides the keyboard; the search itself is driven by text changes.
    binding.searchInput.setOnEditorActionListener(this::onSearchAction);

    binding.resultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.resultsList.addItemDecoration(new ListDividerDecoration(this));
    searchAdapter = new SearchResultsAdapter(this::onTrailSelected);
    binding.resultsList.setAdapter(searchAdapter);
    // Rows are a fixed two-line view, so content changes don't alter the list's own size.
    binding.resultsList.setHasFixedSize(true);
  }

  private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
    switch (actionId) {
      case EditorInfo.IME_ACTION_SEARCH:
        hideKeyboard();
        return true;
    }
    return false;
  }

  /**
   * The watcher is detached while the chosen title is written into the box, so that text isn't
   * sent back as a new search query, and is re-attached right after.
   */
  private void onTrailSelected(TrailItem trailItem, int viewPosition) {
    binding.searchInput.removeTextChangedListener(searchTextWatcher);
    binding.searchInput.setText(trailItem.getTitle());
    binding.searchInput.addTextChangedListener(searchTextWatcher);

    // The presenter maps this item back to its place suggestion, moves the camera there and hides
    // the results.
    mapState.trailSelections().call(trailItem);
    hideKeyboard();
  }

  /**
   * Resets every trail marker to the normal icon, centres the map on the tapped marker, and
   * enlarges it when its position exactly equals that of one of the current places. That place is
   * then published as a selection, which the presenter turns into the trail overview. It returns
   * true whether or not a place matched.
   */
  private boolean onMarkerClicked(MapController map, MapMarker clickedMarker) {
    refreshMarkers();

    map.animateCamera(CameraUpdates.newLatLng(clickedMarker.getPosition()));


    for (TrailPlace place : mapState.mapPlaces().get()) {
      if (place.getPosition().equals(clickedMarker.getPosition())) {
        clickedMarker.setIcon(placeMarkerIcon);
        mapState.placeSelections().call(place);
        break;
      }
    }

    return true;
  }

  /**
   * hasLocationPermission returns true when fine location is NOT granted, so this asks for the
   * permission in that case and otherwise starts location updates straight away. mapController
   * must already be set, which holds when this follows onMapReady.
   */
  private void requestLocationPermission() {
    if (hasLocationPermission()) {
      ActivityCompat.requestPermissions(this,
          new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
          REQUEST_LOCATION_PERMISSION);
    } else  {
      presenter.requestLocation();
      mapController.setMyLocationEnabled(true);
    }
  }

  /**
   * True when ACCESS_FINE_LOCATION is not granted, despite the name; every caller relies on that
   * meaning.
   */
  private boolean hasLocationPermission() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
  }

  private void showLocationDisclosure() {
    Intent intent = new Intent(this, InAppDisclosureDialogActivity.class);
    startActivityForResult(intent, REQUEST_LOCATION_DISCLOSURE);
  }

  /**
   * Returns early when the map is not ready. Otherwise it puts trailMarkerIcon back on every drawn
   * trail marker, which clears the enlarged selection icon.
   */
  private void refreshMarkers() {
    if (mapFragment.getMap() == null) {
      return;
    }

    MarkerIcon icon = trailMarkerIcon;
    for (MapMarker marker : markerToTrail.keySet()) {
      marker.setIcon(icon);
    }
  }

  private void updateSearchResults(List<TrailItem> trails) {
    searchAdapter.submitItems(trails);
  }

  /**
   * Redraws everything from scratch: the map is cleared, the location marker is re-added if a
   * location is known, and then one marker is drawn per place.
   */
  private void drawTrailMarkers(List<TrailPlace> places) {
    MapController map = mapFragment.getMap();
    if (map == null) {
      return;
    }

    // clear() also removes the location marker, which is why it is re-added right after.
    map.clear();
    if (mapState.userLocation().get() != null) {
      selectedMarker = map.addMarker(new MarkerOptions()
          .icon(MapIcons.create(TrailsMapActivity.this, ContextCompat.getDrawable(this, R.drawable.map_place_marker), 1.1f))
          .position(mapState.userLocation().get()));
    }

    // Both icons are built once and reused; they use the same drawable, and the place icon is
    // scaled 1.3 instead of 1.1 so a selected marker stands out.
    if (trailMarkerIcon == null) {
      trailMarkerIcon = MapIcons.create(TrailsMapActivity.this, ContextCompat.getDrawable(this, R.drawable.map_marker), 1.1f);
    }

    if (placeMarkerIcon == null) {
      placeMarkerIcon = MapIcons.create(TrailsMapActivity.this, ContextCompat.getDrawable(this, R.drawable.map_marker), 1.3f);
    }

    // Markers from the previous draw are gone after clear(), so their mappings are dropped before
    // the new ones are added.
    markerToTrail.clear();
    for (TrailPlace place : places) {
      final MapMarker marker = map.addMarker(new MarkerOptions()
          .icon(trailMarkerIcon)
          .title(place.getName())
          .anchor(.5f, 1f)
          .position(place.getPosition()));
      markerToTrail.put(marker, place);
    }

    // New markers already carry trailMarkerIcon; this keeps them consistent with the reset used on
    // marker taps.
    refreshMarkers();
  }

  @Override
  protected int getMenuResId() {
    return R.id.navigation_trails;
  }

  /**
   * The navigator turns presenter requests into activity starts or a toast.
   */
  @Override
  public TrailsMapPresenter createViewModel() {
    return new TrailsMapPresenter(new TrailsMapPresenter.TrailsMapNavigator() {
      @Override
      public void openFavorites() {
        startActivity(FavoriteTrailsActivity.createIntent(getBaseContext()));
      }

      @Override
      public void openTrailOverview(String placeName, String placeId) {
        startActivity(TrailsOverviewActivity.createIntent(getBaseContext(), placeName, placeId));
      }

      @Override
      public void showConnectionError(String message) {
        // The message passed in is not shown; the toast always uses the fixed connection-failure
        // title.
        showFailToast(getString(R.string.pelsanix_connect_fail_title), null);
      }

      @Override
      public void openTrailList() {
        startActivity(TrailsListActivity.createIntent(getBaseContext()));
      }
    });
  }

  /**
   * Called once the map fragment's map exists. Without the location grant the disclosure screen
   * opens first; the marker listener is attached and loading starts only when a presenter is
   * present.
   */
  @Override
  public void onMapReady(MapController mapController) {
    if(hasLocationPermission()) {
      showLocationDisclosure();
    }

    this.mapController = mapController;

    mapController.setOnMarkerClickListener(marker -> onMarkerClicked(mapController, marker));

    if (this.presenter != null) {
      this.presenter.startLoading();
    }
  }

  /**
   * Any result from the disclosure screen, whatever its resultCode, moves on to the permission
   * request.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_LOCATION_DISCLOSURE) {
      requestLocationPermission();
    } else {
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * This is how mapFragment gets set; until a MapFragment attaches, the field stays null and the
   * map callbacks never fire.
   */
  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof MapFragment) {
      mapFragment = (MapFragment) fragment;
      mapFragment.setMapReadyListener(this);
    }
  }

  /**
   * The first back press only hides open search results; the next one finishes this activity and
   * every activity below it in the same task.
   */
  @Override
  public void onBackPressed() {
    if (mapState.resultsVisible().get()) {
      mapState.resultsVisible().set(false);
    } else {
      finishAffinity();
    }
  }

  /**
   * presenter is read after super.onCreate. The search and map observers are registered only when
   * PermissionUtils permits; otherwise the screen keeps its layout but never reacts to view-model
   * changes.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = (SearchBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_trails_map);

    // don't do any google function unless nedded permission is granted
    mapState = presenter.getViewState();
    binding.setViewModel(mapState);

    if(PermissionUtils.isPermitted(this)) {
      // init map search here
      setupTrailsList();

      // init map here
      observeMapState();
    }
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    setImmersiveMode(true);
  }

  /**
   * The grant is re-checked directly rather than read from grantResults; updates start only when
   * fine location is now granted.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == REQUEST_LOCATION_PERMISSION) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        presenter.requestLocation();
        mapController.setMyLocationEnabled(true);
      }
    }
  }

  @Override
  protected void onResume() {
    // Reports the screen view under the fixed name TRAILS_MAP on each resume.
    super.onResume();

    ((TrailsApplication) getApplication()).trackScreen(this, "TRAILS_MAP");
  }
}
