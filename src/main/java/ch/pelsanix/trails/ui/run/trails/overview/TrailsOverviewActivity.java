/*
 * Shows a location's trails both as a list and on a map, where each trail route is drawn as a
 * heatmap tile overlay and each info point as an image marker. onCreate binds the layout to the
 * view model's state and registers observers on it. onAttachFragment captures the map fragment so
 * that onMapReady can install the info window adapter and click listener and then start loading.
 * Once the view model publishes favoriteItems, the list is refilled and the routes are drawn; once
 * it publishes trailItems, the markers are rebuilt. markerTrails links each live marker to its
 * TrailItem for the info window.
 */
package ch.pelsanix.trails.ui.run.trails.overview;

import maps.CameraUpdates;
import maps.MapController;
import maps.MapReadyCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import mapmodel.BitmapDescriptors;
import mapmodel.MapMarker;
import mapmodel.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trailsapp.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.databinding.MapInfoWindowBinding;
import app.databinding.MapMarkerBindingBase;
import app.databinding.TrailsListBindingBase;

import decoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.request.transition.Transition;

import app.heatmap.HeatmapTileProvider;

import com.bumptech.glide.request.target.SimpleTarget;

import app.ui.base.ToolbarActivity;

import util.BitmapUtils;
import images.ImageUrlHelper;
import util.ContactActions;

import com.bumptech.glide.Glide;

import favoritelist.FavoriteItem;
import favoritelist.FavoriteTrailsAdapter;

public class TrailsOverviewActivity extends ToolbarActivity<TrailsOverviewViewModel> implements MapReadyCallback {

    /**
     * Create an Intent for this activity
     *
     * @param context    The context used to create the Intent
     * @param title      The title of the trails list
     * @param locationId The id of the location to load the trails from
     * @return An Intent that starts this activity showing the given trails
     */
    public static Intent createIntent(Context context, String title, String locationId) {
        // The extra keys "title" and "locationId" are read back by setupToolbar and
        // createViewModel, so a renamed key must change in both places.
        Intent result = new Intent(context, TrailsOverviewActivity.class);

        result.putExtra("title", title);
        result.putExtra("locationId", locationId);

        return result;
    }

    private TrailsListBindingBase binding;
    private FavoriteTrailsAdapter adapter;
    private MapFragment mapFragment;
    private TrailsListViewModel trailsState;
    /**
     * Filled from asynchronous image callbacks, read by the info window adapter, and emptied each
     * time the markers are rebuilt.
     */
    private ArrayMap<MapMarker, TrailItem> markerTrails = new ArrayMap<>();

    /**
     * Takes care of loading trails only when the map is drawn.
     */
    private void loadTrailsWhenMapDrawn() {
        // onCreate calls this before the map exists and returns here; onMapReady calls it again
        // once the map is available, and each call that passes both checks triggers its own load.
        if (mapFragment == null || mapFragment.getMap() == null) {
            return;
        }

        // Postpone loading the trails until the map is completely drawn.
        final View view = mapFragment.getView();
        if (view == null) {
            return;
        }

        // The listener removes itself on its first call, so one registration loads once; returning
        // false cancels that drawing pass while loading starts.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                viewModel.loadTrails();

                return false;
            }
        });
    }

    private void setupListeners() {
        // The adapter gets the list in its given order, while the routes are drawn from a reversed
        // copy so the adapter's list is not reordered; a null list still reaches the adapter but
        // draws nothing.
        trailsState.favoriteItems().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<FavoriteItem> favorites = trailsState.favoriteItems().get();
                submitTrails(favorites);
                if (favorites != null) {
                    List<FavoriteItem> list = new ArrayList<>(favorites);
                    Collections.reverse(list);
                    drawTrailRoutes(list);
                }
            }
        });

        // Every new trailItems value replaces all markers.
        trailsState.trailItems().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                addLocationMarkers(trailsState.trailItems().get());
            }
        });

        binding.trailsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.trailsList.addItemDecoration(new ListDividerDecoration(this));

        // A row click is forwarded to trailClicks, which the view model maps back to its Trail to
        // open the details screen.
        adapter = new FavoriteTrailsAdapter(this::onTrailClicked);
        binding.trailsList.setAdapter(adapter);
        binding.trailsList.setHasFixedSize(true);
    }

    private void onTrailClicked(FavoriteItem item, int position) {
        trailsState.trailClicks().call(item);
    }

    private void onMarkerClicked(MapMarker marker) {
        // The marker's snippet holds the item id set in addLocationMarkers; the first matching
        // item's URL is opened, and nothing happens without a match.
        for (TrailItem trailItem : trailsState.trailItems().get()) {
            if (trailItem.id().equals(marker.getSnippet())) {
                ContactActions.openUrl(this, trailItem.url());

                break;
            }
        }
    }

    /**
     * Bounds accumulate across all items, and once any point has been seen the camera is refit
     * after each item, so the last move covers every route. For example, with A holding 3 points
     * and B holding 0, the camera fits A after A and fits the same bounds again after B.
     */
    private void drawTrailRoutes(List<FavoriteItem> list) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        boolean hasPoints = false;
        MapController map = mapFragment.getMap();
        if (map != null) {
            for (FavoriteItem item : list) {
                // Each route point gets weight 2.0, and the color pair repeats the trail's single
                // color.
                List<HeatmapTileProvider.WeightedPoint> points = new ArrayList<>(item.routes().length);
                int[] colors = new int[]{ item.color(), item.color() };

                for (LatLng route : item.routes()) {
                    points.add(new HeatmapTileProvider.WeightedPoint(2.0, route));
                    boundsBuilder.include(route);
                    hasPoints = true;
                }

                HeatmapTileProvider<HeatmapTileProvider.WeightedPoint> tileProvider =
                    new HeatmapTileProvider<>(this, points, colors, true);
                // clearTileCache makes the new overlay fetch its tiles from the provider instead
                // of reusing cached ones.
                map.addTileOverlay(
                    new TileOverlayOptions()
                        .tileProvider(tileProvider)
                ).clearTileCache();

                if (hasPoints) {
                    // The horizontal margin dimension serves as padding so that edge points are
                    // not flush with the map border.
                    map.moveCamera(CameraUpdates.newLatLngBounds(boundsBuilder.build(), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)));
                }
            }
        }
    }

    /**
     * Markers are added only when their image arrives, so they appear in load order, and an item
     * whose image fails to load gets no marker, because this target handles only success.
     */
    private void addLocationMarkers(List<TrailItem> list) {
        MapController map = mapFragment.getMap();
        if (map == null) {
            return;
        }

        for (MapMarker oldMarker : markerTrails.keySet()) {
            oldMarker.remove();
        }
        markerTrails.clear();

        for (final TrailItem item : list) {
            Glide
                .with(this)
                .asBitmap()
                .load(ImageUrlHelper.buildUrl(item.imageId()))
                .into(new SimpleTarget<Bitmap>(
                    100,
                    100) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // A fresh marker layout per item is inflated, given the 100x100 image, and
                        // rendered into the bitmap used as the icon.
                        MapMarkerBindingBase markerBinding = MapMarkerBindingBase.inflate(getLayoutInflater());

                        markerBinding.markerIcon.setImageDrawable(new BitmapDrawable(getResources(), bitmap));

                        // Anchor (0.5, 1.0) puts the bottom centre of the icon on the trail
                        // position, and the snippet carries the id that onMarkerClicked matches.
                        MapMarker marker = map.addMarker(
                            new MarkerOptions()
                                .icon(
                                    BitmapDescriptors.fromBitmap(
                                        BitmapUtils.fromView(markerBinding.getRoot())
                                    )
                                )
                                .title(item.title().forLocale(Locale.getDefault()))
                                .anchor(0.5f, 1.0f)
                                .position(item.position())
                                .snippet(item.id())
                        );

                        markerTrails.put(marker, item);
                    }
                });
        }
    }

    private void submitTrails(List<FavoriteItem> list) {
        adapter.setItems(list);
    }

    @Override
    protected int getMenuResId() {
        return R.id.navigation_trails;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        Intent data = getIntent();
        // Without a "title" extra, the toolbar keeps its default title.
        if (data != null && data.hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        setupActionBar();
    }

    @Override
    public TrailsOverviewViewModel createViewModel() {
        Intent data = getIntent();
        // A missing "locationId" extra is passed on as null.
        return new TrailsOverviewViewModel(data.getStringExtra("locationId"));
    }

    @Override
    public void onMapReady(MapController map) {
        // getInfoWindow builds a new view on each call, with the title in secondaryText and the
        // description in mainText; a marker missing from markerTrails gets the empty layout. The
        // link line is hidden when there is no URL for onMarkerClicked to open.
        map.setInfoWindowAdapter(new MapController.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(MapMarker marker) {
                MapInfoWindowBinding infoWindow = MapInfoWindowBinding.inflate(getLayoutInflater());

                TrailItem trailItem = markerTrails.get(marker);
                if (trailItem != null) {
                    infoWindow.secondaryText.setText(trailItem.title().forLocale(Locale.getDefault()));
                    infoWindow.mainText.setText(trailItem.description().forLocale(Locale.getDefault()));

                    if (TextUtils.isEmpty(trailItem.url())) {
                        infoWindow.tertiaryText.setVisibility(View.GONE);
                    }
                }

                return infoWindow.getRoot();
            }

            @Override
            public View getInfoContents(MapMarker marker) {
                return null;
            }
        });

        // Clicking the info window opens the trail's URL.
        map.setOnInfoWindowClickListener(this::onMarkerClicked);

        loadTrailsWhenMapDrawn();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Only a MapFragment is kept; other attached fragments are ignored.
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
            mapFragment.setMapReadyListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding and trailsState must both be set before setupListeners, which uses
        // binding.trailsList and registers callbacks that read trailsState.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trails_overview);

        trailsState = viewModel.getState();

        binding.setViewModel(trailsState);

        setupListeners();

        loadTrailsWhenMapDrawn();
    }

    @Override
    protected void onResume() {
        // The screen is reported with the label "LOCATION" on every resume.
        super.onResume();

        ((TrailsApplication) getApplication()).trackScreen(this, "LOCATION");
    }

}
