/*
 * Speaks run statistics through Android text-to-speech, either on a timer or distance interval
 * during a bound run session, or once as a sample. The constructor starts the engine and the
 * asynchronous onInit callback picks a language, marks the provider ready and plays any sample
 * requested before that. Interval events from the session's trackers reach buildAnnouncement,
 * which queues one spoken segment per enabled statistic, each followed by a short silence. The
 * settings object is swapped by configure, and the engine is rebuilt only when the locale changes;
 * release stops both the subscriptions and the engine.
 */
package app.voice;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import app.ui.base.ToastHelper;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trailsapp.R;

import java.util.Locale;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import tracking.DistanceUpdate;

/**
 * Acts as its own init listener, so each engine created in initTts reports back to onInit on this
 * instance.
 */
public class ResourceProvider implements TextToSpeech.OnInitListener {

    private final Context context;
    /**
     * Holds the interval subscriptions added by bindSession so release can drop them all together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private TextToSpeech tts;
    /**
     * Starts from builder defaults, so both intervals are 0 and no interval announcements happen
     * until configure supplies positive values.
     */
    private VoiceAnnouncerConfig settings = new VoiceAnnouncerConfig.Builder().build();
    /**
     * Set only after a language was accepted in onInit; announceSample checks it to decide between
     * speaking now and deferring.
     */
    private boolean ready = false;
    private boolean pendingAnnounce = false;

    public ResourceProvider(Context context) {
        this.context = context;
        initTts();
    }

    /**
     * Maps a bare language code to a language_country pair, e.g. "fr" gives "fr_FR"; any other
     * code, including "en", falls back to "en_GB".
     */
    private String mapLanguageToLocale(String language) {
        switch (language) {
            case "de":
                return "de_DE";
            case "fr":
                return "fr_FR";
            case "it":
                return "it_IT";
            default:
                return "en_GB";
        }
    }

    private String utteranceId() {
        // hashCode is fixed for this instance, so every utterance queued by this provider shares
        // the same id.
        return String.valueOf(hashCode());
    }

    // true when the value is a whole multiple of the configured interval
    private static Boolean isMultipleOf(float v, Float m) {
        // Float remainder only hits exactly 0 on exact multiples: with interval 1000, distance
        // 2000 passes but 2000.5 does not.
        return (m % v) == 0;
    }

    private void onDistanceInterval(ActiveRunSessionManager manager, Float distance) {
        RunSessionEntity session = manager.getSession();
        // Reads the live session at event time and queues behind anything already speaking.
        buildAnnouncement(session, true);
    }

    private static Boolean isTimeMultipleOf(float v, Long m) {
        // The long elapsed time is widened to float before the remainder, e.g. 120 % 60f is 0, so
        // the 120-second tick passes.
        return (m % v) == 0;
    }

    private void onTimeInterval(ActiveRunSessionManager manager, Long time) {
        final RunSessionEntity session = manager.getSession();
        buildAnnouncement(session, true);
    }

    // tries the configured locale first, then a country-specific fallback for its language
    private boolean trySetLanguage() {
        // setLanguage returns a negative code when the language is missing or unsupported, and 0
        // or more when it can be used.
        int r = tts.setLanguage(settings.locale);

        if (r >= 0) {
            return true;
        }

        // The fallback always has two parts after the split, e.g. Locale.ENGLISH has language "en"
        // and becomes "en_GB".
        final String[] fallback = mapLanguageToLocale(settings.locale.getLanguage()).split("_");
        r = tts.setLanguage(new Locale(fallback[0], fallback[1]));
        if (r >= 0) {
            return true;
        }

        return false;
    }

    private void initTts() {
        // Stops and shuts down any previous engine first so only one engine stays alive; the new
        // one reports through onInit later.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        tts = new TextToSpeech(context, this);
    }

    private void pause() {
        // Queues a 300 ms silent gap between spoken segments.
        playSilence();
    }

    private void speakText(String text, boolean waitForPrevious) {
        speak(text, waitForPrevious);
    }

    private void buildAnnouncement(RunSessionEntity session, boolean waitForPrevious) {
        final StringBuilder b = new StringBuilder();

        if (settings.announceTime) {
            final long seconds = session.getDurationSeconds();

            // Example 2672 s: hours 0 is skipped, minutes (2672 % 3600) / 60 = 44, and seconds
            // 2672 % 60 = 32, giving "44 minutes 32 seconds".
            final long hours = seconds / 3600;
            if (hours > 0L) {
                b.append(hours).append(" ").append(context.getString(hours == 1L ? R.string.voice_snippet_hour : R.string.voice_snippet_hours)).append(" ");
            }

            final long minutes = (seconds % 3600) / 60;
            if (minutes > 0L) {
                b.append(minutes).append(" ").append(context.getString(minutes == 1L ? R.string.voice_snippet_minute : R.string.voice_snippet_minutes)).append(" ");
            }

            final long sec = (seconds % 60);
            if (sec > 0L) {
                b.append(sec).append(" ").append(context.getString(sec == 1L ? R.string.voice_snippet_second : R.string.voice_snippet_seconds)).append(" ");
            }
            // With a duration of 0 no unit is appended, so an empty text is queued.
            speakText(b.toString(), waitForPrevious);
            pause();
        }

        b.setLength(0);
        if (settings.announceDistance) {
            b.append(context.getString(R.string.voice_snippet_distance)).append(" ");
            // Example 10500 m gives 10 kilometers plus 500 meters; the fractional part of the
            // float distance is cut off.
            final int meters = (int) session.getTrackPoints().getDistance();

            final int kilometers = meters / 1000;
            if (kilometers > 0) {
                b.append(kilometers).append(" ").append(context.getString(R.string.voice_snippet_kilometer)).append(" ");
            }

            final int remainingMeters = meters % 1000;
            // A zero distance still produces "0" plus the meter word, so the segment never ends
            // with only the distance label.
            if (remainingMeters > 0 || meters == 0) {
                b.append(remainingMeters).append(" ").append(context.getString(R.string.voice_snippet_meter)).append(" ");
            }
            speakText(b.toString(), true);
            pause();
        }

        b.setLength(0);
        if (settings.announceCurrentSpeed) {
            // Speed is multiplied by 3.6 to turn m/s into km/h, e.g. 3.25 gives 11.7; the default
            // locale decides the decimal separator.
            b.append(context.getString(R.string.voice_snippet_current_speed)).append(" ").append(String.format(Locale.getDefault(), "%.1f", 3.6f * session.getSpeed())).append(" ").append(context.getString(R.string.voice_snippet_km_h));

            speakText(b.toString(), true);
            pause();
        }

        b.setLength(0);
        if (settings.announceAverageSpeed) {
            b.append(context.getString(R.string.voice_snippet_average_speed)).append(" ").append(String.format(Locale.getDefault(), "%.1f", 3.6f * session.getAverageSpeed())).append(" ").append(context.getString(R.string.voice_snippet_km_h));

            speakText(b.toString(), true);
            pause();
        }
    }

    private Subscription subscribeDistance(ActiveRunSessionManager manager, float v) {
        // Consecutive equal distances are dropped before and after the multiple test, so a
        // distance reported repeatedly triggers one announcement.
        return manager.getRouteTracker().distanceUpdates().map(DistanceUpdate::getDistance).distinctUntilChanged().filter(d -> isMultipleOf(v, d)).distinctUntilChanged().subscribe(v1 -> onDistanceInterval(manager, v1));
    }

    private Subscription subscribeTime(ActiveRunSessionManager manager, float v) {
        // Each distinct elapsed second is tested once, so a repeated tick value cannot announce
        // twice in a row.
        return manager.getDurationTracker().elapsedSeconds().distinctUntilChanged().filter(t -> isTimeMultipleOf(v, t)).subscribe(seconds -> onTimeInterval(manager, seconds));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speak(String text, boolean waitForPrevious) {
        // After release the engine is null and speech requests are ignored.
        if (tts == null) {
            return;
        }
        final Bundle params = new Bundle();

        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, settings.volume);

        // QUEUE_FLUSH drops whatever is queued or speaking; QUEUE_ADD appends behind it.
        tts.speak(text, waitForPrevious ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH, params, utteranceId());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void playSilence() {
        if (tts == null) {
            return;
        }
        tts.playSilentUtterance(300, TextToSpeech.QUEUE_ADD, utteranceId());
    }

    public void bindSession(ActiveRunSessionManager manager) {
        // An interval of 0 or less disables that trigger; each call adds new subscriptions on top
        // of any existing ones.
        if (settings.timeInterval > 0f) {
            subscriptions.add(subscribeTime(manager, settings.timeInterval));
        }
        if (settings.distanceInterval > 0f) {
            subscriptions.add(subscribeDistance(manager, settings.distanceInterval));
        }
    }

    public void release() {
        ready = false;
        // clear unsubscribes the current subscriptions but keeps the composite usable for a later
        // bindSession.
        subscriptions.clear();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    public void configure(VoiceAnnouncerConfig settings) {
        // A change of volume or flags applies from the next utterance; only a new locale needs a
        // rebuilt engine.
        final VoiceAnnouncerConfig currentSettings = this.settings;
        this.settings = settings;
        if (!currentSettings.locale.equals(settings.locale)) {
            initTts();
        }
    }

    @Override
    public void onInit(int status) {
        // Ignores a callback that arrives after release has dropped the engine.
        if (tts == null) {
            return;
        }
        try {
            if (!trySetLanguage()) {
                ToastHelper.showFailToast(context, context.getString(R.string.voice_announcement), context.getString(R.string.voice_language_unavailable), Toast.LENGTH_SHORT);
                // When no language can be set, release leaves ready false, so the pending sample
                // below is only marked pending again.
                release();
            } else {
                ready = true;
            }

            if (pendingAnnounce) {
                pendingAnnounce = false;
                announceSample();
            }
        } catch (Exception e) {
            Log.e("VoiceCoach", "exception on init coach", e);
        }
    }

    public void announceSample() {
        if (!ready) {
            pendingAnnounce = true;
            return;
        }

        // The values 2672 s, 10500 m, 3.25 m/s and 2.25 m/s are spoken as 44 min 32 s, 10 km 500
        // m, 11.7 km/h and 8.1 km/h.
        RunSessionEntity sampleSession = new RunSessionEntity(0L, null);

        sampleSession.setDurationSeconds(2672L);
        sampleSession.getTrackPoints().setDistance(10500f);
        sampleSession.setSpeed(3.25f);
        sampleSession.setAverageSpeed(2.25f);

        // Passes false so the sample flushes earlier speech, but only when time announcement is
        // enabled.
        buildAnnouncement(sampleSession, false);
    }

    /**
     * Immutable settings built only through Builder; the outer class reads its private fields
     * directly.
     */
    public static class VoiceAnnouncerConfig {
        private final Locale locale;
        private final float volume;
        private final float timeInterval;
        private final float distanceInterval;
        private final boolean announceCurrentSpeed;
        private final boolean announceAverageSpeed;
        private final boolean announceDistance;
        private final boolean announceTime;

        private VoiceAnnouncerConfig(Builder builder) {
            locale = builder.locale;
            volume = builder.volume;
            timeInterval = builder.timeInterval;
            distanceInterval = builder.distanceInterval;
            announceCurrentSpeed = builder.announceCurrentSpeed;
            announceAverageSpeed = builder.announceAverageSpeed;
            announceDistance = builder.announceDistance;
            announceTime = builder.announceTime;
        }


        public static final class Builder {
            /**
             * Defaults are English, half volume, both intervals disabled and every statistic
             * announced.
             */
            private Locale locale = Locale.ENGLISH;
            private float volume = 0.5f;
            private float timeInterval = 0f;
            private float distanceInterval = 0f;
            private boolean announceCurrentSpeed = true;
            private boolean announceAverageSpeed = true;
            private boolean announceDistance = true;
            private boolean announceTime = true;

            public Builder() {
            }

            public Builder setAnnounceAverageSpeed(boolean val) {
                announceAverageSpeed = val;
                return this;
            }

            public VoiceAnnouncerConfig build() {
                return new VoiceAnnouncerConfig(this);
            }

            public Builder setAnnounceCurrentSpeed(boolean val) {
                announceCurrentSpeed = val;
                return this;
            }

            public Builder setAnnounceDistance(boolean val) {
                announceDistance = val;
                return this;
            }

            public Builder setDistanceInterval(float val) {
                distanceInterval = val;
                return this;
            }

            public Builder setLocale(Locale val) {
                locale = val;
                return this;
            }

            public Builder setTimeInterval(float val) {
                timeInterval = val;
                return this;
            }

            public Builder setVolume(float val) {
                volume = val;
                return this;
            }

            /**
             * Sets the announceTime flag that controls the spoken duration segment.
             */
            public Builder setAnnounceDuration(boolean val) {
                announceTime = val;
                return this;
            }

        }
    }


}
