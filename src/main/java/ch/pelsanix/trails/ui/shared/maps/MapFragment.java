/*
 * A map fragment that gives the screen a MapController once the map is usable, through a single
 * listener. onViewCreated checks for Google Play services. If they are missing, it posts the
 * creation of a controller with no Google map. Otherwise it requests the map, and onMapReady sets
 * up gestures, camera and location before wrapping it. Either way, notifyMapReady reports the
 * controller to the listener, but only if one is set at that moment; until then getMap returns
 * null.
 */
package ch.pelsanix.trails.ui.shared.maps;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import maps.MapController;
import maps.MapReadyCallback;

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback {

    private MapController map;
    private MapReadyCallback mapReadyListener;

    private void notifyMapReady() {
        if (mapReadyListener != null) {
            mapReadyListener.onMapReady(map);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = new MapController(googleMap);

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);

        // 1 is GoogleMap.MAP_TYPE_NORMAL.
        googleMap.setMapType(1);
        // Initial camera position and minimum zoom
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(46.792719, 8.219197), 6.5F)));
        // The minimum zoom of 6 sits just below the starting zoom of 6.5, so users cannot zoom out
        // much past the first view.
        googleMap.setMinZoomPreference(6);
        // 0 is PackageManager.PERMISSION_GRANTED; without the fine location permission, the blue
        // location dot stays off.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            googleMap.setMyLocationEnabled(true);
        }

        notifyMapReady();
    }

    public MapController getMap() {
        return map;
    }

    public void setMapReadyListener(MapReadyCallback listener) {
        mapReadyListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without Google Play services there is no Google map: the screen gets a map that only
        // keeps what it is given.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) {
            // Because this is posted, the listener is called after onViewCreated has returned, not
            // during it.
            view.post(() -> {
                map = new MapController(null);
                notifyMapReady();
            });
            return;
        }
        getMapAsync(this);
    }
}
