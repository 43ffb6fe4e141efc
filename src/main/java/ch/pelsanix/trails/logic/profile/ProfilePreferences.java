/*
 * Declares the user's stored profile and reminder settings as typed Preference handles, each read
 * with get and written with set. Reminder options are grouped in a nested interface, and gender is
 * limited to three enum values.
 */
package ch.pelsanix.trails.logic.profile;

public interface ProfilePreferences {

    Preference<String> getRegistrationTag();

    Preference<Boolean> isGoogleFitEnabled();

    Preference<Integer> getHeightCm();

    Preference<Long> getBirthTimestamp();

    Preference<String> getInstalledVersion();

    Preference<Boolean> isOnboardingCompleted();

    Preference<String> getName();

    Preference<String> getPelsanixPlusUserToken();

    ReminderPreferences getReminderPreferences();

    Preference<Long> getPelsanixPlusUserTokenDate();

    Preference<String> getUserId();

    Preference<Integer> getWeight();

    Preference<Boolean> isPushEnabled();

    Preference<Boolean> isTrackingEnabled();

    Preference<Gender> getGender();

    /**
     * Groups the reminder switches and their distance, time and volume settings.
     */
    interface ReminderPreferences {
        Preference<Integer> getDistanceInterval();

        Preference<Integer> getTimeInterval();

        Preference<Integer> getVolume();

        Preference<Boolean> isAverageSpeedEnabled();

        Preference<Boolean> isCurrentSpeedEnabled();

        Preference<Boolean> isDistanceEnabled();

        Preference<Boolean> isEnabled();
    }

    enum Gender {
        MALE,
        FEMALE,
        NEUTRAL
    }

    /**
     * Read and write access to a single stored value of type T.
     */
    interface Preference<T> {
        T get();
        void set(T value);
    }
}
