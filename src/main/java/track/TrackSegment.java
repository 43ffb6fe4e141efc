/*
 * One piece of a recorded route, from one GPS point to the next: its start and end point, its
 * distance in metres and its time in milliseconds. The route tracker also reports running totals
 * in this shape (distance and time so far, ending at the latest point). getLocation is the end
 * point, where the runner is; getPosition the start point.
 */
package track;

import geo.GeoPoint;

public class TrackSegment {

    private final GeoPoint start;
    private final GeoPoint end;
    private final float distance;
    private final long timeMillis;

    public TrackSegment(GeoPoint start, GeoPoint end, float distance, long timeMillis) {
        this.start = start;
        this.end = end;
        this.distance = distance;
        this.timeMillis = timeMillis;
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
    }

    public GeoPoint getStartPoint() {
        return start;
    }

    public GeoPoint getEndPoint() {
        return end;
    }

    public GeoPoint getPosition() {
        return start;
    }

    public GeoPoint getLocation() {
        return end;
    }

    public float getDistance() {
        return distance;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Metres climbed (positive) or descended (negative) from start to end.
     */
    public double getElevationDelta() {
        return end.getAltitude() - start.getAltitude();
    }
}
