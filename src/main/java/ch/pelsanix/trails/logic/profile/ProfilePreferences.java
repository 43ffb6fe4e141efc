package ch.pelsanix.trails.logic.profile;

public interface ProfilePreferences {

    Preference<String> getEmail();

    Preference<Boolean> isOnboarded();

    Preference<Integer> getHeightCm();

    Preference<Long> getBirthTimestamp();

    Preference<String> getPhone();

    Preference<Boolean> isPremium();

    Preference<String> getName();

    Preference<String> getAddress();

    ReminderPreferences getReminderPreferences();

    Preference<Long> getWeightKg();

    Preference<String> getPostalCode();

    Preference<Integer> getStepGoal();

    Preference<Boolean> isTrackingEnabled();

    Preference<Boolean> isNotificationsEnabled();

    Preference<Gender> getGender();

    interface ReminderPreferences {
        Preference<Integer> getHour();

        Preference<Integer> getInterval();

        Preference<Integer> getMinute();

        Preference<Boolean> isWeekendEnabled();

        Preference<Boolean> isMorningEnabled();

        Preference<Boolean> isEveningEnabled();

        Preference<Boolean> isEnabled();
    }

    enum Gender {
        MALE,
        FEMALE,
        NEUTRAL
    }

    interface Preference<T> {
        T get();
        void set(T value);
    }
}
