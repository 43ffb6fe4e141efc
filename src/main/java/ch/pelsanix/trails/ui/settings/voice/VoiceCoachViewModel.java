/*
 * Keeps the voice-coach settings on screen, the stored reminder preferences and the voice
 * announcer in step. onCreate injects dependencies, builds a SettingsViewModel, subscribes to its
 * events, copies stored values into the settings and then registers a listener per setting that
 * writes changes back. Volume and the three announced-item toggles also reconfigure the announcer
 * from all current settings, while enabled and the two intervals only update storage. Loading
 * comes before binding, so the first copy fires no write-backs; onDestroy releases the announcer.
 */
package ch.pelsanix.trails.ui.settings.voice;

import androidx.databinding.Observable;

import app.ui.base.BasePresenter;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import app.view.clicks.ClickEvent;

import settings.SettingsViewModel;

import app.voice.ResourceProvider;
import app.voice.ResourceProvider.VoiceAnnouncerConfig;

import java.util.Locale;

import javax.inject.Inject;

public class VoiceCoachViewModel extends BasePresenter {
    /**
     * Stays null until onCreate and is read by the activity through getSettings.
     */
    SettingsViewModel settings;

    /**
     * Assigned by field injection in onCreate, like profilePreferences below; both are null before
     * that call.
     */
    @Inject
    ResourceProvider announcer;
    @Inject ProfilePreferences profilePreferences;

    /**
     * Builds a config from every current setting, not just the one that changed. Volume is divided
     * by 100, so a stored 75 becomes 0.75. The locale is the device default at the time of the
     * call.
     */
    private VoiceAnnouncerConfig buildAnnouncerConfig() {
        VoiceAnnouncerConfig.Builder builder = new VoiceAnnouncerConfig.Builder();

        builder.setVolume(this.settings.volume().get() / 100f);
        builder.setAnnounceCurrentSpeed(this.settings.currentSpeed().get());
        builder.setAnnounceAverageSpeed(this.settings.averageSpeed().get());
        builder.setAnnounceDistance(this.settings.distance().get());

        builder.setLocale(Locale.getDefault());

        return builder.build();
    }

    /**
     * Runs before bindSettingsToProfile, so none of these writes reach the change listeners. The
     * two intervals go through setValue, while the other settings use set.
     */
    private void loadSettingsFromProfile() {
        ProfilePreferences.ReminderPreferences reminders = profilePreferences.getReminderPreferences();

        settings.enabled().set(reminders.isEnabled().get());
        settings.volume().set(reminders.getVolume().get());
        settings.timeInterval().setValue(reminders.getTimeInterval().get());
        settings.distanceInterval().setValue(reminders.getDistanceInterval().get());
        settings.currentSpeed().set(reminders.isCurrentSpeedEnabled().get());
        settings.averageSpeed().set(reminders.isAverageSpeedEnabled().get());
        settings.distance().set(reminders.isDistanceEnabled().get());
    }

    /**
     * Every listener reads the current value back from settings rather than from the callback
     * arguments. Reminders are fetched once and captured by all of the listeners.
     */
    private void bindSettingsToProfile() {
        ProfilePreferences.ReminderPreferences reminders = profilePreferences.getReminderPreferences();

        settings.enabled().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isEnabled().set(settings.enabled().get());
            }
        });

        settings.volume().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.getVolume().set(settings.volume().get());
                announcer.configure(buildAnnouncerConfig());
            }
        });

        // Listens to the interval's selectedValue, not the interval object itself.
        settings.timeInterval().selectedValue().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.getTimeInterval().set(settings.timeInterval().selectedValue().get());
            }
        });

        settings.distanceInterval().selectedValue().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.getDistanceInterval().set(settings.distanceInterval().selectedValue().get());
            }
        });

        settings.currentSpeed().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isCurrentSpeedEnabled().set(settings.currentSpeed().get());
                announcer.configure(buildAnnouncerConfig());
            }
        });

        settings.averageSpeed().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isAverageSpeedEnabled().set(settings.averageSpeed().get());
                announcer.configure(buildAnnouncerConfig());
            }
        });

        settings.distance().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isDistanceEnabled().set(settings.distance().get());
                announcer.configure(buildAnnouncerConfig());
            }
        });

        // Applies the loaded values to the announcer once, since they were copied in before any
        // listener existed.
        announcer.configure(buildAnnouncerConfig());
    }

    /**
     * Each event from the settings plays a sample announcement, whatever the event holds.
     */
    private void onProfileEvent(ClickEvent event) {
        announcer.announceSample();
    }

    SettingsViewModel getSettings() {
        return settings;
    }

    @Override
    public void onDestroy() {
        // The announcer is released before the base teardown runs.
        announcer.release();

        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must precede everything below, because loading and binding use
        // profilePreferences and announcer.
        getAppComponent().inject(this);

        settings = new SettingsViewModel(getContext());

        // The events subscription is registered with addSubscription rather than held here.
        addSubscription(
                settings.events()
                        .subscribe(event -> onProfileEvent(event)));

        loadSettingsFromProfile();
        bindSettingsToProfile();
    }
}
