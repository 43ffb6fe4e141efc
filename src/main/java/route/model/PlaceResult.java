/*
 * Holds one route result whose ten fields are all set by the constructor. Only some fields have
 * getters, and only legs can be replaced afterwards. Callers read distance, summary, polyline,
 * duration and legs.
 *
 * It is a trail location: summary = location id, polyline = localized name, distance = centre
 * point, duration = number of trails, legs = the location's trails (ContentMapper fills it from a
 * RunSummary). The aliases below give the same values under the names other callers use.
 */
package route.model;

import geo.GeoPoint;
import localization.LocalizedText;

import java.util.List;

public class PlaceResult {

    private String summary;
    private LocalizedText polyline;
    private int index;
    private String copyrights;
    private GeoPoint distance;
    private int duration;
    private int distanceMeters;
    private String status;
    private int legCount;
    private List<Trail> legs;


    /**
     * Argument order is positional and several neighbours share a type (the int index, duration,
     * distanceMeters and legCount), so swapped arguments still compile.
     */
    public PlaceResult(String summary, LocalizedText polyline, int index, String copyrights,
                       GeoPoint distance, int duration, int distanceMeters, String status, int legCount, List<Trail> legs) {
        this.summary = summary;
        this.polyline = polyline;
        this.index = index;
        this.copyrights = copyrights;
        this.distance = distance;
        this.duration = duration;
        this.distanceMeters = distanceMeters;
        this.status = status;
        this.legCount = legCount;
        // The list reference is stored as given, so later changes by the caller show through
        // getLegs.
        this.legs = legs;
    }

    public GeoPoint getDistance() {
        return distance;
    }

    public String getSummary() {
        return summary;
    }
    public LocalizedText getPolyline() {return polyline;}

    public int getDuration() {
        return duration;
    }

    public List<Trail> getLegs() {
        return legs;
    }

    /**
     * Replaces the whole list reference; no copy or null check.
     */
    public void setLegs(List<Trail> legs) {
        this.legs = legs;
    }

    public void setRecords(List<Trail> trails) {
        setLegs(trails);
    }

    // The location id.
    public String getId() {
        return summary;
    }

    public String getPlaceId() {
        return summary;
    }

    public String getTrailId() {
        return summary;
    }

    public LocalizedText getName() {
        return polyline;
    }

    public LocalizedText getLocalName() {
        return polyline;
    }

    public int getTrailCount() {
        return duration;
    }

    public GeoPoint getLocation() {
        return distance;
    }

    public List<Trail> getRoutes() {
        return legs;
    }
}
