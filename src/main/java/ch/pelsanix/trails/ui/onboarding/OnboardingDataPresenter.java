/*
 * Drives the onboarding data screen. onCreate builds a fresh OnboardingViewModel, injects
 * dependencies, and passes handlers to f0 on each stream and relay. The value streams are written
 * back into the model. The navigation relay saves the profile, queues registration, tracks the
 * start event and notifies the listener. The action relay does the same without saving. The
 * listener is cleared on destroy, and each call to it is null-checked.
 */
package ch.pelsanix.trails.ui.onboarding;

import app.mvp.ActivityPresenter;

import app.onboarding.OnboardingViewModel;
import app.view.clicks.ClickEvent;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.analytics.adjust.AnalyticsEvents;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.ui.shared.vo.GenderValue;
import analytics.AnalyticsTracker;

import javax.inject.Inject;

public class OnboardingDataPresenter extends ActivityPresenter {

    private OnboardingViewModel viewModel;
    private OnboardingDataListener listener;

    @Inject
    ProfilePreferences profilePreferences;
    @Inject
    TrackingQueue tracker;
    @Inject
    AnalyticsTracker analytics;

    private void setWeight(Integer weight) {
        viewModel.getWeight().setValue(weight);
    }

    private void setHeight(Integer height) {
        viewModel.getHeight().setValue(height);
    }

    private void setGender(GenderValue.Gender gender) {
        viewModel.getGenderValue().setValue(gender);
    }

    private void setBirthday(Long birthday) {
        viewModel.getAge().setValue(birthday);
    }

    /**
     * Saving runs first and the listener last, so the activity finishes only after the profile
     * values are written.
     */
    private void onStartClicked(ClickEvent click) {
        savePreferences();
        tracker.enqueueRegister();
        analytics.track(AnalyticsEvents.ON_BOARDING_START);
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Skipping leaves stored profile values untouched but still queues registration and tracks its
     * own event.
     */
    private void onSkipClicked(ClickEvent click) {
        tracker.enqueueRegister();
        analytics.track(AnalyticsEvents.ON_BOARDING_SKIP);
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void savePreferences() {
        // A null gender falls back to NEUTRAL, and each non-null value maps to the
        // ProfilePreferences constant of the same name.
        if (viewModel.getGenderValue().getField().get() != null) {
            switch ((GenderValue.Gender) viewModel.getGenderValue().getField().get()) {
                case MALE:
                    profilePreferences.getGender().set(ProfilePreferences.Gender.MALE);
                    break;
                case FEMALE:
                    profilePreferences.getGender().set(ProfilePreferences.Gender.FEMALE);
                    break;
                case NEUTRAL:
                    profilePreferences.getGender().set(ProfilePreferences.Gender.NEUTRAL);
                    break;
            }
        } else {
            profilePreferences.getGender().set(ProfilePreferences.Gender.NEUTRAL);
        }

        // Stored unchanged, so the birth timestamp is whatever the birthday picker last wrote, in
        // epoch milliseconds.
        profilePreferences.getBirthTimestamp().set((Long) viewModel.getAge().getField().get());
        // A height of 0 keeps the previously stored height: 0 leaves 180 in place, while 172
        // replaces it.
        profilePreferences.getHeightCm().set((int) viewModel.getHeight().getField().get() != 0 ?
                (Integer) viewModel.getHeight().getField().get() : profilePreferences.getHeightCm().get());
        profilePreferences.getWeight().set((int) viewModel.getWeight().getField().get() != 0 ?
                (Integer) viewModel.getWeight().getField().get() : profilePreferences.getWeight().get());
    }

    OnboardingViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(OnboardingDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener cleared, relay events arriving after destroy no longer reach the
        // finished activity.
        this.listener = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once, when the screen is created, so getViewModel returns it from then on.
        viewModel = new OnboardingViewModel(getContext());
        // Injection precedes subscribing because the click handlers use the injected tracker,
        // analytics and preferences.
        TrailsApplication.getComponentFrom(getContext()).inject(this);
        viewModel.getWeightStream().subscribe(this::setWeight);
        viewModel.getHeightStream().subscribe(this::setHeight);
        viewModel.getGenderStream().subscribe(this::setGender);
        viewModel.getAgeStream().subscribe(this::setBirthday);
        viewModel.getNavigationRelay().subscribe(this::onStartClicked);
        viewModel.getActionRelay().subscribe(this::onSkipClicked);
    }

    public interface OnboardingDataListener {
        void onFinished();
    }
}
