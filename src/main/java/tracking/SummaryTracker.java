package tracking;

import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;

/**
 * Summary values of a run for the tracking screen: its pace as it comes, and the mean of all its
 * speed samples so far (km/h).
 */
public class SummaryTracker {

    private final BehaviorRelay<Float> pace = BehaviorRelay.create();
    private final BehaviorRelay<Float> averageSpeed = BehaviorRelay.create();

    private float speedSum;
    private int speedCount;

    public SummaryTracker(Observable<Float> speed, Observable<Float> pace) {
        pace.subscribe(this.pace);
        speed.map(this::addSpeed).subscribe(averageSpeed);
    }

    private synchronized Float addSpeed(Float metersPerSecond) {
        speedSum += metersPerSecond;
        speedCount++;
        return speedSum / speedCount * 3.6f;
    }

    public Observable<Float> observePace() {
        return pace;
    }

    public Observable<Float> observeElevation() {
        return averageSpeed;
    }
}
