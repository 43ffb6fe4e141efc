package maps;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mapmodel.MapMarker;
import mapmodel.MarkerOptions;
import mapmodel.Polyline;
import mapmodel.TileOverlay;

/**
 * The app's handle on a map screen. It keeps the markers, lines, tile overlays and camera moves
 * that the screen gives the map, and passes them on to the Google map when there is one; where
 * Google Play services are missing there is none, and the map shows nothing while the screen
 * works on as before.
 */
public class MapController {

    private final GoogleMap map;
    private final List<MapMarker> markers = new ArrayList<>();
    private final Map<Marker, MapMarker> markersOnMap = new HashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraUpdate camera;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    public MapController(GoogleMap map) {
        this.map = map;
    }

    public MapMarker addMarker(MarkerOptions options) {
        Marker marker = map == null ? null : map.addMarker(options.toGoogleMaps());
        MapMarker mapMarker = new MapMarker(options, marker, markers::remove);
        markers.add(mapMarker);
        if (marker != null) {
            markersOnMap.put(marker, mapMarker);
        }
        return mapMarker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, map == null ? null : map.addPolyline(options));
        polylines.add(polyline);
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, map == null ? null : map.addTileOverlay(options));
        tileOverlays.add(overlay);
        return overlay;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        if (map != null) {
            map.moveCamera(update.toGoogleMaps());
        }
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        if (map != null) {
            map.animateCamera(update.toGoogleMaps());
        }
    }

    public void clear() {
        markers.clear();
        markersOnMap.clear();
        polylines.clear();
        tileOverlays.clear();
        if (map != null) {
            map.clear();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (map != null) {
            try {
                map.setMyLocationEnabled(enabled);
            } catch (SecurityException e) {
                // Without the location permission the map shows no location dot.
            }
        }
    }

    public void setMinZoomPreference(float zoom) {
        if (map != null) {
            map.setMinZoomPreference(zoom);
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        if (map != null) {
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return adapter.getInfoWindow(markersOnMap.get(marker));
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return adapter.getInfoContents(markersOnMap.get(marker));
                }
            });
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
        if (map != null) {
            map.setOnMarkerClickListener(marker -> listener.onMarkerClick(markersOnMap.get(marker)));
        }
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
        if (map != null) {
            map.setOnInfoWindowClickListener(marker -> listener.onInfoWindowClick(markersOnMap.get(marker)));
        }
    }

    /**
     * What a tap on the marker does: the marker click listener decides, and a marker it leaves
     * unhandled opens its info window.
     */
    public boolean clickMarker(MapMarker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /**
     * What a tap on the marker's info window does.
     */
    public View clickInfoWindow(MapMarker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
        return window;
    }

    public List<MapMarker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<TileOverlay> getTileOverlays() {
        return Collections.unmodifiableList(tileOverlays);
    }

    /**
     * The last camera move, or null before the first.
     */
    public CameraUpdate getCamera() {
        return camera;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(MapMarker marker);

        View getInfoContents(MapMarker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(MapMarker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(MapMarker marker);
    }
}
