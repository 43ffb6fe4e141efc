package tracking;

import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;
import rx.Scheduler;

import track.TrackSegment;

/**
 * Speed and pace of a run: the speed (metres per second) of its latest segment, and its pace
 * (minutes per kilometre) over the whole route so far.
 */
public class PaceTracker {

    private final BehaviorRelay<Float> speed = BehaviorRelay.create();
    private final BehaviorRelay<Float> pace = BehaviorRelay.create();

    public PaceTracker(Observable<TrackSegment> total, Observable<TrackSegment> segments, Scheduler scheduler) {
        segments.filter(PaceTracker::hasTime)
                .map(PaceTracker::toSpeed)
                .subscribe(speed);
        total.filter(PaceTracker::hasDistance)
                .map(PaceTracker::toPace)
                .subscribe(pace);
    }

    private static Boolean hasTime(TrackSegment segment) {
        return segment.getTimeMillis() > 0;
    }

    private static Boolean hasDistance(TrackSegment segment) {
        return segment.getDistance() > 0;
    }

    private static Float toSpeed(TrackSegment segment) {
        return segment.getDistance() / (segment.getTimeMillis() / 1000f);
    }

    private static Float toPace(TrackSegment total) {
        return (total.getTimeMillis() / 60000f) / (total.getDistance() / 1000f);
    }

    public Observable<Float> observeSpeed() {
        return speed;
    }

    public Observable<Float> observePace() {
        return pace;
    }
}
