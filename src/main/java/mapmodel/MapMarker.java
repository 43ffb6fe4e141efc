/*
 * Pairs the options a marker was made from with the Google Maps marker, which may be null. The
 * getters read the options; setIcon and remove act on the options or the callback first and touch
 * the Google marker only when one is present.
 */
package mapmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import rx.functions.Action1;

/**
 * A marker put on a map through MapController, and the Google map's marker when there is one.
 */
public final class MapMarker {

    private final MarkerOptions options;
    private final Marker marker;
    private final Action1<MapMarker> onRemove;

    public MapMarker(MarkerOptions options, Marker marker, Action1<MapMarker> onRemove) {
        this.options = options;
        this.marker = marker;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerIcon getIcon() {
        return options.getIcon();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setIcon(MarkerIcon icon) {
        // The options are updated even without a Google marker, so getIcon returns the new icon
        // either way.
        options.icon(icon);
        if (marker != null) {
            marker.setIcon(icon.toGoogleMaps());
        }
    }

    public void remove() {
        onRemove.call(this);
        if (marker != null) {
            marker.remove();
        }
    }
}
