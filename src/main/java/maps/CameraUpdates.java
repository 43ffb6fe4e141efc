/*
 * Static factories for CameraUpdate; each fills one shape and leaves the others null or zero,
 * which is how toGoogleMaps tells them apart.
 */
package maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes camera moves for MapController.
 */
public final class CameraUpdates {

    private CameraUpdates() {
    }

    /**
     * Passing a null target yields an update that toGoogleMaps turns into a scroll by 0, 0.
     */
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, null, null, 0, 0, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0, 0, 0);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, null, bounds, padding, 0, 0);
    }

    public static CameraUpdate scrollBy(float x, float y) {
        return new CameraUpdate(null, null, null, 0, x, y);
    }
}
