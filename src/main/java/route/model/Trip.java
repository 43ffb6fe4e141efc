/*
 * Holds one trip's display and geometry data: names, a colour name, flags, start and end points,
 * sizes, an icon, stops, a single Step and its Markers. All fields come from one 24-argument
 * constructor. Afterwards only step and markers can be swapped. getColorArgb maps the colour name
 * to a packed ARGB int.
 */
package route.model;

import com.google.android.gms.maps.model.LatLng;

import geo.GeoPoint;
import text.LocalizedText;

import java.util.List;

public class Trip {

    private String name;
    private String description;
    private Step step;
    private String colorName;
    private boolean enabled;
    private LocalizedText origin;
    private LocalizedText destination;
    private LatLng startPoint;
    private LocalizedText start;
    private LatLng endPoint;
    private LocalizedText anchor;
    private int height;
    private int width;
    private int depth;
    private int spacing;
    private boolean visible;
    private LocalizedText icon;
    private String subtitle;
    private String code;
    private String note;
    private int zoom;
    /**
     * Stored as the caller's list reference, shared rather than copied.
     */
    private List<GeoPoint> stops;
    private LocalizedText target;
    private List<Marker> markers;


    /**
     * Argument order does not follow field order: stops comes before code and step, zoom sits
     * between step and markers, and target is last. Adjacent parameters often share a type, e.g.
     * origin and destination or height, width, depth and spacing, so swapped arguments still
     * compile.
     */
    public Trip(String name, String description, String colorName, boolean enabled,
                LocalizedText origin, LocalizedText destination, LatLng startPoint,
                LocalizedText start, LatLng endPoint, LocalizedText anchor,
                int height, int width, int depth,int spacing, boolean visible, LocalizedText icon,
                String subtitle, String note, List<GeoPoint> stops, String code, Step step,
                int zoom, List<Marker> markers, LocalizedText target) {
        this.name = name;
        this.description = description;
        this.colorName = colorName;
        this.enabled = enabled;
        this.origin = origin;
        this.destination = destination;
        this.startPoint = startPoint;
        this.start = start;
        this.endPoint = endPoint;
        this.anchor = anchor;
        this.height = height;
        this.width = width;
        this.depth = depth;
        this.spacing = spacing;
        this.visible = visible;
        this.icon = icon;
        this.subtitle = subtitle;
        this.note = note;
        this.stops = stops;
        this.code = code;
        this.step = step;
        this.zoom = zoom;
        this.markers = markers;
        this.target = target;
    }


    public List<Marker> getMarkers() {
        return markers;
    }

    public int getWidth() {
        return width;
    }

    public LocalizedText getIcon() {
        return icon;
    }

    public int getHeight() {
        return height;
    }

    public LocalizedText getAnchor() {
        return anchor;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public LocalizedText getOrigin() {
        return origin;
    }

    public Step getStep() {
        return step;
    }

    public LocalizedText getTarget() {
        return target;
    }

    public LocalizedText getStart() {
        return start;
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * Exact, case-sensitive match only, so "blue" falls through to opaque black 0xFF000000; a null
     * colorName throws NullPointerException because equals is called on it.
     */
    public int getColorArgb() {
        if (colorName.equals("Blue")) {
            // The top byte FF makes every result fully opaque; Blue packs red 0x62, green 0xAE and
            // blue 0xDF.
            return 0xFF62AEDF;
        } else if (colorName.equals("Green")) {
            return 0xFFB6CA2F;
        } else if (colorName.equals("Yellow")) {
            return 0xFFFEC600;
        } else {
            return 0xFF000000;
        }
    }

    public List<GeoPoint> getStops() {
        return stops;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Replaces the marker list reference outright; the old list is not touched.
     */
    public void setMarkers(List<Marker> markers) {
        this.markers = markers;
    }

    /**
     * Replaces the single step with no null check.
     */
    public void setStep(Step step) {
        this.step = step;
    }
}
