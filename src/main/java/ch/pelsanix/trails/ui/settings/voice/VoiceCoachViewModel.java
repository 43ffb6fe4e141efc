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
    SettingsViewModel settings;

    @Inject
    ResourceProvider announcer;
    @Inject ProfilePreferences profilePreferences;

    private VoiceAnnouncerConfig buildAnnouncerConfig() {
        VoiceAnnouncerConfig.Builder builder = new VoiceAnnouncerConfig.Builder();

        builder.setRate(this.settings.rate().get() / 100f);
        builder.setMorningEnabled(this.settings.morning().get());
        builder.setWeekendEnabled(this.settings.weekend().get());
        builder.setEveningEnabled(this.settings.evening().get());

        builder.setLocale(Locale.getDefault());

        return builder.build();
    }

    private void loadSettingsFromProfile() {
        ProfilePreferences.ReminderPreferences reminders = profilePreferences.getReminderPreferences();

        settings.enabled().set(reminders.isEnabled().get());
        settings.rate().set(reminders.getMinute().get());
        settings.interval().setValue(reminders.getInterval().get());
        settings.count().setValue(reminders.getHour().get());
        settings.morning().set(reminders.isMorningEnabled().get());
        settings.weekend().set(reminders.isWeekendEnabled().get());
        settings.evening().set(reminders.isEveningEnabled().get());
    }

    private void bindSettingsToProfile() {
        ProfilePreferences.ReminderPreferences reminders = profilePreferences.getReminderPreferences();

        settings.enabled().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isEnabled().set(settings.enabled().get());
            }
        });

        settings.rate().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.getMinute().set(settings.rate().get());
                announcer.updateConfig(buildAnnouncerConfig());
            }
        });

        settings.interval().selectedValue().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.getInterval().set(settings.interval().selectedValue().get());
            }
        });

        settings.count().selectedValue().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.getHour().set(settings.count().selectedValue().get());
            }
        });

        settings.morning().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isMorningEnabled().set(settings.morning().get());
                announcer.updateConfig(buildAnnouncerConfig());
            }
        });

        settings.weekend().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isWeekendEnabled().set(settings.weekend().get());
                announcer.updateConfig(buildAnnouncerConfig());
            }
        });

        settings.evening().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                reminders.isEveningEnabled().set(settings.evening().get());
                announcer.updateConfig(buildAnnouncerConfig());
            }
        });

        announcer.updateConfig(buildAnnouncerConfig());
    }

    private void onProfileEvent(ClickEvent event) {
        announcer.refresh();
    }

    SettingsViewModel getSettings() {
        return settings;
    }

    @Override
    public void onDestroy() {
        announcer.shutdown();

        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getAppComponent().inject(this);

        settings = new SettingsViewModel(getContext());

        addSubscription(
                settings.events()
                        .subscribe(event -> onProfileEvent(event)));

        loadSettingsFromProfile();
        bindSettingsToProfile();
    }
}
