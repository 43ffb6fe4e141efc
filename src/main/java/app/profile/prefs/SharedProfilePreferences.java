/*
 * Stores the user's profile settings in a private SharedPreferences file. Each key is wrapped in a
 * typed preference object that is built once in the constructor and handed out by the getters.
 * Voice coach settings live in a separate file, owned by VoiceCoachPreferencesImpl and exposed as
 * the reminder preferences.
 */
package app.profile.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import profile.prefs.BooleanPreference;
import profile.prefs.GenderPreference;
import profile.prefs.IntPreference;
import profile.prefs.LongPreference;
import profile.prefs.NamePreference;
import profile.prefs.StringPreference;

/**
 * Реализация {@link ProfilePreferences} через {@link SharedPreferences}
 */
public class SharedProfilePreferences implements ProfilePreferences {
    private final StringPreference userId;
    private final StringPreference installedVersion;
    private final BooleanPreference onboardingCompleted;
    private final GenderPreference gender;
    private final LongPreference birthday;
    private final IntPreference height;
    private final IntPreference weight;
    private final NamePreference name;
    private final BooleanPreference trackingEnabled;
    private final BooleanPreference push;
    private final BooleanPreference googleFit;
    private final StringPreference pelsanixPlusUserToken;
    private final LongPreference pelsanixPlusUserTokenDate;
    private final StringPreference registrationTag;
    private final ReminderPreferences voiceCoachPreferences;

    public SharedProfilePreferences(Context context) {
        // Every profile key below shares this one file. The key strings are the stored names, so
        // renaming one leaves old values behind under the previous key.
        SharedPreferences prefs = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);
        userId = new StringPreference(prefs, "userId", "");
        installedVersion = new StringPreference(prefs, "installed_version", "");
        onboardingCompleted = new BooleanPreference(prefs, "onboarding_completed", false);
        // Gender must be built before name, because name takes it as an argument.
        gender = new GenderPreference(prefs, "gender");
        birthday = new LongPreference(prefs, "birthday", 0L);
        // The third argument is the key's default, here 170 for height and 66 for weight.
        height = new IntPreference(prefs, "height", 170);
        weight = new IntPreference(prefs, "weight", 66);
        name = new NamePreference(prefs, "name", gender, context);
        trackingEnabled = new BooleanPreference(prefs, "tracking_enabled", true);
        push = new BooleanPreference(prefs, "push", true);
        googleFit = new BooleanPreference(prefs, "google_fit", true);
        pelsanixPlusUserToken = new StringPreference(prefs, "pelsanix_plus_user_token", "");
        // This default is System.currentTimeMillis() read once when this object is built, so it
        // varies between instances rather than being a fixed constant.
        pelsanixPlusUserTokenDate = new LongPreference(prefs, "pelsanix_plus_user_token_date", System.currentTimeMillis());
        registrationTag = new StringPreference(prefs, "registrationTag", "");
        // Uses its own SharedPreferences file, not the profile file opened above.
        voiceCoachPreferences = new VoiceCoachPreferencesImpl(context);
    }

    /**
     * Getters return the same instances on every call. Some declare Preference<String>, while
     * others declare the concrete preference type.
     */
    @Override
    public Preference<String> getPelsanixPlusUserToken() {
        return pelsanixPlusUserToken;
    }

    @Override
    public Preference<String> getInstalledVersion() {
        return installedVersion;
    }

    @Override
    public Preference<String> getRegistrationTag() {
        return registrationTag;
    }

    /**
     * The voice coach preferences are what this class hands out as its ReminderPreferences.
     */
    @Override
    public ReminderPreferences getReminderPreferences() {
        return voiceCoachPreferences;
    }

    @Override
    public Preference<String> getUserId() {
        return userId;
    }

    /**
     * The birth date is held as a long under the key "birthday", with a default of 0L.
     */
    @Override
    public LongPreference getBirthTimestamp() {
        return birthday;
    }

    @Override
    public GenderPreference getGender() {
        return gender;
    }

    @Override
    public IntPreference getHeightCm() {
        return height;
    }

    @Override
    public LongPreference getPelsanixPlusUserTokenDate() {
        return pelsanixPlusUserTokenDate;
    }

    @Override
    public NamePreference getName() {
        return name;
    }

    @Override
    public IntPreference getWeight() {
        return weight;
    }

    @Override
    public BooleanPreference isGoogleFitEnabled() {
        return googleFit;
    }

    @Override
    public BooleanPreference isOnboardingCompleted() {
        return onboardingCompleted;
    }

    @Override
    public BooleanPreference isPushEnabled() {
        return push;
    }

    @Override
    public BooleanPreference isTrackingEnabled() {
        return trackingEnabled;
    }
}
