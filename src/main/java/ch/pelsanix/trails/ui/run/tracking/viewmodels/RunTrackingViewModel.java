/*
 * Holds the observable state of a run-tracking screen for data binding: formatted text holders for
 * steps, distance, speed, calories, pace and altitude; map fields for the route, the current
 * location, the route color and camera updates; and one PublishRelay per button, into which views
 * push click events for other code to subscribe to. The tracking state starts at STOPPED, and a
 * callback registered in the constructor keeps the running flag in step with it. Each formatter
 * subclass of FormattedValue installs its formatting function once, in its own constructor.
 */
package ch.pelsanix.trails.ui.run.tracking.viewmodels;

import android.graphics.Color;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import ch.pelsanix.trails.ui.shared.vo.FormattedValue;

import app.view.clicks.ClickEvent;

import com.google.android.gms.maps.model.LatLng;

import util.DurationFormat;

import java.util.List;
import java.util.Locale;

public class RunTrackingViewModel {

    /**
     * States of a tracking session; only RUNNING makes the derived running flag true.
     */
    public enum TrackingState { RUNNING, STOPPED, PAUSED }

    /**
     * Final, so every getter hands out the same holder for the life of the view model; callers set
     * values on it rather than replacing it.
     */
    private final LongFormatter stepsText     = new LongFormatter();
    private final FloatFormatter distanceText  = new FloatFormatter();
    private final FloatFormatter speedText     = new FloatFormatter();
    private final IntFormatter caloriesText    = new IntFormatter();
    private final FloatFormatter paceText      = new FloatFormatter();
    private final FloatFormatter altitudeText  = new FloatFormatter();

    private final ObservableField<maps.CameraUpdate> cameraUpdate = new ObservableField<>();

    private final ObservableBoolean followCamera = new ObservableBoolean();

    /**
     * A PublishRelay forwards each click only to the subscribers present at that moment, so a
     * click made before anyone subscribes is dropped. Relays have no terminal events, so they keep
     * delivering after any number of clicks.
     */
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> startClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> pauseClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> resumeClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> stopClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> finishClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> lapClicks = com.jakewharton.rxrelay.PublishRelay.create();

    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> discardClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> shareClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private final com.jakewharton.rxrelay.PublishRelay<ClickEvent> saveClicks = com.jakewharton.rxrelay.PublishRelay.create();

    /**
     * Starts at STOPPED, which agrees with running's initial false, so both are consistent before
     * the first change.
     */
    private final ObservableField<TrackingState> trackingState = new ObservableField<>(TrackingState.STOPPED);

    private final ObservableBoolean locating  = new ObservableBoolean();

    private final ObservableBoolean running = new ObservableBoolean();

    public RunTrackingViewModel() {
        // Recomputes running on each change notification: RUNNING gives true, and PAUSED or
        // STOPPED give false. ObservableField.set notifies only when the new value differs from
        // the current one, so setting the same state twice does not fire this.
        trackingState.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                running.set(trackingState.get() == TrackingState.RUNNING);
            }
        });
    }

    /**
     * Although declared below the constructor, these initializers run before its body, as all
     * field initializers do; route and currentLocation hold null until something sets them.
     */
    private final ObservableField<List<LatLng>> route = new ObservableField<>();
    private final ObservableField<LatLng> currentLocation = new ObservableField<>();
    /**
     * The route color stays Color.BLACK until a caller sets another ARGB int.
     */
    private final ObservableInt routeColor   = new ObservableInt(Color.BLACK);

    public IntFormatter getCaloriesText() { return caloriesText; }

    public ObservableField<maps.CameraUpdate> getCameraUpdate() { return cameraUpdate; }

    public ObservableField<LatLng> getCurrentLocation() { return currentLocation; }

    public FloatFormatter getDistanceText() { return distanceText; }

    public LongFormatter getStepsText() { return stepsText; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getSaveClicks() { return saveClicks; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getLapClicks() { return lapClicks; }

    public FloatFormatter getAltitudeText() { return altitudeText; }

    public FloatFormatter getPaceText() { return paceText; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getPauseClicks() { return pauseClicks; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getResumeClicks() { return resumeClicks; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getFinishClicks() { return finishClicks; }

    public FloatFormatter getSpeedText() { return speedText; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getStartClicks() { return startClicks; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getStopClicks() { return stopClicks; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getShareClicks() { return shareClicks; }

    public ObservableField<TrackingState> getTrackingState() { return trackingState; }

    public ObservableInt getRouteColor() { return routeColor; }

    public ObservableField<List<LatLng>> getRoute() { return route; }

    public ObservableBoolean getFollowCamera() { return followCamera; }

    public com.jakewharton.rxrelay.PublishRelay<ClickEvent> getDiscardClicks() { return discardClicks; }

    public ObservableBoolean getLocating() { return locating; }

    public LongFormatter getDurationText() { return stepsText; }

    public LongFormatter getDuration() { return stepsText; }

    public FloatFormatter getDistance() { return distanceText; }

    public FloatFormatter getSpeed() { return speedText; }

    public IntFormatter getCalories() { return caloriesText; }

    public FloatFormatter getPace() { return paceText; }

    public FloatFormatter getElapsed() { return altitudeText; }

    public ObservableBoolean getRunning() { return running; }

    /**
     * Formats with %d in the default locale and without grouping, so 1234 becomes "1234".
     */
    public static class IntFormatter extends FormattedValue<Integer, CharSequence> {
        IntFormatter() {
            setFormatter(value -> formatText(value));
        }

        private static CharSequence formatText(Integer value) {
            return String.format(Locale.getDefault(), "%d", value);
        }
    }

    public static class FloatFormatter extends FormattedValue<Float, CharSequence> {
        FloatFormatter() {
            setFormatter(value -> formatText(value));
        }

        private static CharSequence formatText(Float value) {
            // %.2f rounds to two decimals using the default locale's separator: 3.14159f becomes
            // "3.14" in an English locale and "3,14" in a German one.
            return String.format(Locale.getDefault(), "%.2f", value);
        }
    }

    public static class LongFormatter extends FormattedValue<Long, CharSequence> {
        LongFormatter() {
            // Long values are rendered by DurationFormat.format rather than as plain numbers.
            setFormatter(DurationFormat::format);
        }
    }
}
