/*
 * Handles the first onboarding screen's two actions. onCreate creates an OnboardingEvents model,
 * injects dependencies, and passes handlers to f0 on its relays. The primary relay tracks the
 * start event and tells the listener to finish, and the secondary relay opens the terms content
 * page. The activity reads the model through getViewModel and registers with setListener, and
 * onDestroy drops that reference.
 */
package ch.pelsanix.trails.ui.onboarding;

import android.content.Context;

import app.mvp.ActivityPresenter;

import app.onboarding.OnboardingEvents;
import app.view.clicks.ClickEvent;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.analytics.adjust.AnalyticsEvents;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageActivity;

import analytics.AnalyticsTracker;

import javax.inject.Inject;

public class OnboardingPresenter extends ActivityPresenter {

    private OnboardingEvents viewModel;

    private OnboardingListener listener;

    @Inject
    ProfilePreferences profilePreferences;
    @Inject
    TrackingQueue tracker;
    @Inject
    AnalyticsTracker analytics;

    private void onStartClicked(ClickEvent click) {
        analytics.track(AnalyticsEvents.ON_BOARDING_START);
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void openContentPage(ClickEvent click) {
        Context ctx = getContext();
        // With no context the click is ignored, since starting an activity needs one.
        if (ctx != null) {
            ctx.startActivity(ContentPageActivity.createOnboardingTermsIntent(ctx));
        }
    }

    public void setListener(OnboardingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        viewModel = new OnboardingEvents();
        // Injecting before subscribing ensures analytics is set when the first primary click
        // arrives.
        TrailsApplication.getComponentFrom(getContext()).inject(this);
        viewModel.getPrimaryRelay().subscribe(this::onStartClicked);
        viewModel.getSecondaryRelay().subscribe(this::openContentPage);
    }

    OnboardingEvents getViewModel() {
        return viewModel;
    }

    public interface OnboardingListener {
        void onFinished();
    }
}
