package ch.pelsanix.trails.ui.shared.maps;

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

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback {

    private GoogleMap map;
    private OnMapReadyCallback mapReadyListener;

    private void notifyMapReady() {
        if (mapReadyListener != null) {
            mapReadyListener.onMapReady(map);
        }
    }

    @Override
    public void g(GoogleMap googleMap) {
        this.map = googleMap;

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.e(false);
        uiSettings.b(false);
        uiSettings.f(true);
        uiSettings.d(false);
        uiSettings.c(false);
        uiSettings.a(false);

        googleMap.setMapType(1);
        // Initial camera position and minimum zoom
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(46.792719, 8.219197), 6.5F)));
        googleMap.setMinZoomPreference(6);
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            map.setMyLocationEnabled(true);
        }

        notifyMapReady();
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setMapReadyListener(OnMapReadyCallback listener) {
        mapReadyListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        i(this);
    }
}
