package ch.pelsanix.trails.support;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ch.pelsanix.trails.TrailsApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app-level tests share. The app talks to the stand-in server at the api_base_url
 * setting (localhost:8737), so tests that need it start it there: run such tests one build at a
 * time on a machine.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static TrailsApplication app() {
        return (TrailsApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Marks the profile as onboarded, so that home does not open the welcome screens.
     */
    public static void onboarded() {
        TrailsApplication.getComponentFrom(app()).getProfilePreferences().isOnboardingCompleted().set(true);
    }

    /**
     * Runs the main looper, giving the io threads time, until the condition holds or 5 s pass.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
