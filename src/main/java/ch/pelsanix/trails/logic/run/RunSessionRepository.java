/*
 * Wraps RunSessionDao calls in deferred Observables on the io scheduler, so no dao call happens
 * until subscription. Save, start and delete each signal refreshRelay after emitting, and range
 * queries listen to that relay to run their query again, which gives callers a live list.
 */
package ch.pelsanix.trails.logic.run;

import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import com.jakewharton.rxrelay.PublishRelay;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;

import schedulers.RxSchedulers;

public class RunSessionRepository {

    private final RunSessionDao dao;
    /**
     * Carries no data; each emission only tells live range queries to query again.
     */
    private PublishRelay<Void> refreshRelay = PublishRelay.create();

    public RunSessionRepository(RunSessionDao dao) {
        this.dao = dao;
    }

    public Observable<RunSessionEntity> saveRunSession(RunSessionEntity session) {
        return Observable.defer(() -> updateRunSession(session))
                .doOnNext(this::notifyRunUpdated)
                .subscribeOn(RxSchedulers.io());
    }

    /**
     * Builds a new entity from the current run count and the name. Nothing is written through the
     * dao here, but listeners are still refreshed.
     */
    public Observable<RunSessionEntity> startRunSession(String targetName) {
        return Observable.defer(() -> createRunSession(targetName))
                .doOnNext(this::notifyRunCreated)
                .subscribeOn(RxSchedulers.io());
    }

    public Observable<Boolean> deleteRunSession(RunSessionEntity session) {
        return Observable.defer(() -> removeRunSession(session))
                .doOnNext(this::notifyRunDeleted)
                .subscribeOn(RxSchedulers.io());
    }

    public Observable<List<RunSessionEntity>> getRunSessionsByName(String targetName) {
        return Observable.defer(() -> findRunSessionsByName(targetName))
                .subscribeOn(RxSchedulers.io());
    }

    /**
     * Example: a time of 15:30 gives a start of 00:00:00.000 and an end of the next day's 00:00
     * minus one second, 23:59:59.000, both in the default time zone.
     */
    public Observable<List<RunSessionEntity>> getRunSessionsOnDay(long date) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(date);

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        long startOfDay = cal.getTimeInMillis();

        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.add(Calendar.SECOND, -1);
        long endOfDay = cal.getTimeInMillis();

        return getRunSessionsInRange(startOfDay, endOfDay);
    }

    public Observable<List<RunSessionEntity>> getRunSessionsInRange(long startDate, long endDate) {

        Observable<List<RunSessionEntity>> observable = Observable.defer(() -> findRunSessionsBetween(startDate, endDate));

        // The first query runs once; every later refresh re-subscribes the same deferred
        // Observable, which queries the dao again. The stream never completes, and refreshes fired
        // while the first query runs are missed, because the relay is subscribed only after that
        // query completes.
        return Observable.concat(observable, refreshRelay.flatMap((v) -> keepObservable(observable, v)))
                .subscribeOn(RxSchedulers.io());
    }

    public Observable<RunSessionEntity> getRunSessionById(long sessionId) {
        return Observable.defer(() -> findRunSessionById(sessionId))
                .subscribeOn(RxSchedulers.io());
    }

    /**
     * Same as getRunSessionById.
     */
    public Observable<RunSessionEntity> getRunSession(long sessionId) {
        return getRunSessionById(sessionId);
    }

    private static <T> Observable<T> keepObservable(Observable<T> observable, Void ignore) {
        return observable;
    }

    private Observable<RunSessionEntity> updateRunSession(RunSessionEntity changedSession) {
        dao.update(changedSession);
        return Observable.just(changedSession);
    }

    private Observable<RunSessionEntity> createRunSession(String targetName) {
        RunSessionEntity session = new RunSessionEntity(dao.countRuns(), targetName);
        return Observable.just(session);
    }

    private Observable<Boolean> removeRunSession(RunSessionEntity session) {
        dao.delete(session);
        return Observable.just(Boolean.TRUE);
    }

    private Observable<List<RunSessionEntity>> findRunSessionsByName(String targetName) {
        return Observable.just(dao.findByName(targetName));
    }

    private Observable<List<RunSessionEntity>> findRunSessionsBetween(long startDate, long endDate) {
        return Observable.just(dao.findBetween(startDate, endDate));
    }

    private static Boolean hasRunSession(RunSessionEntity session) {
        return session != null;
    }

    /**
     * A null result from the dao is filtered out, so an unknown id yields an empty Observable
     * rather than null.
     */
    private Observable<RunSessionEntity> findRunSessionById(long sessionId) {
        return Observable.just(dao.findById(sessionId))
                .filter(RunSessionRepository::hasRunSession);
    }

    private void notifyRunUpdated(RunSessionEntity session) {
        refreshRelay.call(null);
    }

    private void notifyRunCreated(RunSessionEntity session) {
        refreshRelay.call(null);
    }

    private void notifyRunDeleted(Boolean deleted) {
        refreshRelay.call(null);
    }
}
