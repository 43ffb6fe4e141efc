/*
 * Drives one run session: it seeds trackers from a RunSessionEntity, feeds them state changes and
 * GPS points through two relays, and writes their outputs back into the same entity. State enters
 * through setState and points through addPointIfStationary. The route tracker's output feeds the
 * pace tracker, which in turn feeds the summary and calorie trackers.
 */
package ch.pelsanix.trails.logic.run;

import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.ArrayList;

import geo.GeoPoint;

import rx.Observable;
import rx.Scheduler;

import track.TrackSegment;

import tracking.CalorieTracker;
import tracking.DurationTracker;
import tracking.PaceTracker;
import tracking.RouteTracker;
import tracking.SummaryTracker;

public class ActiveRunSessionManager {

	public enum State {CREATED, RUNNING, PAUSED, STOPPED, RESET}

	/**
	 * Seeded with CREATED, so any subscriber gets the current state at once; the state field
	 * mirrors its last value for the transition check in setState.
	 */
	private BehaviorRelay<State> stateRelay;
	private State state;
	private BehaviorRelay<GeoPoint> pointRelay;

	private final DurationTracker speedTracker;
	private final RouteTracker routeTracker;
	private final PaceTracker elevationTracker;
	private final SummaryTracker summaryTracker;
	private final CalorieTracker calorieTracker;

	private RunSessionEntity session;

	public ActiveRunSessionManager(Scheduler observeOn, RunnerProfile runnerProfile, RunSessionEntity runSession) {
		stateRelay = BehaviorRelay.create(state = State.CREATED);
		pointRelay = BehaviorRelay.create();

		session = runSession;
		speedTracker = new DurationTracker(stateRelay, observeOn, runSession.getDuration());
		routeTracker = new RouteTracker(
				stateRelay,
				pointRelay,
				observeOn,
				session.getTrackPoints().getSegments()
		);

		// Emptied after the route tracker has taken the old segments; from here on the list only
		// grows through addRoutePoint.
		session.getTrackPoints().setSegments(new ArrayList<>());
		elevationTracker = new PaceTracker(routeTracker.observeTotal(), routeTracker.observeSegments(), observeOn);
		summaryTracker = new SummaryTracker(elevationTracker.observeSpeed(), elevationTracker.observePace());
		calorieTracker = new CalorieTracker(
				elevationTracker.observeSpeed(),
				routeTracker.observeTotal().map(ActiveRunSessionManager::toSeconds),
				runnerProfile,
				session::getGait,
				session.getStepCount()
		);

		bindListeners();
		// A session that already has a moving time was started earlier, so it resumes as PAUSED
		// instead of CREATED.
		if (session.getMovingTime() > 0) {
			state = State.PAUSED;
			stateRelay.call(state);
		}
	}

	/**
	 * Integer division truncates; for example, 2500 ms becomes 2 s.
	 */
	private static Long toSeconds(TrackSegment point) {
		return point.getTimeMillis() / 1000;
	}

	private void addRoutePoint(TrackSegment point) {
		session.getTrackPoints().getSegments().add(point);
	}

	private void updateDistance(TrackSegment point) {
		session.getTrackPoints().setDistance(point.getDistance());
	}

	private Boolean isAboveThreshold(Double altitude) {
		return altitude > session.getTrackPoints().getMaxAltitude();
	}

	/**
	 * For example, 5 min/km gives 1000 / 300 ≈ 3.33 m/s. A pace of zero or less maps to 0, which
	 * avoids dividing by zero.
	 */
	private static Float toMetersPerSecond(Float minutesPerKilometre) {
		return minutesPerKilometre > 0 ? 1000f / (minutesPerKilometre * 60f) : 0f;
	}

	private Boolean isAboveLimit(Float speed) {
		return speed > session.getAverageSpeed();
	}

	private void bindListeners() {
		routeTracker.observeSegments().subscribe(this::addRoutePoint);
		routeTracker.observeTotal().subscribe(this::updateDistance);

		// Only altitudes above the stored maximum pass, so the session keeps the highest altitude
		// seen.
		pointRelay
				.map(GeoPoint::getAltitude)
				.filter(this::isAboveThreshold)
				.map(Double::floatValue)
				.subscribe(session.getTrackPoints()::setMaxAltitude);

		speedTracker.observeElapsed()
				.subscribe(session::setDuration);

		calorieTracker.observeSteps()
				.subscribe(session::setStepCount);

		elevationTracker.observeSpeed()
				.subscribe(session::setSpeed);

		// Pace is stored on every emission, but averageSpeed is replaced only when the converted
		// speed exceeds it, so it holds the highest value so far.
		elevationTracker.observePace()
				.doOnNext(session::setPace)
				.map(ActiveRunSessionManager::toMetersPerSecond)
				.filter(this::isAboveLimit)
				.subscribe(session::setAverageSpeed);
	}

	public CalorieTracker getCalorieTracker() {
		return calorieTracker;
	}

	public RouteTracker getRouteTracker() {
		return routeTracker;
	}

	public DurationTracker getDurationTracker() {
		return speedTracker;
	}

	public SummaryTracker getSummaryTracker() {
		return summaryTracker;
	}

	public RunSessionEntity getSession() {
		return session;
	}

	public PaceTracker getElevationTracker() {
		return elevationTracker;
	}

	public Observable<State> observeState() {
		return stateRelay;
	}

	/**
	 * Only accuracy is checked: points with an accuracy value of 30 or more never reach the
	 * trackers.
	 */
	public void addPointIfStationary(GeoPoint point, float accuracy) {
		if (accuracy < 30) {
			pointRelay.call(point);
		}
	}

	public void setState(State state) {
		// Only the first CREATED to RUNNING transition stamps movingTime, which the constructor
		// uses to detect a resumed session.
		if (this.state == State.CREATED && state == State.RUNNING) {
			session.setMovingTime(System.currentTimeMillis());
		} else if (state == State.STOPPED || state == State.PAUSED) {
			session.setDistance(System.currentTimeMillis());
		}

		this.state = state;
		stateRelay.call(this.state);
	}
}
