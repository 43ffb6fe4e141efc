/*
 * Drives the tracking consent screen: one switch for sending run and profile data to the server,
 * kept in the profile preferences' tracking flag, and a button that opens the terms. While it is
 * off the tracking queue takes no profile updates or runs; turning it on sends what is still
 * queued.
 */
package ch.pelsanix.trails.ui.settings.tracking;

import android.content.Context;

import api.TrailsApi;
import app.ui.base.BasePresenter;
import app.view.clicks.ClickEvent;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageActivity;
import ch.pelsanix.trailsapp.R;
import settings.SwitchItemViewModel;

import javax.inject.Inject;

public class TrackingPreferenceViewModel extends BasePresenter {

    /**
     * Created in subscribe; getUiState returns null before then.
     */
    SwitchItemViewModel uiState;

    @Inject
    ProfilePreferences profilePreferences;

    @Inject
    TrailsApi backendService;

    @Inject
    ContentPagesRepository contentPageRepository;

    @Inject
    TrackingQueue trackingService;

    private void onTrackingChanged(Boolean enabled) {
        profilePreferences.isTrackingEnabled().set(enabled);
        uiState.getChecked().set(enabled);
        if (enabled) {
            trackingService.processQueue();
        }
    }

    private void openTerms(ClickEvent click) {
        Context context = getContext();
        if (context != null) {
            context.startActivity(ContentPageActivity.createTermsIntent(context));
        }
    }

    SwitchItemViewModel getUiState() {
        return uiState;
    }

    @Override
    protected void subscribe() {
        super.subscribe();

        getAppComponent().inject(this);

        uiState = new SwitchItemViewModel();
        uiState.getTitle().set(getContext().getString(R.string.tracking_preference_title));
        uiState.getSubtitle().set(getContext().getString(R.string.tracking_preference_text));
        uiState.getChecked().set(profilePreferences.isTrackingEnabled().get());

        addSubscription(uiState.getCheckedChanges().subscribe(this::onTrackingChanged));
        addSubscription(uiState.getButtonClicks().subscribe(this::openTerms));
    }
}
