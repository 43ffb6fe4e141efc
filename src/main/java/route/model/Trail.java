/*
 * Holds one trail's display and geometry data: names, a colour name, flags, start and end points,
 * sizes, an icon, stops, a single Step and its Markers. All fields come from one 24-argument
 * constructor. Afterwards only step, markers and the favourite flag can be changed. getColorArgb
 * maps the colour name to a packed ARGB int.
 *
 * What the fields hold, in constructor order (ProductMapper fills them from a RunRecord): name =
 * trail id, description = location id, colorName = trail type ("Blue", "Green", "Yellow"),
 * enabled = published, origin = localized name, destination = localized description, startPoint,
 * start = start address, endPoint, anchor = finish address, height = distance in metres, width =
 * climb, depth = descent, spacing = run count, visible = closed, icon = close reason, subtitle =
 * modified, note = created, stops = route points, code = gpx file, step = responsible, zoom =
 * technical distance, markers = activities, target = special notes. The callers read the same
 * values under several names; those aliases follow the getters.
 */
package route.model;

import com.google.android.gms.maps.model.LatLng;

import geo.GeoPoint;
import localization.LocalizedText;

import java.util.List;

public class Trail {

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
    private boolean favorite;


    /**
     * Argument order does not follow field order: stops comes before code and step, zoom sits
     * between step and markers, and target is last. Adjacent parameters often share a type, e.g.
     * origin and destination or height, width, depth and spacing, so swapped arguments still
     * compile.
     */
    public Trail(String name, String description, String colorName, boolean enabled,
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

    public LocalizedText getName() {
        return origin;
    }

    public LocalizedText getDescription() {
        return destination;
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

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    // The trail id.
    public String getId() {
        return name;
    }

    public String id() {
        return name;
    }

    /**
     * An int key of the trail (its id's hash), for the int sets the map screen builds.
     */
    public int getTrailId() {
        return name.hashCode();
    }

    // The id of the location the trail belongs to.
    public String getPlaceId() {
        return description;
    }

    public LocalizedText name() {
        return origin;
    }

    public LocalizedText getLocalName() {
        return origin;
    }

    public String getTitle() {
        return origin.getText(java.util.Locale.getDefault());
    }

    public LocalizedText getEnd() {
        return anchor;
    }

    public int getColor() {
        return getColorArgb();
    }

    public int color() {
        return getColorArgb();
    }

    // Distance in metres.
    public int getDistance() {
        return height;
    }

    public int distanceMeters() {
        return height;
    }

    // Climb in metres.
    public int getElevation() {
        return width;
    }

    public int elevationGain() {
        return width;
    }

    public int getAscent() {
        return width;
    }

    // The technical distance in metres.
    public int getLength() {
        return zoom;
    }

    public List<GeoPoint> getRoute() {
        return stops;
    }

    public List<GeoPoint> getPoints() {
        return stops;
    }

    public List<GeoPoint> getRoutePoints() {
        return stops;
    }

    public List<GeoPoint> routePoints() {
        return stops;
    }

    // The responsible (contact) of the trail.
    public Step getInfo() {
        return step;
    }

    public void setResponsible(Step responsible) {
        setStep(responsible);
    }

    // The activities along the trail.
    public List<Marker> getResults() {
        return markers;
    }

    public List<Marker> getTrailRefs() {
        return markers;
    }

    public List<Marker> infos() {
        return markers;
    }

    public void setActivities(List<Marker> activities) {
        setMarkers(activities);
    }

    public boolean isActive() {
        return enabled;
    }

    public boolean favorite() {
        return favorite;
    }
}
