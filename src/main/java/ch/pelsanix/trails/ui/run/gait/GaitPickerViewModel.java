/*
 * Turns a gait card tap into two effects: opening RunTrackingActivity and storing the chosen Gait
 * on the active run session. subscribe first injects sessionSource, then waits for the holder to
 * emit a session. For each emitted session it maps to the ActiveRunSessionManager and attaches one
 * handler to each of the four card streams, which the activity exposes to its layout.
 */
package ch.pelsanix.trails.ui.run.gait;

import android.content.Context;
import android.content.Intent;

import app.ui.base.BasePresenter;

import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity.Gait;
import ch.pelsanix.trails.ui.run.tracking.RunTrackingActivity;

import app.view.clicks.ClickEvent;

import app.di.ActiveRunSessionHolder;
import app.di.RunSessionSubcomponent;

import startcards.ActionCardsViewModel;

import javax.inject.Inject;

import rx.functions.Action1;

public class GaitPickerViewModel extends BasePresenter {
    @Inject
    ActiveRunSessionHolder sessionSource;

    ActionCardsViewModel bindings = new ActionCardsViewModel();

    /**
     * Does nothing when context is null, so a click that arrives without a context sets the gait
     * without opening the tracking screen.
     */
    private static void startTracking(Context context, ClickEvent clickEvent) {
        if (context != null) {
            Intent intent = RunTrackingActivity.createIntent(context, true);
            context.startActivity(intent);
        }
    }

    private static void setRunningGait(ActiveRunSessionManager manager, ClickEvent clickEvent) {
        manager.getSession().setGait(Gait.RUNNING);
    }

    private static void setNordicWalkingGait(ActiveRunSessionManager manager, ClickEvent clickEvent) {
        manager.getSession().setGait(Gait.NORDIC_WALKING);
    }

    private static void setWalkingGait(ActiveRunSessionManager manager, ClickEvent clickEvent) {
        manager.getSession().setGait(Gait.WALKING);
    }

    private static void setStrollingGait(ActiveRunSessionManager manager, ClickEvent clickEvent) {
        manager.getSession().setGait(Gait.STROLLING);
    }

    private void observeGaitSelection(Context context, ActiveRunSessionManager manager) {
        Action1<ClickEvent> action = e -> startTracking(context, e);

        // doOnNext runs before the subscriber, so on each tap the tracking activity is started
        // first and the session's gait is set right after, both within the same emission.
        bindings.running()       .doOnNext(action).subscribe(e -> setRunningGait(manager, e));
        bindings.nordicWalking() .doOnNext(action).subscribe(e -> setNordicWalkingGait(manager, e));
        bindings.walking()       .doOnNext(action).subscribe(e -> setWalkingGait(manager, e));
        bindings.strolling()     .doOnNext(action).subscribe(e -> setStrollingGait(manager, e));
    }

    ActionCardsViewModel getBindings() {
        return bindings;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Injection must come before sessionSource is read below; before this call the field is
        // null.
        getAppComponent().inject(this);

        Context context = getContext();
        addSubscription(
                sessionSource.observeSession()
                        .map(RunSessionSubcomponent::getActiveRunSessionManager)
                        .subscribe(manager -> observeGaitSelection(context, manager))
        );
    }
}
