package ch.pelsanix.trails.ui.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import app.databinding.ActionBinding;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.home.HomeActivity;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageActivity;
import databinding.ActivityOnboardingDataBinding;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.support.ScreenInput.pickItem;
import static ch.pelsanix.trails.support.ScreenInput.pickNumber;
import static ch.pelsanix.trails.support.ScreenInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Onboarding as home opens it for a fresh profile: the welcome screen, then the profile data
 * screen, whose Start or Skip registers the profile with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private StandInServer server;
    private ProfilePreferences profile;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        profile = app().getComponent().getProfilePreferences();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFreshProfileIsWelcomedAskedAndRegistered() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent welcomeIntent = shadowOf(home).getNextStartedActivity();
        OnboardingActivity welcome = Robolectric.buildActivity(OnboardingActivity.class, welcomeIntent).setup().get();
        ActionBinding welcomeBinding = bindingOf(welcome);

        // Back on the welcome screen does not finish it, and the subtitle opens the terms page
        // with pageName "terms" and the onboarding flag set.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        welcomeBinding.subtitleText.performClick();
        Intent terms = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ContentPageActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("terms", terms.getStringExtra("pageName"));
        assertTrue(terms.getBooleanExtra("isOnboarding", false));

        welcomeBinding.actionButton.performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(tracked("ON_BOARDING_START"));

        shadowOf(home).receiveResult(welcomeIntent, Activity.RESULT_OK, null);
        OnboardingDataActivity data = Robolectric.buildActivity(OnboardingDataActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ActivityOnboardingDataBinding dataBinding = bindingOf(data);
        // Item 1 of the gender list shows as Female; each number picker gets its value before OK,
        // and the buttons then show the picked values.
        pickItem(dataBinding.genderButton, 1);
        pickNumber(dataBinding.birthdayButton, 1990);
        pickNumber(dataBinding.heightButton, 182);
        pickNumber(dataBinding.weightButton, 74);
        assertEquals("Female", dataBinding.genderButton.getText().toString());
        assertEquals("1990", dataBinding.birthdayButton.getText().toString());

        // Start finishes the screen with RESULT_OK, stores all four fields and registers the user.
        // The server record holds the gender in lower case, the year as 1990-01-01, and 74 under
        // stepGoal.
        tap(data, "Start");

        assertTrue(data.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(data).getResultCode());
        assertEquals(ProfilePreferences.Gender.FEMALE, profile.getGender().get());
        assertEquals(182, (int) profile.getHeightCm().get());
        assertEquals(74, (int) profile.getWeight().get());
        assertEquals(1990, yearOf(profile.getBirthTimestamp().get()));
        JsonObject user = registeredUser();
        assertEquals("female", user.get("gender").getAsString());
        assertEquals(182, user.get("height").getAsInt());
        assertEquals(74, user.get("stepGoal").getAsInt());
        assertEquals("1990-01-01", user.get("birthdate").getAsString());
    }

    @Test
    public void skipRegistersTheStoredProfileAndStartWithUntouchedFieldsStoresTheDefaults() {
        // These values are stored before the screen opens; Skip must keep them and register them
        // as they are.
        profile.getHeightCm().set(190);
        profile.getGender().set(ProfilePreferences.Gender.MALE);

        OnboardingDataActivity skipped = Robolectric.buildActivity(OnboardingDataActivity.class).setup().get();
        tap(skipped, "Skip");

        assertTrue(skipped.isFinishing());
        assertTrue(tracked("ON_BOARDING_SKIP"));
        assertEquals(190, (int) profile.getHeightCm().get());
        assertEquals(ProfilePreferences.Gender.MALE, profile.getGender().get());
        assertEquals(190, registeredUser().get("height").getAsInt());

        // This second data screen has every field left as it is. Start overwrites the stored
        // values with the screen's defaults: neutral, 170 cm, 70 kg and birth year 1985.
        OnboardingDataActivity started = Robolectric.buildActivity(OnboardingDataActivity.class).setup().get();
        tap(started, "Start");

        assertEquals(ProfilePreferences.Gender.NEUTRAL, profile.getGender().get());
        assertEquals(170, (int) profile.getHeightCm().get());
        assertEquals(70, (int) profile.getWeight().get());
        assertEquals(1985, yearOf(profile.getBirthTimestamp().get()));
        // The user already exists from the Skip registration, so registeredUser alone would return
        // at once with the old record. Waiting for the second POST /users makes sure the updated
        // record is read.
        assertTrue(idleUntil(() -> server.countRequests("POST", "/users") == 2));
        assertEquals(170, registeredUser().get("height").getAsInt());
        assertEquals("neutral", registeredUser().get("gender").getAsString());
    }

    /**
     * Waits up to 5 s until the server holds a user under the profile's user id, then fetches it;
     * if none arrives, the wait fails the test.
     */
    private JsonObject registeredUser() {
        assertTrue(idleUntil(() -> server.getUser(profile.getUserId().get()) != null));
        return server.getUser(profile.getUserId().get());
    }

    /**
     * Matches the event name followed by a space at the start of a log message, so
     * ON_BOARDING_START does not match a message for a longer event name such as
     * ON_BOARDING_STARTED.
     */
    private static boolean tracked(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            if (item.msg.startsWith(event + " ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the year of the timestamp, read in the default time zone and calendar.
     */
    private static int yearOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR);
    }
}
