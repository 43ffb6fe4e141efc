/*
 * Tests call runSchedulersInPlace and openDatabase before each case, and closeDatabase and
 * resetSchedulers after it. FakeTrailsApi returns the observables a test puts in its public fields
 * and fails every other call.
 */
package ch.pelsanix.trails.logic;

import android.content.Context;

import api.TrailsApi;

import app.database.DaoSession;
import app.database.TrailsDaoMaster;

import dto.ContentPagesDto;
import dto.TrailsResponse;

import request.RegisterBody;
import request.RunSessionBody;
import request.UpdateBody;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * What the data-layer tests share: an empty in-memory database opened the way the app opens its
 * own, the io and computation schedulers run in the calling thread, and a TrailsApi whose answers
 * the test sets.
 */
public final class StoreTestSupport {

    private StoreTestSupport() {
    }

    public static DaoSession openDatabase(Context context) {
        // The null database name is what makes the database live in memory, so each open starts
        // empty and closing it discards it.
        TrailsDaoMaster.UpgradeHelper helper = new TrailsDaoMaster.UpgradeHelper(context, null, null);
        return new TrailsDaoMaster(helper.getWritableDb()).newSession();
    }

    public static void closeDatabase(DaoSession daoSession) {
        daoSession.getDatabase().close();
    }

    public static void runSchedulersInPlace() {
        // The hooks are global: every io and computation scheduler becomes the immediate one, so
        // work moved by subscribeOn and observeOn finishes before the call returns. This lasts
        // until resetSchedulers clears them.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
    }

    public static void resetSchedulers() {
        // reset clears every RxJavaHooks hook, not only the two set above.
        RxJavaHooks.reset();
    }

    public static class FakeTrailsApi implements TrailsApi {
        /**
         * Until a test assigns these, both loads fail with an IOException. The since argument is
         * ignored.
         */
        public Observable<TrailsResponse> trails = Observable.error(new java.io.IOException("offline"));
        public Observable<ContentPagesDto> contentPages = Observable.error(new java.io.IOException("offline"));

        @Override
        public Observable<TrailsResponse> loadTrailsSince(String since) {
            return trails;
        }

        @Override
        public Observable<ContentPagesDto> fetchContentPages(String since) {
            return contentPages;
        }

        @Override
        public Observable<Object> register(RegisterBody body) {
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Object> updateProfile(String userId, UpdateBody body) {
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Object> trackRunSession(RunSessionBody body) {
            return Observable.error(new UnsupportedOperationException());
        }
    }
}
