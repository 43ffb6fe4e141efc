package ch.pelsanix.trails.ui.shared.maps;

import a5.b_2;
import a5.c_2;
import a5.e_2;
import a5.g_2;
import a5.h_2;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapFragment extends g_2 implements e_2 {

    private c_2 map;
    private e_2 mapReadyListener;

    private void notifyMapReady() {
        if (mapReadyListener != null) {
            mapReadyListener.g(map);
        }
    }

    @Override
    public void g(c_2 googleMap) {
        this.map = googleMap;

        h_2 uiSettings = googleMap.f();
        uiSettings.e(false);
        uiSettings.b(false);
        uiSettings.f(true);
        uiSettings.d(false);
        uiSettings.c(false);
        uiSettings.a(false);

        googleMap.i(1);
        // Initial camera position and minimum zoom
        googleMap.g(b_2.a(CameraPosition.n(new LatLng(46.792719, 8.219197), 6.5F)));
        googleMap.j(6);
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            map.k(true);
        }

        notifyMapReady();
    }

    public c_2 getMap() {
        return map;
    }

    public void setMapReadyListener(e_2 listener) {
        mapReadyListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        i(this);
    }
}
