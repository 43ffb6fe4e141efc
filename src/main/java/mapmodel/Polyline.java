package mapmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A line put on a map through MapController, and the Google map's line when there is one.
 */
public final class Polyline {

    private final com.google.android.gms.maps.model.Polyline polyline;
    private final int color;
    private List<LatLng> points;

    public Polyline(PolylineOptions options, com.google.android.gms.maps.model.Polyline polyline) {
        this.polyline = polyline;
        this.color = options.getColor();
        this.points = new ArrayList<>(options.getPoints());
    }

    /**
     * A copy of the line's points.
     */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (polyline != null) {
            polyline.setPoints(points);
        }
    }

    public int getColor() {
        return color;
    }
}
