package ch.pelsanix.trails.ui.settings;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.ActionButtonBinding;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.onboarding.OnboardingDataActivity;
import ch.pelsanix.trails.ui.settings.edit.EditProfileActivity;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewActivity;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.support.ScreenInput.enterText;
import static ch.pelsanix.trails.support.ScreenInput.pickItem;
import static ch.pelsanix.trails.support.ScreenInput.pickNumber;
import static ch.pelsanix.trails.support.ScreenInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit profile, opened from the profile tab, for a profile that onboarding registered with the
 * stand-in server: the edits are stored, read back, and leaving sends them to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private StandInServer server;
    /**
     * Taken from the app component, so these are the same preferences the screens write and the
     * tests read back.
     */
    private final ProfilePreferences profile = app().getComponent().getProfilePreferences();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        onboarded();
        tap(Robolectric.buildActivity(OnboardingDataActivity.class).setup().get(), "Skip");
        // The user id is read inside the lambda, so each poll uses the id as stored at that
        // moment. The wait confirms that the registration started by the skip reached the server.
        assertTrue(idleUntil(() -> server.getUser(profile.getUserId().get()) != null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedProfileReadsBackAndItsUpdateReachesTheServer() {
        Activity overview = Robolectric.buildActivity(ProfileOverviewActivity.class,
                ProfileOverviewActivity.createIntent(app())).setup().get();
        tap(overview, "Profile data");
        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup();
        ActionButtonBinding binding = bindingOf(edit.get());

        // The binding fields are used as named. 64 is shown as "64 kg" on labelSix but sent as
        // stepGoal, and 168 is checked only in the preferences, not on screen.
        enterText(binding.labelFour, "Anna");
        pickNumber(binding.labelSix, 64);
        pickNumber(binding.labelThree, 168);
        // Item index 1 is sent as "female" and shown as "Female" when read back.
        pickItem(binding.labelTwo, 1);
        // Only a year is picked, and the update carries that year's first of January,
        // "1988-01-01".
        pickNumber(binding.labelOne, 1988);
        // The server and the preferences are checked only after the activity has been paused,
        // stopped and destroyed, that is, after leaving the screen.
        edit.pause().stop().destroy();

        // The wait ends once the server has recorded exactly one update, and index 0 is then that
        // update.
        assertTrue(idleUntil(() -> server.getProfileUpdates().size() == 1));
        JsonObject update = server.getProfileUpdates().get(0);
        assertEquals(profile.getUserId().get(), update.get("userId").getAsString());
        assertEquals(64, update.get("stepGoal").getAsInt());
        assertEquals(168, update.get("height").getAsInt());
        assertEquals("female", update.get("gender").getAsString());
        assertEquals("1988-01-01", update.get("birthdate").getAsString());

        // A fresh instance shows what was stored, not state left in the destroyed activity.
        ActionButtonBinding again = bindingOf(Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createIntent(app())).setup().get());
        assertEquals("Anna", again.labelFour.getText().toString());
        assertEquals("64 kg", again.labelSix.getText().toString());
        assertEquals("Female", again.labelTwo.getText().toString());
        assertEquals("1988", again.labelOne.getText().toString());
        assertEquals(168, (int) profile.getHeightCm().get());
    }

    @Test
    public void withoutTrackingConsentEditsStayOnTheDevice() {
        // Consent is turned off before the screen is built, so the screen starts with tracking
        // already disabled.
        profile.isTrackingEnabled().set(false);
        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createIntent(app())).setup();

        pickNumber(((ActionButtonBinding) bindingOf(edit.get())).labelThree, 175);
        edit.pause().stop().destroy();

        assertEquals(175, (int) profile.getHeightCm().get());
        // assertFalse on idleUntil means no PUT to /users/<id> may appear during the whole wait,
        // so this check always runs until the wait gives up.
        assertFalse(idleUntil(() -> server.countRequests("PUT", "/users/" + profile.getUserId().get()) > 0));
    }
}
