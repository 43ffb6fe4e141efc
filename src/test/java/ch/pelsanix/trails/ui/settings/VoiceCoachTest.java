/*
 * A single test sets every voice coach control on a newly built screen, checks the reminder
 * preferences, and then builds a second instance to see the same values shown. It finally taps the
 * sample announcement on that second instance. Controls are reached by visible text through tap
 * and by view id through pickItem. The seek bar has no id here and is found by a depth-first
 * search for its type. Speech goes to Robolectric's TextToSpeech shadow: the test reports engine
 * initialization itself and then reads the spoken texts and the last parameters.
 */
package ch.pelsanix.trails.ui.settings;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.settings.voice.VoiceCoachPreferenceActivity;
import ch.pelsanix.trailsapp.R;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.ScreenInput.pickItem;
import static ch.pelsanix.trails.support.ScreenInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice coach settings, as opened from the settings list: what is set is kept in the voice
 * coach preferences and shown again, and the sample announcement speaks with it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCoachTest {

    @Test
    public void voiceCoachSettingsPersistAndTheSampleSpeaksWithThem() {
        ProfilePreferences.ReminderPreferences voice = app().getComponent().getProfilePreferences().getReminderPreferences();
        Activity screen = open();

        // This tap turns the coach on; the other controls are set after it.
        tap(screen, "Voice coach");
        seekBarOf(screen).setProgress(80);
        // Index 2 of the time list is stored as 300 and shown as "5 minutes". Index 2 of the
        // distance list is stored as 1000 and shown as "1 km". The assertions below pin both
        // mappings.
        pickItem(screen.findViewById(R.id.time_interval_btn), 2);
        pickItem(screen.findViewById(R.id.distance_interval_btn), 2);
        tap(screen, "Announce distance");
        tap(screen, "Announce average speed");

        assertTrue(voice.isEnabled().get());
        assertEquals(80, (int) voice.getVolume().get());
        assertEquals(300, (int) voice.getTimeInterval().get());
        assertEquals(1000, (int) voice.getDistanceInterval().get());
        assertTrue(voice.isDistanceEnabled().get());
        assertTrue(voice.isAverageSpeedEnabled().get());
        // Current speed was never tapped, so it stays off, and the sample below must not announce
        // it.
        assertFalse(voice.isCurrentSpeedEnabled().get());

        Activity again = open();
        assertEquals(80, seekBarOf(again).getProgress());
        // The value label is the second child (index 1) of each interval button.
        assertEquals("5 minutes", ((TextView) ((ViewGroup) again.findViewById(R.id.time_interval_btn)).getChildAt(1)).getText().toString());
        assertEquals("1 km", ((TextView) ((ViewGroup) again.findViewById(R.id.distance_interval_btn)).getChildAt(1)).getText().toString());

        // the sample waits for the speech engine, which here is ready when the test says so
        tap(again, "Test announcement");
        // The newest TextToSpeech instance is taken to be the one the sample tap created.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(tts.getSpokenTextList().isEmpty());
        // The default locale is made available before success is reported, so the screen finds its
        // language supported when it reacts to init.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken list is passed as the failure message so a mismatch shows what was said; the
        // trailing space is part of the expected text.
        assertTrue(tts.getSpokenTextList().toString(), tts.getSpokenTextList().contains("Distance 10 kilometers 500 meters "));
        assertTrue(tts.getSpokenTextList().stream().noneMatch(text -> text.startsWith("Current speed")));
        // A volume of 80 reaches the engine as 0.8 through KEY_PARAM_VOLUME, which is progress
        // divided by 100.
        assertEquals(0.8f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 1e-6f);
    }

    private static Activity open() {
        return Robolectric.buildActivity(VoiceCoachPreferenceActivity.class,
                VoiceCoachPreferenceActivity.createIntent(app())).setup().get();
    }

    /**
     * Returns the first SeekBar under the content view in depth-first order, or null if there is
     * none.
     */
    private static SeekBar seekBarOf(Activity activity) {
        return find(activity.findViewById(android.R.id.content), SeekBar.class);
    }

    /**
     * Pre-order depth-first search. It returns the view itself if it has the type, else the first
     * match among its children in index order, else null. The null check lets the search go on to
     * the next sibling.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
