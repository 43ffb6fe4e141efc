package tracking;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunnerProfile;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity.Gait;

import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;
import rx.functions.Func0;

/**
 * Steps and calories of a run, estimated from its time on the route, the gait and the runner:
 * steps from a cadence per gait, calories as MET x body weight x hours (running MET from the current
 * speed, about one MET per km/h; body weight a mean by gender, the profile holds none).
 */
public class CalorieTracker {

    private final RunnerProfile profile;
    private final Func0<Gait> gait;
    private final int initialSteps;

    private final BehaviorRelay<Integer> steps = BehaviorRelay.create();
    private final BehaviorRelay<Integer> calories = BehaviorRelay.create();

    private float speed;

    public CalorieTracker(Observable<Float> speed, Observable<Long> seconds, RunnerProfile profile,
                          Func0<Gait> gait, int initialSteps) {
        this.profile = profile;
        this.gait = gait;
        this.initialSteps = initialSteps;

        speed.subscribe(this::setSpeed);
        seconds.subscribe(this::update);
    }

    private synchronized void setSpeed(Float metersPerSecond) {
        speed = metersPerSecond;
    }

    private void update(Long seconds) {
        Gait currentGait = gait.call();
        steps.call(Math.max(initialSteps, (int) (seconds * stepsPerMinute(currentGait) / 60)));
        calories.call((int) (met(currentGait) * bodyWeight() * seconds / 3600f));
    }

    private static int stepsPerMinute(Gait gait) {
        switch (gait == null ? Gait.RUNNING : gait) {
            case NORDIC_WALKING:
                return 120;
            case WALKING:
                return 110;
            case STROLLING:
                return 90;
            default:
                return 165;
        }
    }

    private synchronized float met(Gait gait) {
        switch (gait == null ? Gait.RUNNING : gait) {
            case NORDIC_WALKING:
                return 6.8f;
            case WALKING:
                return 3.5f;
            case STROLLING:
                return 2.5f;
            default:
                return Math.max(6f, speed * 3.6f);
        }
    }

    private float bodyWeight() {
        return profile != null && profile.getGender() == ProfilePreferences.Gender.FEMALE ? 62f : 75f;
    }

    public Observable<Integer> observeSteps() {
        return steps;
    }

    public Observable<Integer> observeCalories() {
        return calories;
    }
}
