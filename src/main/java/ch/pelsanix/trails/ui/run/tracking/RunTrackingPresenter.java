/*
 * Drives the tracking screen by turning an active run session into view model values and turning
 * user clicks into session state changes. The activity calls startTracking, which checks location
 * accuracy. For every session the holder emits, it then stores the session manager and subscribes
 * to clicks, session state, the stored route and track points, and the live sensor streams. State
 * changes pass through one chain that saves or clears the session, starts or stops the background
 * tracking service, toggles the follow-camera flag and sets the displayed tracking state. A reset
 * rebuilds the navigation back stack.
 */
package ch.pelsanix.trails.ui.run.tracking;

import maps.CameraUpdate;
import maps.CameraUpdates;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.ActiveRunSessionHolder;
import app.di.RunSessionSubcomponent;
import app.ui.base.BasePresenter;
import app.view.clicks.ClickEvent;

import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.service.tracking.LocationAccuracyMonitor;
import ch.pelsanix.trails.service.tracking.RunTrackingService;
import ch.pelsanix.trails.ui.home.HomeActivity;
import ch.pelsanix.trails.ui.run.finish.FinishRunActivity;
import ch.pelsanix.trails.ui.run.gait.GaitPickerActivity;
import ch.pelsanix.trails.ui.run.start.StartRunActivity;
import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;

import geo.GeoPoint;

import track.TrackSegment;

import rx.Observable;

import schedulers.RxSchedulers;

import androidx.core.util.Pair;

import route.model.PlaceResult;
import route.model.Trail;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presents the {@link RunTrackingActivity}.
 */
public class RunTrackingPresenter extends BasePresenter {

    /**
     * Created together with the presenter and shared with the activity through getViewModel; the
     * activity binds and observes it.
     */
    @NonNull
    private RunTrackingViewModel viewModel = new RunTrackingViewModel();
    @Nullable
    private Task<LocationSettingsResponse> locationSettingsTask;
    /**
     * Null until attachSession runs. The activity reads it directly, and the click handlers
     * dereference it, so those handlers are subscribed only after it is set.
     */
    @SuppressWarnings("WeakerAccess")
    ActiveRunSessionManager runSessionManager;
    /**
     * This field and the three injected fields below are filled by
     * RunTrackingPresenterMembersInjector when inject runs.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    LocationProvider locationSource;
    @SuppressWarnings("WeakerAccess")
    @Inject
    TrailsRepository trailRepository;
    @SuppressWarnings("WeakerAccess")
    @Inject
    LocationAccuracyMonitor trackingServiceProvider;
    @SuppressWarnings("WeakerAccess")
    @Inject
    ActiveRunSessionHolder runSessionRepository;

    /**
     * Does nothing without a context. The locating flag is raised before the settings check and
     * lowered by onLocationResult only when location is usable. Every session the holder emits
     * goes through attachSession on the main thread, so a new session runs all subscriptions
     * again.
     */
    public void startTracking() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        viewModel.getLocating().set(true);
        locationSettingsTask = trackingServiceProvider.checkAccuracy(context.getApplicationContext());
        locationSettingsTask.addOnCompleteListener(this::onLocationResult);

        addSubscription(runSessionRepository
            .observeSession()
            .map(RunSessionSubcomponent::getActiveRunSessionManager)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::attachSession));
    }

    /**
     * Reads the current state once (take(1) comes before the filter) and restarts the tracking
     * service only when that state is RUNNING. Before a session is attached, it does nothing. The
     * activity calls it once location permissions are granted.
     */
    void refreshSession() {
        if (runSessionManager != null) {
            addSubscription(runSessionManager.observeState()
                .take(1)
                .filter(RunTrackingPresenter::isRunning)
                .subscribe(this::restartServices));
        }
    }

    /**
     * The RESET state reaches onSessionStateChanged, which stops the service, clears the session
     * and navigates back.
     */
    void resetRun() {
        if (runSessionManager != null) {
            runSessionManager.setState(ActiveRunSessionManager.State.RESET);
        }
    }

    @Override
    public void inject() {
        super.inject();
        getAppComponent().inject(this);
    }

    @NonNull
    RunTrackingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The manager is stored first because every subscribe step below reads the field.
     */
    private void attachSession(@NonNull ActiveRunSessionManager runSessionManager) {
        this.runSessionManager = runSessionManager;
        subscribeToUiEvents();
        subscribeToSession(runSessionManager.getSession());
        subscribeToSensors();
        subscribeToCommands();
    }

    /**
     * When this screen is the task root, the back stack is rebuilt in this order: home, start run,
     * then trail map, overview and details (only when both trail and place are known), then the
     * gait picker and a fresh tracking screen with up enabled. The current activity finishes
     * before that stack starts. Otherwise the activity is only recreated. Without an Activity
     * context, nothing happens.
     */
    private void navigateBackToHome(@Nullable Trail trail, @Nullable PlaceResult place) {
        Context context = getContext();
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity)context;

        if (activity.isTaskRoot()) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(HomeActivity.newIntent(context));
            stackBuilder.addNextIntent(StartRunActivity.createIntent(context));
            if (trail != null && place != null) {
                stackBuilder.addNextIntent(TrailsMapActivity.createIntent(context));
                stackBuilder.addNextIntent(TrailsOverviewActivity.createIntent(context, place.getName().get(Locale.getDefault()), place.getId()));
                stackBuilder.addNextIntent(TrailDetailsActivity.createIntent(context, place.getId(), trail.getId()));
            }
            stackBuilder.addNextIntent(GaitPickerActivity.createIntent(context));
            stackBuilder.addNextIntent(RunTrackingActivity.createIntent(context, true));

            finishActivity();
            stackBuilder.startActivities();
        } else {
            activity.recreate();
        }
    }

    /**
     * Centers the map on the location at a fixed zoom of 16.
     */
    private void updateMapCamera(Location location) {
        CameraUpdate update = CameraUpdates.newLatLngZoom(
            new LatLng(location.getLatitude(), location.getLongitude()), 16f);
        viewModel.getCameraUpdate().set(update);
    }

    private static Boolean isTrailPresent(@Nullable Trail trail) {
        return trail != null;
    }

    private void updateRouteColor(Trail trail) {
        viewModel.getRouteColor().set(trail.getColor());
    }

    /**
     * Frames the whole route with 20 px padding by bounding all of its points. The camera update
     * is set before the route, so the activity moves the camera before it draws.
     * LatLngBounds.Builder.build throws IllegalStateException when no point has been included.
     */
    private void showRoute(List<LatLng> points) {

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();

        viewModel.getCameraUpdate().set(CameraUpdates.newLatLngBounds(bounds, 20));
        viewModel.getRoute().set(points);
    }

    /**
     * Identity conversion so that flatMapIterable can emit the route points one by one.
     */
    private static Iterable<GeoPoint> toIterable(List<GeoPoint> geoPoints) {
        return geoPoints;
    }

    private static LatLng toLatLng(GeoPoint geoPoint) {
        return new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    private static LatLng toLatLngPoint(GeoPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private void setDuration(Long milliseconds) {
        viewModel.getDurationText().setValue(milliseconds);
    }

    private void setCurrentLocation(LatLng currentLocation) {
        viewModel.getCurrentLocation().set(currentLocation);
    }

    private void setDistance(Float kilometers) {
        viewModel.getDistanceText().setValue(kilometers);
    }

    /**
     * Converts meters to kilometers, e.g. 2500 m becomes 2.5.
     */
    private static Float toKilometers(TrackSegment point) {
        return point.getDistance() / 1000f;
    }

    /**
     * Meters per second times 3.6 gives km/h, e.g. 2.5 m/s is shown as 9.
     */
    private void setCurrentSpeed(Float metersPerSecond) {
        viewModel.getSpeedText().setValue(metersPerSecond * 3.6F);
    }

    private void setPace(Float paceSpeed) {
        viewModel.getPaceText().setValue(paceSpeed);
    }

    private void setElevation(Float elevation) {
        viewModel.getAltitudeText().setValue(elevation);
    }

    private void setSteps(Integer calories) {
        viewModel.getCaloriesText().setValue(calories);
    }

    /**
     * Drops the follow-camera flag as soon as start is clicked, before the RUNNING state arrives.
     */
    private void clearTrackingActive(ClickEvent click) {
        getViewModel().getFollowCamera().set(false);
    }

    /**
     * This handler and the three state setters below assume attachSession has already stored the
     * manager; they are subscribed only from there.
     */
    private void startRun(ClickEvent click) {
        runSessionManager.setState(ActiveRunSessionManager.State.RUNNING);
    }

    private void pauseRun(ClickEvent click) {
        runSessionManager.setState(ActiveRunSessionManager.State.PAUSED);
    }

    private void resumeRun(ClickEvent click) {
        runSessionManager.setState(ActiveRunSessionManager.State.RUNNING);
    }

    private void stopRun(ClickEvent click) {
        runSessionManager.setState(ActiveRunSessionManager.State.STOPPED);
    }

    /**
     * Opens the finish screen for this session's id, and closes the tracking activity when the
     * context is one.
     */
    private void openFinishScreen() {
        Context context = getContext();
        if (context != null) {
            context.startActivity(FinishRunActivity.createIntent(context, runSessionManager.getSession().getSessionId()));
            if (context instanceof Activity) {
                ((Activity)context).finish();
            }
        }
    }

    /**
     * A missing trail yields a single null place, so the reset chain still emits one pair and
     * navigation proceeds without the trail screens.
     */
    private Observable<PlaceResult> loadTrailDetails(@Nullable Trail trail) {
        return trail == null
            ? Observable.just(null)
            : trailRepository.getPlace(trail.getPlaceId()).toObservable();
    }

    /**
     * The click is only a trigger; each trigger fetches the last known location again.
     */
    private Observable<Location> loadLocations(ClickEvent click) {
        return locationSource.getLastKnownLocation();
    }

    /**
     * Start clicks first clear the follow-camera flag and then set RUNNING. For each state, the
     * steps run in order: side effects in onSessionStateChanged, then the follow-camera flag, then
     * service and persistence work in mapStateToTracking, and finally the displayed tracking
     * state. The state chain has no observeOn, so it runs on the thread where the manager emits.
     */
    private void subscribeToUiEvents() {
        // Listen purely to the UI.
        addSubscription(viewModel.getStartClicks()
            .doOnNext(this::clearTrackingActive)
            .subscribe(this::startRun));
        addSubscription(viewModel.getPauseClicks()
            .subscribe(this::pauseRun));
        addSubscription(viewModel.getResumeClicks()
            .subscribe(this::resumeRun));
        addSubscription(viewModel.getStopClicks()
            .subscribe(this::stopRun));

        // Map session state changes to the ViewModel.
        addSubscription(runSessionManager.observeState()
            .doOnNext(this::onSessionStateChanged)
            .doOnNext(this::updateTrackingFlag)
            .map(this::mapStateToTracking)
            .subscribe(this::setTrackingState));
    }

    /**
     * On STOPPED, the session is saved and the finish screen opens on the main thread once the
     * save completes; this save is subscribed before mapStateToTracking closes the session for the
     * same state. On RESET, the service stops, the stored session is cleared, and the session's
     * trail is looked up (null when none is emitted) and paired with its place before navigating
     * back. Errors in that chain are only logged.
     */
    private void onSessionStateChanged(ActiveRunSessionManager.State state) {
        if (state == ActiveRunSessionManager.State.STOPPED) {
            runSessionRepository.saveSession()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::openFinishScreen);

        } else if (state == ActiveRunSessionManager.State.RESET) {
            stopTrackingService();

            addSubscription(runSessionRepository
                .clearSession()
                .andThen(trailRepository.getTrail(runSessionManager.getSession().getTrailName()).firstOrDefault(null))
                .flatMap(
                    this::loadTrailDetails,
                    Pair::new)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onTrailLoaded, RunTrackingPresenter::logError));
        }
    }

    /**
     * True only for STOPPED and CREATED. The activity uses it to decide whether back needs
     * confirmation and whether the close button shows.
     */
    private void updateTrackingFlag(ActiveRunSessionManager.State state) {
        viewModel.getFollowCamera().set(state == ActiveRunSessionManager.State.STOPPED
            || state == ActiveRunSessionManager.State.CREATED);
    }

    /**
     * Also performs the service side effects, so it runs exactly once per state. RUNNING starts
     * the service. PAUSED stops it and saves the session, logging any error. STOPPED stops it and
     * closes the session. CREATED, RESET and any other state are shown as stopped.
     */
    private RunTrackingViewModel.TrackingState mapStateToTracking(ActiveRunSessionManager.State state) {
        switch (state) {
            case CREATED:
                return RunTrackingViewModel.TrackingState.STOPPED;
            case RUNNING:
                startTrackingService();
                return RunTrackingViewModel.TrackingState.RUNNING;
            case PAUSED:
                stopTrackingService();
                runSessionRepository.saveSession().subscribe(() -> { }, RunTrackingPresenter::logError);
                return RunTrackingViewModel.TrackingState.PAUSED;
            case STOPPED:
                stopTrackingService();
                runSessionRepository.closeSession();
                return RunTrackingViewModel.TrackingState.STOPPED;
            default:
                return RunTrackingViewModel.TrackingState.STOPPED;
        }
    }

    private void setTrackingState(RunTrackingViewModel.TrackingState trackingState) {
        viewModel.getTrackingState().set(trackingState);
    }

    private static void logError(Throwable throwable) {
        Log.e("BasePresenter", "exception on init run session controls", throwable);
    }

    private static Boolean isRunning(ActiveRunSessionManager.State state) {
        return state == ActiveRunSessionManager.State.RUNNING;
    }

    /**
     * Stops the service and then starts it again, so a running session continues with a freshly
     * started service.
     */
    private void restartServices(ActiveRunSessionManager.State state) {
        stopTrackingService();
        startTrackingService();
    }

    /**
     * getResult rethrows a failed check as ApiException. A failure, like a null result, keeps
     * locating on; otherwise locating stays on only while the settings report location as
     * unusable.
     */
    private void onLocationResult(Task<LocationSettingsResponse> locationSettingsResultTask) {
        try {
            LocationSettingsResponse result = locationSettingsResultTask.getResult(ApiException.class);
            if (result != null) {
                viewModel.getLocating().set(!result.getLocationSettingsStates().isLocationUsable());
            } else {
                viewModel.getLocating().set(true);
            }
        } catch (ApiException exception) {
            Log.d("BasePresenter", "Location request failed: " + exception.getLocalizedMessage());
            viewModel.getLocating().set(true);
        }
    }


    private void stopTrackingService() {
        Context context = getContext();
        if (context != null) {
            context.stopService(RunTrackingService.createIntent(context));
        }
    }

    private void startTrackingService() {
        Context context = getContext();
        if (context != null) {
            context.startService(RunTrackingService.createIntent(context));
        }
    }

    /**
     * The first element is the trail, or null when none was found; the second is its place, which
     * is null without a trail.
     */
    private void onTrailLoaded(Pair<Trail, PlaceResult> exportResult) {
        navigateBackToHome(exportResult.first, exportResult.second);
    }

    /**
     * Each stream starts with zero so that its field shows 0 before the first reading, and each is
     * switched to the main thread before it touches the view model. Track points become the
     * current location, which the activity appends to the live trail.
     */
    private void subscribeToSensors() {
        addSubscription(runSessionManager.getDurationTracker().observeDuration()
            .startWith(0L)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::setDuration));

        addSubscription(runSessionManager.getRouteTracker().observeTrackPoints()
            .map(TrackSegment::getLocation)
            .map(RunTrackingPresenter::toLatLngPoint)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::setCurrentLocation));
        addSubscription(runSessionManager.getRouteTracker().observeDistance()
            .map(RunTrackingPresenter::toKilometers)
            .startWith(0f)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::setDistance));
        addSubscription(runSessionManager.getElevationTracker().observeSpeed()
            .startWith(0f)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::setCurrentSpeed));
        addSubscription(runSessionManager.getSummaryTracker().observePace()
            .startWith(0f)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::setPace));
        addSubscription(runSessionManager.getSummaryTracker().observeElevation()
            .startWith(0f)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::setElevation));
        addSubscription(runSessionManager.getCalorieTracker().observeCalories()
            .startWith(0)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(this::setSteps));
    }

    /**
     * Null trails are filtered out. The route color is set before the points are collected and
     * converted, so showRoute draws in the matching color.
     */
    private void subscribeToSession(RunSessionEntity session) {
        // Show the route of the selected trail, if any.
        if (session.getTrailName() != null) {
            addSubscription(trailRepository.getTrail(session.getTrailName())
                .filter(RunTrackingPresenter::isTrailPresent)
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(this::updateRouteColor)
                .map(Trail::getRoutePoints)
                .flatMapIterable(RunTrackingPresenter::toIterable)
                .map(RunTrackingPresenter::toLatLng)
                .toList()
                .subscribe(this::showRoute));
        }

        // Without a trail, center the map on the last known location right away.
        Observable<ClickEvent> locationTrigger = (session.getTrailName() == null)
            ? Observable.just(new ClickEvent())
            : Observable.empty();

        // Save clicks recenter the map on the last known location at any time; concat puts the
        // immediate trigger, when present, ahead of them.
        addSubscription(Observable.concat(locationTrigger, viewModel.getSaveClicks())
            .flatMap(this::loadLocations)
            .subscribe(this::updateMapCamera)
        );

        // Stored points are replayed into the current location one at a time, so the activity's
        // listener rebuilds the live trail for a resumed session. The first point is set from its
        // position before the loop sets every point from its location.
        List<TrackSegment> points = session.getTrackPoints().getPoints();
        if (!points.isEmpty()) {
            viewModel.getCurrentLocation().set(new LatLng(points.get(0).getPosition().getLatitude(), points.get(0).getPosition().getLongitude()));
        }
        for (TrackSegment point : points) {
            GeoPoint geoPoint = point.getLocation();
            viewModel.getCurrentLocation().set(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
        }
    }

    /**
     * Shares the four click streams with the activity, which highlights the matching card; here
     * the chosen gait is written to the session.
     */
    private void subscribeToCommands() {
        addSubscription(viewModel.getFinishClicks().subscribe(this::selectRunningGait));
        addSubscription(viewModel.getLapClicks().subscribe(this::selectNordicGait));
        addSubscription(viewModel.getDiscardClicks().subscribe(this::selectWalkingGait));
        addSubscription(viewModel.getShareClicks().subscribe(this::selectStrollingGait));
    }

    private void selectRunningGait(ClickEvent click) {
        runSessionManager.getSession().setGait(RunSessionEntity.Gait.RUNNING);
    }

    private void selectNordicGait(ClickEvent click) {
        runSessionManager.getSession().setGait(RunSessionEntity.Gait.NORDIC_WALKING);
    }

    private void selectWalkingGait(ClickEvent click) {
        runSessionManager.getSession().setGait(RunSessionEntity.Gait.WALKING);
    }

    private void selectStrollingGait(ClickEvent click) {
        runSessionManager.getSession().setGait(RunSessionEntity.Gait.STROLLING);
    }
}
