/*
 * Checks the profile tab and the screens reached from it, with no server involved. Each test
 * builds its activity directly through createIntent. tapAndGetStarted taps a view by its visible
 * text and returns the intent Robolectric recorded as started next, so every assertion reads the
 * intent of its own tap. The switch tests first assert the preference values and then build the
 * screen again to check that it shows them. All tests read the same preferences object from the
 * app component.
 */
package ch.pelsanix.trails.ui.settings;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.SimpleListEntriesBinding;
import app.databinding.SwitchBinding;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;
import ch.pelsanix.trails.ui.settings.contact.ContactActivity;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageActivity;
import ch.pelsanix.trails.ui.settings.edit.EditProfileActivity;
import ch.pelsanix.trails.ui.settings.list.SettingsListActivity;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewActivity;
import ch.pelsanix.trails.ui.settings.tracking.TrackingPreferenceActivity;
import ch.pelsanix.trails.ui.settings.voice.VoiceCoachPreferenceActivity;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.support.ScreenInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab and the settings reached from it: each entry opens its screen; the settings
 * list and the tracking consent keep their switches in the profile preferences; contact hands its
 * number and address to the dialer and a mail app.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileOverviewTest {

    /**
     * The same preferences the settings screens write, so a tap can be checked here without
     * reading any view.
     */
    private final ProfilePreferences profile = app().getComponent().getProfilePreferences();

    @Test
    public void profileTabEntriesOpenTheirScreens() {
        // Only this test marks the app onboarded; the settings, consent and contact screens are
        // built without it.
        onboarded();
        Activity overview = Robolectric.buildActivity(ProfileOverviewActivity.class,
                ProfileOverviewActivity.createIntent(app())).setup().get();

        assertEquals(EditProfileActivity.class.getName(), tapAndGetStarted(overview, "Profile data").getComponent().getClassName());
        assertEquals(SettingsListActivity.class.getName(), tapAndGetStarted(overview, "Settings").getComponent().getClassName());
        Intent plus = tapAndGetStarted(overview, "Connect Plus");
        assertEquals(PelsanixPlusConnectActivity.class.getName(), plus.getComponent().getClassName());
        // The Connect Plus screen is told through its COMING_FROM extra that it was opened from
        // the menu.
        assertEquals("MENU", plus.getStringExtra("COMING_FROM"));
        // News and Help are checked only by their pageName extra; About is checked for both its
        // target class and its page name.
        assertEquals("news", tapAndGetStarted(overview, "News").getStringExtra("pageName"));
        assertEquals("help", tapAndGetStarted(overview, "Help").getStringExtra("pageName"));
        Intent about = tapAndGetStarted(overview, "About");
        assertEquals(ContentPageActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("about", about.getStringExtra("pageName"));
        assertEquals(ContactActivity.class.getName(), tapAndGetStarted(overview, "Contact").getComponent().getClassName());
    }

    @Test
    public void settingsListKeepsItsSwitchesAndOpensVoiceCoachAndTrackingConsent() {
        Activity settings = Robolectric.buildActivity(SettingsListActivity.class,
                SettingsListActivity.createIntent(app())).setup().get();
        // These assertions pin the defaults of a fresh app: both switches start enabled.
        assertTrue(profile.isPushEnabled().get());
        assertTrue(profile.isGoogleFitEnabled().get());

        // After the push tap, Google Fit is checked again to show that one switch does not change
        // the other.
        tap(settings, "Push notifications");
        assertFalse(profile.isPushEnabled().get());
        assertTrue(profile.isGoogleFitEnabled().get());
        tap(settings, "Google Fit");
        assertFalse(profile.isGoogleFitEnabled().get());

        // A newly built instance must show both switches off, so their state comes from the
        // preferences and not from the first activity.
        SimpleListEntriesBinding again = bindingOf(Robolectric.buildActivity(SettingsListActivity.class,
                SettingsListActivity.createIntent(app())).setup().get());
        assertFalse(again.firstSwitch.isChecked());
        assertFalse(again.secondSwitch.isChecked());

        // The first settings instance is used again for the navigation taps; building a second one
        // does not change where its entries lead.
        assertEquals(VoiceCoachPreferenceActivity.class.getName(), tapAndGetStarted(settings, "Voice coach").getComponent().getClassName());
        assertEquals(TrackingPreferenceActivity.class.getName(), tapAndGetStarted(settings, "Data and tracking").getComponent().getClassName());
    }

    @Test
    public void trackingConsentIsStoredAndItsButtonOpensTheTerms() {
        Activity consent = Robolectric.buildActivity(TrackingPreferenceActivity.class,
                TrackingPreferenceActivity.createIntent(app())).setup().get();
        SwitchBinding binding = bindingOf(consent);
        // Tracking consent starts enabled in a fresh app.
        assertTrue(binding.switchView.isChecked());

        // The click alone changes the stored value, with no separate save step before the
        // assertion.
        binding.switchView.performClick();
        assertFalse(profile.isTrackingEnabled().get());
        SwitchBinding again = bindingOf(Robolectric.buildActivity(TrackingPreferenceActivity.class,
                TrackingPreferenceActivity.createIntent(app())).setup().get());
        assertFalse(again.switchView.isChecked());

        // The link to the terms is tapped on the first consent screen, not on the one built to
        // check the switch.
        assertEquals("terms", tapAndGetStarted(consent, "More information").getStringExtra("pageName"));
    }

    @Test
    public void contactDialsTheEmergencyNumberAndWritesTheMail() {
        Activity contact = Robolectric.buildActivity(ContactActivity.class, ContactActivity.createIntent(app())).setup().get();

        // The dial and mail entries are found by the very text they show, the number and the
        // address, and both reach their intents as tel: and mailto: data.
        Intent dial = tapAndGetStarted(contact, "144");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:144", dial.getDataString());
        Intent mail = tapAndGetStarted(contact, "info@example.org");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@example.org", mail.getDataString());
    }

    /**
     * Taps the view showing the given text and returns the intent the activity started next, as
     * recorded by Robolectric's shadow (null if the tap started nothing).
     */
    private static Intent tapAndGetStarted(Activity activity, String text) {
        tap(activity, text);
        return shadowOf(activity).getNextStartedActivity();
    }
}
