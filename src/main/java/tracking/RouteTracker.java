package tracking;

import android.os.SystemClock;

import ch.pelsanix.trails.logic.run.ActiveRunSessionManager.State;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.ReplayRelay;

import java.util.List;

import geo.GeoPoint;

import rx.Observable;
import rx.Scheduler;

import track.TrackSegment;

/**
 * Turns the location points of a run into its route: while the run is RUNNING, each point after the
 * first makes a segment from the point before it (its time is the time between the two points, on
 * the system clock since boot). Points that arrive while the run is paused or stopped are dropped,
 * and the first point after a pause starts anew. Segments of an earlier part of the run (a restored
 * session) come first.
 */
public class RouteTracker {

    private final ReplayRelay<TrackSegment> segments = ReplayRelay.create();
    private final BehaviorRelay<TrackSegment> total = BehaviorRelay.create();
    private final BehaviorRelay<TrackSegment> trackPoints = BehaviorRelay.create();

    private boolean running;
    private GeoPoint firstPoint;
    private GeoPoint lastPoint;
    private long lastTime;
    private float totalDistance;
    private long totalTime;

    public RouteTracker(Observable<State> states, Observable<GeoPoint> points, Scheduler scheduler,
                        List<TrackSegment> previousSegments) {
        for (TrackSegment segment : previousSegments) {
            addSegment(segment);
        }

        states.subscribe(this::onState);
        points.subscribe(this::onPoint);
    }

    private synchronized void onState(State state) {
        running = state == State.RUNNING;
        if (!running) {
            lastPoint = null;
        }
    }

    private void onPoint(GeoPoint point) {
        TrackSegment segment = null;
        synchronized (this) {
            if (!running) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (lastPoint != null) {
                segment = new TrackSegment(lastPoint, point, lastPoint.distanceTo(point), now - lastTime);
            }
            lastPoint = point;
            lastTime = now;
        }
        if (segment != null) {
            addSegment(segment);
        } else {
            trackPoints.call(new TrackSegment(point, point, totalDistance, totalTime));
        }
    }

    private void addSegment(TrackSegment segment) {
        if (firstPoint == null) {
            firstPoint = segment.getStart();
        }
        totalDistance += segment.getDistance();
        totalTime += segment.getTimeMillis();

        segments.call(segment);
        TrackSegment totalSegment = new TrackSegment(firstPoint, segment.getEnd(), totalDistance, totalTime);
        total.call(totalSegment);
        trackPoints.call(totalSegment);
    }

    /**
     * Every segment of the run, earlier ones first.
     */
    public Observable<TrackSegment> observeSegments() {
        return segments;
    }

    /**
     * The whole route so far as one segment: from the first point to the last, with the summed
     * distance (metres) and time (milliseconds).
     */
    public Observable<TrackSegment> observeTotal() {
        return total;
    }

    /**
     * The latest point (getLocation), with the distance covered up to it; also the first point of
     * each running part, before it makes a segment.
     */
    public Observable<TrackSegment> observeTrackPoints() {
        return trackPoints;
    }

    public Observable<TrackSegment> observeDistance() {
        return trackPoints;
    }

    public Observable<DistanceUpdate> distanceUpdates() {
        return trackPoints.map(point -> new DistanceUpdate(point.getDistance()));
    }
}
