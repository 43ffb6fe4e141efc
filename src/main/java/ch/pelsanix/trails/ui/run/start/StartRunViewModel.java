/*
 * Presenter for the start screen: it subscribes to the six card streams of its
 * ActionCardsViewModel and turns each tap into an analytics event plus a Navigator call. Map and
 * favourites taps track a trail-run event and navigate. A gait tap starts loading the session,
 * tracks a free-run event, opens tracking, and stores the gait once the session holder emits a
 * manager. Dependencies arrive through getAppComponent().inject in subscribe.
 */
package ch.pelsanix.trails.ui.run.start;

import analytics.AnalyticsTracker;

import app.ui.base.BasePresenter;

import ch.pelsanix.trails.logic.analytics.adjust.AnalyticsEvents;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity.Gait;

import app.view.clicks.ClickEvent;

import app.di.ActiveRunSessionHolder;
import app.di.RunSessionSubcomponent;

import javax.inject.Inject;

import startcards.ActionCardsViewModel;

public class StartRunViewModel extends BasePresenter {
    @Inject
    ActiveRunSessionHolder sessionSource;

    @Inject
    AnalyticsTracker analytics;

    ActionCardsViewModel bindings = new ActionCardsViewModel();
    private final Navigator navigator;

    public StartRunViewModel(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Both trail entry points record the same PELSANIX_TRAIL_RUN event before navigating, so
     * analytics cannot tell map and favourites apart.
     */
    private void openTrailsMap(ClickEvent clickEvent) {
        analytics.track(AnalyticsEvents.PELSANIX_TRAIL_RUN);
        navigator.openTrailsMap();
    }

    private void openFavorites(ClickEvent clickEvent) {
        analytics.track(AnalyticsEvents.PELSANIX_TRAIL_RUN);
        navigator.openFavorites();
    }

    private void selectRunning(ClickEvent clickEvent) {
        selectGait(Gait.RUNNING);
    }

    private void selectWalking(ClickEvent clickEvent) {
        selectGait(Gait.WALKING);
    }

    private void selectNordicWalking(ClickEvent clickEvent) {
        selectGait(Gait.NORDIC_WALKING);
    }

    private void selectStrolling(ClickEvent clickEvent) {
        selectGait(Gait.STROLLING);
    }

    private static void applyGait(Gait gait, ActiveRunSessionManager manager) {
        manager.getSession().setGait(gait);
    }

    /**
     * Loading is requested first, then the tracking screen opens, and the gait is written only
     * when observeSession emits. The gait lands on the session whenever a manager becomes
     * available, which may be after the tracking screen has already opened. Every later emission
     * applies the same gait again.
     */
    private void selectGait(Gait gait) {
        sessionSource.loadSessionInBackground(null);

        analytics.track(AnalyticsEvents.PELSANIX_FREE_RUN);
        navigator.startTracking();

        sessionSource.observeSession()
                .map(RunSessionSubcomponent::getActiveRunSessionManager)
                .subscribe(manager -> applyGait(gait, manager));
    }

    ActionCardsViewModel getBindings() {
        return bindings;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Injection must happen before any card handler runs, because each handler uses analytics
        // or sessionSource.
        getAppComponent().inject(this);

        bindings.trailsMap().subscribe(s -> this.openTrailsMap(s));
        bindings.favorites().subscribe(s -> this.openFavorites(s));
        bindings.running().subscribe(s -> this.selectRunning(s));
        bindings.walking().subscribe(s -> this.selectWalking(s));
        bindings.nordicWalking().subscribe(s -> this.selectNordicWalking(s));
        bindings.strolling().subscribe(s -> this.selectStrolling(s));
    }

    /**
     * Implemented by StartRunActivity, so navigation stays in the activity and the presenter holds
     * no activity reference.
     */
    interface Navigator {
        void openTrailsMap();
        void openFavorites();
        void startTracking();
    }
}
