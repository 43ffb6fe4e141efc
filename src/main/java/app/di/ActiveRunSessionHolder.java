/*
 * Holds the active run session as a RunSessionSubcomponent in a BehaviorRelay and keeps its id in
 * SharedPreferences under activeRunSessionId so it can be rebuilt after a restart. loadSession
 * starts a session through the repository, stores the id and publishes the wrapped session.
 * closeSession saves it, clears the id and publishes null, clearSession deletes it and starts
 * another, and saveSession only persists. Restoring in the constructor is asynchronous, so callers
 * should wait on observeSession rather than read the relay at once.
 */
package app.di;

import android.content.SharedPreferences;
import android.util.Log;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.di.modules.RunSessionModule;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import rx.Completable;
import rx.Single;

public class ActiveRunSessionHolder {
    private final TrailsApplication application;
    private final RunSessionRepository runSessionRepository;
    private final SharedPreferences preferences;

    /**
     * Replays the latest session to new subscribers; a null value marks a closed session, which
     * observeSession hides.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<RunSessionSubcomponent> sessionRelay = com.jakewharton.rxrelay.BehaviorRelay.create();

    public ActiveRunSessionHolder(TrailsApplication application, RunSessionRepository runSessionRepository, SharedPreferences preferences) {
        this.application = application;
        this.runSessionRepository = runSessionRepository;
        this.preferences = preferences;

        // The restored session reaches the relay later, on the main thread, so hasActiveSession
        // can still be false right after construction.
        restoreSession();
    }

    /**
     * Clears the stored id, starts a new session for the same trail and passes the previous session to the repository.
     */
    public Completable clearSession() {
        // The Completable does nothing until subscribed, and take(1) waits for the first non-null
        // session if none is present. The stored id is cleared first, then a new session is
        // started in the background, and only then is the old session passed to deleteRunSession,
        // whose completion completes this Completable.
        return observeSession()
                .take(1)
                .filter(ActiveRunSessionHolder::isSessionReady)
                .map(RunSessionSubcomponent::getActiveRunSessionManager)
                .doOnNext(this::resetStoredSession)
                .doOnNext(this::loadSessionFromManager)
                .flatMap(this::observeTracks)
                .toCompletable();
    }

    public Completable saveSession() {
        return observeSession()
                .take(1)
                .filter(ActiveRunSessionHolder::isPresent)
                .map(RunSessionSubcomponent::getActiveRunSessionManager)
                .flatMap(this::observeSessionLocations)
                .toCompletable();
    }

    /**
     * Results are discarded and failures are only logged.
     */
    public void loadSessionInBackground(String trailId) {
        loadSession(trailId).subscribe(entity -> { }, this::logError);
    }

    public void closeSession() {
        // Subscribes itself, unlike the Completable methods. The id is cleared and null published
        // only after saveRunSession emits an entity; if the save fails, the error is logged and
        // the session stays active.
        observeSession()
                .take(1)
                .map(RunSessionSubcomponent::getActiveRunSessionManager)
                .flatMap(this::observeSessionTracks)
                .doOnNext(this::clearStoredSessionOnEnd)
                .subscribe(this::emitEmpty, this::logError);
    }

    public Single<RunSessionEntity> loadSession(String trailId) {
        // The id is stored before the session is published, so a restart after this point restores
        // it. toSingle makes the result fail if startRunSession emits no entity or more than one.
        return runSessionRepository.startRunSession(trailId)
                .doOnNext(this::storeEntitySessionId)
                .map(this::wrapSession)
                .doOnNext(this::emitWrappedSession)
                .map(ActiveRunSessionHolder::extractEntity)
                .toSingle();
    }

    public rx.Observable<RunSessionSubcomponent> observeSession() {
        // Passes on non-null sessions only; before any publish or after closeSession, subscribers
        // see nothing until the next session arrives.
        return sessionRelay.filter(ActiveRunSessionHolder::hasSession);
    }

    public boolean hasActiveSession() {
        // hasValue is false before the first publish; the null check covers a closed session.
        return sessionRelay.hasValue() && sessionRelay.getValue() != null;
    }

    private static Boolean hasSession(RunSessionSubcomponent s) {
        return s != null;
    }

    private rx.Observable<RunSessionEntity> observeSessionTracks(ActiveRunSessionManager activeRunSession) {
        return runSessionRepository.saveRunSession(activeRunSession.getSession());
    }

    private rx.Observable observeSessionLocations(ActiveRunSessionManager activeRunSession) {
        return runSessionRepository.saveRunSession(activeRunSession.getSession());
    }

    private rx.Observable observeTracks(ActiveRunSessionManager activeRunSession) {
        return runSessionRepository.deleteRunSession(activeRunSession.getSession());
    }

    private void storeSessionId(long sessionId) {
        preferences.edit().putLong("activeRunSessionId", sessionId).apply();
    }

    private void clearStoredSessionId() {
        preferences.edit().putLong("activeRunSessionId", -1).apply();
    }

    private void clearStoredSessionOnEnd(RunSessionEntity runSessionEntity) {
        clearStoredSessionId();
    }

    private void resetStoredSession(ActiveRunSessionManager activeRunSession) {
        clearStoredSessionId();
    }

    private void storeEntitySessionId(RunSessionEntity runSessionEntity) {
        storeSessionId(runSessionEntity.getSessionId());
    }

    // -1 means that no session id is stored
    private long getStoredSessionId() {
        return preferences.getLong("activeRunSessionId", -1);
    }


    private RunSessionSubcomponent wrapSession(RunSessionEntity runSessionEntity) {
        // Builds a new subcomponent from the application component for each entity, so every
        // loaded session gets its own subcomponent instance.
        return application.getComponent().createRunSessionSubcomponent(new RunSessionModule(runSessionEntity));
    }

    private RunSessionSubcomponent buildActiveSession(RunSessionEntity runSessionEntity) {
        return application.getComponent().createRunSessionSubcomponent(new RunSessionModule(runSessionEntity));
    }

    private void emitWrappedSession(RunSessionSubcomponent runSessionSubcomponent) {
        sessionRelay.call(runSessionSubcomponent);
    }

    private void emitActiveSession(RunSessionSubcomponent runSessionSubcomponent) {
        sessionRelay.call(runSessionSubcomponent);
    }

    private void emitEmpty(RunSessionEntity runSessionEntity) {
        sessionRelay.call(null);
    }

    private void logError(Throwable throwable) {
        Log.e("ActiveRunSessionHolder", "Run session operation failed", throwable);
    }

    private static RunSessionEntity extractEntity(RunSessionSubcomponent runSessionSubcomponent) {
        return runSessionSubcomponent.getActiveRunSessionManager().getSession();
    }

    private static Boolean isSessionReady(RunSessionSubcomponent s) {
        return s != null;
    }

    private static Boolean isPresent(RunSessionSubcomponent s) {
        return s != null;
    }

    /**
     * Re-creates the active session from the stored session id, if one is stored.
     */
    private void restoreSession() {
        final long activeRunSessionId = getStoredSessionId();
        // Only a stored id other than -1 triggers a lookup; a failed lookup is logged and the
        // relay stays empty.
        if (activeRunSessionId != -1){
            runSessionRepository
                    .getRunSessionById(activeRunSessionId)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(this::buildActiveSession)
                    .subscribe(this::emitActiveSession, this::logError);
        }
    }

    private void loadSessionFromManager(ActiveRunSessionManager activeRunSession) {
        loadSessionInBackground(activeRunSession.getSession().getTrailName());
    }
}
