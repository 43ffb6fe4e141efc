package maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move, kept as data so that it can be made before there is a map and replayed on one.
 * Exactly one of target, bounds or scroll describes it.
 */
public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;
    private final float scrollX;
    private final float scrollY;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding, float scrollX, float scrollY) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    /**
     * Where the camera looks after the move: the target, or the centre of the bounds; null for a
     * scroll.
     */
    public LatLng getTarget() {
        return bounds != null ? bounds.getCenter() : target;
    }

    public Float getZoom() {
        return zoom;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    com.google.android.gms.maps.CameraUpdate toGoogleMaps() {
        if (bounds != null) {
            return CameraUpdateFactory.newLatLngBounds(bounds, padding);
        }
        if (target == null) {
            return CameraUpdateFactory.scrollBy(scrollX, scrollY);
        }
        return zoom == null ? CameraUpdateFactory.newLatLng(target) : CameraUpdateFactory.newLatLngZoom(target, zoom);
    }
}
