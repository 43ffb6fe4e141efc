/*
 * Keeps voice coach settings in their own private SharedPreferences file. Each key is wrapped in a
 * typed preference that is created once in the constructor and returned as the same instance by
 * every getter.
 */
package app.profile.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import profile.prefs.BooleanPreference;
import profile.prefs.IntPreference;

/**
 * Implements the nested ReminderPreferences interface, so SharedProfilePreferences can expose it
 * as its reminder settings.
 */
public class VoiceCoachPreferencesImpl implements ProfilePreferences.ReminderPreferences {

    private final BooleanPreference enabled;
    private final IntPreference timeInterval;
    private final IntPreference distanceInterval;
    private final IntPreference volume;
    private final BooleanPreference currentSpeedEnabled;
    private final BooleanPreference averageSpeedEnabled;
    private final BooleanPreference distanceEnabled;

    public VoiceCoachPreferencesImpl(Context context) {
        // This file is separate from profile_preferences, so short keys like "enabled" cannot
        // clash with profile keys.
        SharedPreferences prefs = context.getSharedPreferences("voice_coach_preferences", Context.MODE_PRIVATE);
        // With these defaults, the coach and each of the three spoken items start off, both
        // intervals start at 0, and the volume starts at 50.
        enabled = new BooleanPreference(prefs, "enabled", false);
        timeInterval = new IntPreference(prefs, "time_interval", 0);
        distanceInterval = new IntPreference(prefs, "distance_interval", 0);
        volume = new IntPreference(prefs, "volume", 50);
        currentSpeedEnabled = new BooleanPreference(prefs, "current_speed_enabled", false);
        averageSpeedEnabled = new BooleanPreference(prefs, "average_speed_enabled", false);
        distanceEnabled = new BooleanPreference(prefs, "distance_enabled", false);
    }

    @Override
    public IntPreference getDistanceInterval() {
        return distanceInterval;
    }

    @Override
    public IntPreference getTimeInterval() {
        return timeInterval;
    }

    @Override
    public IntPreference getVolume() {
        return volume;
    }

    @Override
    public BooleanPreference isAverageSpeedEnabled() {
        return averageSpeedEnabled;
    }

    @Override
    public BooleanPreference isCurrentSpeedEnabled() {
        return currentSpeedEnabled;
    }

    @Override
    public BooleanPreference isDistanceEnabled() {
        return distanceEnabled;
    }

    @Override
    public BooleanPreference isEnabled() {
        return enabled;
    }
}
