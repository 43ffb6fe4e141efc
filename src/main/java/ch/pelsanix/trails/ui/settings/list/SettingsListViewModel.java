/*
 * Drives the settings list: two switches, push messages and the Google Fit upload, kept in the
 * profile preferences, and two entries that open the voice coach and the tracking consent screens.
 * The binding writes the first switch's state into the second flag and the second switch's into the
 * first: the push flag is getFirstSwitchFlag (the upper switch), the Google Fit flag
 * getSecondSwitchFlag (the lower one).
 */
package ch.pelsanix.trails.ui.settings.list;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.ui.base.BasePresenter;
import app.ui.state.ListEntryViewModel;
import app.view.clicks.ClickEvent;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.settings.tracking.TrackingPreferenceActivity;
import ch.pelsanix.trails.ui.settings.voice.VoiceCoachPreferenceActivity;

import javax.inject.Inject;

public class SettingsListViewModel extends BasePresenter {

    /**
     * Created in subscribe; getUiState returns null before then.
     */
    ListEntryViewModel uiState;

    @Inject
    ProfilePreferences profilePreferences;

    private static void bindToPreference(ObservableBoolean flag, ProfilePreferences.Preference<Boolean> preference) {
        flag.set(preference.get());
        flag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                preference.set(flag.get());
            }
        });
    }

    private void openVoiceCoach(ClickEvent click) {
        Context context = getContext();
        if (context != null) {
            context.startActivity(VoiceCoachPreferenceActivity.createIntent(context));
        }
    }

    private void openTrackingPreference(ClickEvent click) {
        Context context = getContext();
        if (context != null) {
            context.startActivity(TrackingPreferenceActivity.createIntent(context));
        }
    }

    ListEntryViewModel getUiState() {
        return uiState;
    }

    @Override
    protected void subscribe() {
        super.subscribe();

        getAppComponent().inject(this);

        uiState = new ListEntryViewModel();

        bindToPreference(uiState.getFirstSwitchFlag(), profilePreferences.isPushEnabled());
        bindToPreference(uiState.getSecondSwitchFlag(), profilePreferences.isGoogleFitEnabled());

        addSubscription(uiState.getPrimaryClicks().subscribe(this::openVoiceCoach));
        addSubscription(uiState.getSecondaryClicks().subscribe(this::openTrackingPreference));
    }
}
