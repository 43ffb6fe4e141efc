/*
 * Measures running time: each state change switches a one-second tick on for RUNNING and off
 * otherwise, and ticks and stops push the current total into a relay that keeps the latest value.
 * The total is the time banked from earlier stretches plus the open stretch.
 */
package tracking;

import android.os.SystemClock;

import ch.pelsanix.trails.logic.run.ActiveRunSessionManager.State;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;
import rx.Scheduler;

/**
 * Time spent running, in milliseconds of the system clock since boot: it grows while the run is
 * RUNNING (ticking once a second on the given scheduler) and holds while it is paused or stopped.
 */
public class DurationTracker {

    private final Scheduler scheduler;
    private final BehaviorRelay<Long> elapsed;

    private long accumulated;
    /**
     * -1 means no stretch is running; any other value is the clock reading when the current
     * stretch began.
     */
    private long runningSince = -1;

    public DurationTracker(Observable<State> states, Scheduler scheduler, long initialDuration) {
        this.scheduler = scheduler;
        this.accumulated = initialDuration;
        this.elapsed = BehaviorRelay.create(initialDuration);

        // distinctUntilChanged keeps a repeated RUNNING from being handled twice, and switchMap
        // drops the previous tick stream on every change, so a pause stops the ticks.
        states.distinctUntilChanged()
                .switchMap(this::onState)
                .subscribe(tick -> emitElapsed());
    }

    private Observable<Long> onState(State state) {
        if (state == State.RUNNING) {
            start();
            return Observable.interval(1, TimeUnit.SECONDS, scheduler);
        }
        stop();
        return Observable.empty();
    }

    private synchronized void start() {
        if (runningSince < 0) {
            runningSince = SystemClock.elapsedRealtime();
        }
    }

    private void stop() {
        synchronized (this) {
            if (runningSince >= 0) {
                // Banks the stretch: one that started at 10000 and stopped at 25000, with 60000
                // already banked, leaves 75000.
                accumulated += SystemClock.elapsedRealtime() - runningSince;
                runningSince = -1;
            }
        }
        emitElapsed();
    }

    private void emitElapsed() {
        elapsed.call(currentElapsed());
    }

    private synchronized long currentElapsed() {
        return runningSince < 0 ? accumulated : accumulated + SystemClock.elapsedRealtime() - runningSince;
    }

    public Observable<Long> observeElapsed() {
        return elapsed;
    }

    public Observable<Long> observeDuration() {
        return elapsed;
    }

    public Observable<Long> elapsedSeconds() {
        return elapsed.map(millis -> millis / 1000);
    }
}
