/*
 * Injects the presenter's dependencies in onCreate and subscribes the home view model's five click
 * streams to screen launches. Each start first checks the stored onboarding flag and launches the
 * welcome screen for a result. Otherwise it reopens a finished run with its transfer when the
 * navigation state points at one. The onboarding steps continue through onActivityResult, which
 * HomeActivity forwards, and the onboarding field keeps starts and results from launching the
 * welcome screen twice.
 */
package ch.pelsanix.trails.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import app.di.ActiveRunSessionHolder;
import app.plus.PelsanixApi;
import app.ui.base.BasePresenter;
import app.viewmodel.HomeViewModel;
import app.view.clicks.ClickEvent;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.home.HomePresenter;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.blog.feed.BlogFeedActivity;
import ch.pelsanix.trails.ui.onboarding.OnboardingActivity;
import ch.pelsanix.trails.ui.onboarding.OnboardingDataActivity;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;
import ch.pelsanix.trails.ui.run.finish.FinishRunActivity;
import ch.pelsanix.trails.ui.run.start.StartRunActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewActivity;
import ch.pelsanix.trails.ui.statistics.StatisticsActivity;

import com.jakewharton.rxrelay.PublishRelay;

import rx.functions.Func1;

/**
 * Presenter of the home screen. Its cards open the start of a run, the trails map, the statistics
 * and the profile, its button the blog. A profile that has not been onboarded goes through the
 * welcome screen and the profile data first. A run whose points wait for a Plus login opens again
 * with its transfer once the login is done.
 */
public class HomeScreenPresenter extends BasePresenter {

    /**
     * These codes tell the two onboarding steps apart when their results come back through
     * onActivityResult.
     */
    static final int REQUEST_ONBOARDING = 1;
    static final int REQUEST_ONBOARDING_DATA = 2;

    /**
     * These fields are filled by injection in onCreate and are null before it. The injector in
     * this package writes them directly, so they stay package-private.
     */
    ProfilePreferences profilePreferences;
    HomePresenter homeRepository;
    ActiveRunSessionHolder sessionManager;
    ContentPagesRepository contentPages;
    PelsanixApi userService;
    AnalyticsTracker analytics;
    HomeNavigationState navigationState;
    SharedPreferences sharedPreferences;

    private final HomeViewModel viewModel = new HomeViewModel();
    /**
     * True while an onboarding screen is open. onStart runs again whenever home comes back to the
     * front, for example between the welcome screen and the data screen. Without this flag, each
     * such start would launch another welcome screen.
     */
    private boolean onboarding;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Injection must come before any use of the fields in onStart.
        getAppComponent().inject(this);

        openOnClick(viewModel.getActionCardOneClicks(), StartRunActivity::createIntent);
        openOnClick(viewModel.getActionCardTwoClicks(), TrailsMapActivity::createIntent);
        openOnClick(viewModel.getActionCardThreeClicks(), context -> StatisticsActivity.createIntent(context, false));
        openOnClick(viewModel.getActionCardFourClicks(), ProfileOverviewActivity::createIntent);
        openOnClick(viewModel.getActionButtonClicks(), context -> new Intent(context, BlogFeedActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!profilePreferences.isOnboardingCompleted().get()) {
            if (!onboarding) {
                onboarding = true;
                startForResult(OnboardingActivity.newIntent(getContext()), REQUEST_ONBOARDING);
            }
        } else if (navigationState.getRunId() != null && isComingFromRun() && !profilePreferences.getPelsanixPlusUserToken().get().isEmpty()) {
            long runId = navigationState.getRunId();
            // The state is cleared before launching, so the next onStart does not open the same
            // run a second time.
            navigationState.setRunId(null);
            navigationState.setComingFrom(PelsanixPlusConnectActivity.ComingFrom.DO_NOT_CARE_WERE_FROM);
            getContext().startActivity(FinishRunActivity.createIntentWithTransfer(getContext(), runId, true));
        }
    }

    /**
     * The welcome screen leads to the profile data; once those are entered or skipped the profile
     * counts as onboarded.
     */
    void onActivityResult(int requestCode, int resultCode) {
        // Any result other than OK, from either step, clears the flag. Since onboarding is still
        // not completed, the next onStart opens the welcome screen again.
        if (resultCode != Activity.RESULT_OK) {
            onboarding = false;
            return;
        }
        if (requestCode == REQUEST_ONBOARDING) {
            startForResult(OnboardingDataActivity.newIntent(getContext()), REQUEST_ONBOARDING_DATA);
        } else if (requestCode == REQUEST_ONBOARDING_DATA) {
            // The profile counts as onboarded only after the data step returns OK; an OK from the
            // welcome screen alone just opens that step.
            profilePreferences.isOnboardingCompleted().set(true);
            onboarding = false;
        }
    }

    HomeViewModel getViewModel() {
        return viewModel;
    }

    private boolean isComingFromRun() {
        return navigationState.getComingFrom() == PelsanixPlusConnectActivity.ComingFrom.TRAIL_RUN
                || navigationState.getComingFrom() == PelsanixPlusConnectActivity.ComingFrom.STATISTICS;
    }

    private void openOnClick(PublishRelay<ClickEvent> clicks, Func1<Context, Intent> screen) {
        addSubscription(clicks.subscribe(click -> {
            Context context = getContext();
            // A click that arrives while no context is attached is dropped.
            if (context != null) {
                context.startActivity(screen.call(context));
            }
        }));
    }

    private void startForResult(Intent intent, int requestCode) {
        // Results come back only to an Activity; with any other context, nothing is started.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }
}
