package ch.pelsanix.trails.ui.run.tracking;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.databinding.AbstractActionCardsBinding;
import app.databinding.RunTrackingBinding;
import app.databinding.RunTrackingTabsBinding;
import ch.pelsanix.trails.service.tracking.RunTrackingService;
import ch.pelsanix.trails.ui.run.start.StartRunActivity;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trailsapp.R;
import maps.MapController;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A runner on the tracking screen: slides and taps its buttons, keeps the tracking service running
 * as Android would on the screen's start and stop calls, and feeds GPS fixes to the platform's
 * location manager, each followed by 3 s on the clock. Fixes go north in steps of 0.001 degrees
 * (about 111 m).
 */
public final class RunFlow {

    public final RunTrackingActivity activity;
    public final RunTrackingTabsBinding binding;
    public final RunTrackingBinding data;
    private ServiceController<RunTrackingService> service;
    private double latitude = 47.366;

    private RunFlow(RunTrackingActivity activity) {
        this.activity = activity;
        binding = binding(activity, RunTrackingTabsBinding.class);
        data = binding.runStatsInclude;
    }

    /**
     * An onboarded runner opens the start screen and picks running.
     */
    public static RunFlow freeRun() {
        onboarded();
        StartRunActivity start = Robolectric.buildActivity(StartRunActivity.class).setup().get();
        AbstractActionCardsBinding cards = binding(start, AbstractActionCardsBinding.class);
        cards.thirdCard.performClick();
        return open(shadowOf(start).getNextStartedActivity());
    }

    /**
     * A free run of three fixes (two counted: 111 m) that goes on for the given time and stops:
     * gives the intent of the finish screen.
     */
    public static Intent stoppedRun(Duration running) {
        allowLocation();
        RunFlow run = freeRun();
        run.start();
        run.fixes(3);
        run.wait(running);
        return run.stop();
    }

    public static void allowLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Opens the tracking screen of the intent and waits until it shows the session.
     */
    public static RunFlow open(Intent intent) {
        RunFlow flow = new RunFlow(Robolectric.buildActivity(RunTrackingActivity.class, intent).setup().get());
        assertTrue(idleUntil(() -> flow.duration().length() > 0));
        return flow;
    }

    public void start() {
        slide(data.finishSlide);
        syncService();
    }

    public void pause() {
        slide(data.startSlide);
        syncService();
    }

    public void resume() {
        data.stopButton.performClick();
        syncService();
    }

    /**
     * Stops the run and gives the screen it opens once the run is saved.
     */
    public Intent stop() {
        data.finishButton.performClick();
        syncService();
        assertTrue(idleUntil(() -> activity.isFinishing()));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Feeds that many accurate fixes.
     */
    public void fixes(int count) {
        for (int i = 0; i < count; i++) {
            fix(5);
        }
    }

    /**
     * Feeds the next fix north of the last one.
     */
    public void fix(float accuracy) {
        latitude += 0.001;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(8.541);
        location.setAltitude(410);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(location);
        wait(Duration.ofSeconds(3));
    }

    public void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public boolean serviceRunning() {
        syncService();
        return service != null;
    }

    public String distance() {
        return value(R.id.distance);
    }

    public String duration() {
        return value(R.id.duration);
    }

    private String value(int id) {
        return text(data.getRoot(), id);
    }

    /**
     * The value shown in the block of that id (its first child), as the tracking and finish
     * screens lay out their figures.
     */
    public static String text(View root, int id) {
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getText().toString();
    }

    public static MapController mapOf(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                return ((MapFragment) fragment).getMap();
            }
        }
        return null;
    }

    /**
     * The first binding of the given type on the screen.
     */
    public static <T extends ViewDataBinding> T binding(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends ViewDataBinding> T find(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        T found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /**
     * Starts or ends the service as the screen asked.
     */
    private void syncService() {
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(app()).getNextStoppedService() != null && service != null) {
            service.destroy();
            service = null;
        }
        Intent started = shadowOf(app()).getNextStartedService();
        if (started != null && service == null) {
            service = Robolectric.buildService(RunTrackingService.class, started).create().startCommand(0, 1);
        }
    }

    /**
     * Drags the slide button's knob from its start to its end.
     */
    private static void slide(View button) {
        long now = SystemClock.uptimeMillis();
        float y = button.getHeight() / 2f;
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, button.getWidth(), y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, button.getWidth(), y, 0));
    }
}
