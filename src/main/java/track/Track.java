/*
 * The recorded route of a run session: its segments in order, the distance run in metres and the
 * highest altitude reached. The list is the session's own; the route tracker appends to it.
 */
package track;

import java.util.ArrayList;
import java.util.List;

public class Track {

    private List<TrackSegment> segments = new ArrayList<>();
    private float distance;
    private float maxAltitude;

    public List<TrackSegment> getSegments() {
        return segments;
    }

    public List<TrackSegment> getPoints() {
        return segments;
    }

    public void setSegments(List<TrackSegment> segments) {
        this.segments = segments;
    }

    public float getDistance() {
        return distance;
    }

    public float getTotalDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getMaxAltitude() {
        return maxAltitude;
    }

    public void setMaxAltitude(float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }
}
