package ch.pelsanix.trails.logic.profile;

public interface ProfilePreferences {

    Preference<String> getEmail();

    Preference<Boolean> isOnboarded();

    Preference<Integer> getHeightCm();

    Preference<Long> getBirthTimestamp();

    Preference<Long> getLastRunTimestamp();

    Preference<String> getPhone();

    Preference<Boolean> isPremium();

    Preference<String> getName();

    Preference<String> getAddress();

    ReminderSettings getReminder();

    Preference<Integer> getWeightKg();

    Preference<String> getPostalCode();

    Preference<Boolean> isTermsAccepted();

    Preference<Boolean> isAnalyticsEnabled();

    Preference<Gender> getGender();

    interface ReminderSettings {
        Preference<Integer> getHour();

        Preference<Boolean> isSoundEnabled();

        Preference<Integer> getMinute();

        Preference<Boolean> isVibrationEnabled();

        Preference<Integer> getDayOfWeek();

        Preference<Boolean> isRepeating();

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
