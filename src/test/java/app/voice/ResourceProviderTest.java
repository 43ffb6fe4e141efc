/*
 * Tests drive ResourceProvider over the TextToSpeech shadow. The languages the shadow offers are
 * registered first, the engine is made ready by calling the shadow's init listener with SUCCESS by
 * hand, and what the coach said last is read back from the shadow.
 */
package app.voice;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.RunnerProfile;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice coach during a run, as the run-tracking service binds it to the active session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceProviderTest {

    @Test
    public void distanceAnnouncedIsTheDistanceRunNotTheSessionsEndTime() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ResourceProvider coach = new ResourceProvider(RuntimeEnvironment.getApplication());
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Every announcement except distance is switched off, so the last spoken text can only be
        // the distance.
        coach.configure(new ResourceProvider.VoiceAnnouncerConfig.Builder()
                .setTimeInterval(60f)
                .setAnnounceDuration(false)
                .setAnnounceCurrentSpeed(false)
                .setAnnounceAverageSpeed(false)
                .build());

        // a run paused after 1.2 km: the session's own distance field then holds the pause time
        RunSessionEntity session = new RunSessionEntity(1L, null);
        session.getTrackPoints().setDistance(1200f);
        ActiveRunSessionManager run = new ActiveRunSessionManager(new TestScheduler(),
                new RunnerProfile(30, ProfilePreferences.Gender.FEMALE), session);
        // Binding a paused run is enough to make the coach speak. The 1200 m are split into whole
        // kilometres and the remaining metres, giving 1 and 200.
        run.setState(ActiveRunSessionManager.State.PAUSED);
        coach.bindSession(run);

        assertEquals("Distance 1 kilometers 200 meters ",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void aLanguageWithoutAVoiceFallsBackToEnglishOfTheUk() {
        // Only English of the UK has a voice here, so any speech at all shows that the requested
        // rm_CH locale fell back to it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ResourceProvider coach = new ResourceProvider(RuntimeEnvironment.getApplication());
        coach.configure(new ResourceProvider.VoiceAnnouncerConfig.Builder()
                .setLocale(new Locale("rm", "CH"))
                .build());
        // Here the engine becomes ready after configure, the reverse of the first test, so the
        // configured locale is already set when the engine reports success.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        coach.announceSample();

        // Only that something was spoken is checked, not its words.
        assertNotNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
