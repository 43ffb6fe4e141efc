/*
 * Persistent first-in, first-out queue of upload tasks, stored as comma-joined strings under the
 * preferences key queue. Entries are register, update or track_run_session#<id>. enqueue appends
 * and saves, processQueue dispatches the head, and the ready flag keeps one request in flight.
 * When a request's stream emits, the head is removed and saved and ready is set; after completion
 * the next entry is started.
 */
package ch.pelsanix.trails.logic.tracking;

import android.content.SharedPreferences;
import android.text.TextUtils;

import api.TrailsApi;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import rx.Observable;

public class TrackingQueue {

    private final TrailsApi api;
    private final TrailsRepository trailRepository;
    private final SharedPreferences prefs;
    /**
     * The head is the entry being sent and stays until its request emits, so an unsent entry is
     * still saved and is reloaded by the constructor.
     */
    private final Deque<String> pendingQueue = new ArrayDeque<>();
    private final RunSessionRepository runRepository;
    private final ProfilePreferences profile;

    private boolean ready = true;

    public TrackingQueue(final TrailsApi api,
        final SharedPreferences prefs,
        final ProfilePreferences profile,
        final RunSessionRepository runRepository,
        final TrailsRepository trailRepository) {
        this.api = api;
        this.prefs = prefs;
        this.profile = profile;
        this.runRepository = runRepository;
        this.trailRepository = trailRepository;

        loadQueue();
    }

    private <T> Observable.Transformer<T, T> pipeline() {
        return TrackingQueue.this::applyPipeline;
    }

    private void dispatch(final String entry) {
        if (entry.equals("register")) {
            sendRegister();
        } else if (entry.endsWith("update")) {
            sendUpdate();
        } else if (entry.startsWith("track_run_session")) {
            // For track_run_session#42 this takes the text after the first # and parses it as the
            // id 42.
            sendRunSession(Long.parseLong(entry.substring(entry.indexOf("#") + 1)));
        }
    }

    private void sendRegister() {
        new RegisterRequest(api, profile).sync()
            .compose(pipeline())
            .subscribe();
    }

    private void sendRunSession(final long runSessionId) {
        new TrackRunSessionRequest(api, runRepository, runSessionId, trailRepository, profile.getUserId().get())
            .sync()
            .compose(pipeline())
            .subscribe();
    }

    private void sendUpdate() {
        new UpdateRequest(api, profile).sync()
            .compose(pipeline())
            .subscribe();
    }

    private void loadQueue() {
        final String queue = prefs.getString("queue", "");
        // An empty string would split into one empty entry, so it is skipped.
        if (queue.isEmpty()) {
            return;
        }
        final String[] split = queue.split(",");
        pendingQueue.addAll(Arrays.asList(split));
    }

    private void dequeueOnSuccess(final Object response) {
        pollQueue();
    }

    private void persistOnSuccess(final Object response) {
        persistQueue();
    }

    private void allowNext(final Object response) {
        ready = true;
    }

    private void processNext(final Object response) {
        processQueue();
    }

    private void allowNextOnComplete() {
        ready = true;
    }

    private Observable applyPipeline(final Observable observable) {
        // Each emitted item removes and saves one entry. Requests end failures as a null item, so
        // an upload that fails after its retries is removed too. takeLast(1) waits for completion,
        // by which point ready is true again, and then starts the next entry once.
        return observable.doOnNext(this::dequeueOnSuccess)
            .doOnNext(this::persistOnSuccess)
            .doOnNext(this::allowNext)
            .doOnCompleted(this::allowNextOnComplete)
            .takeLast(1)
            .doOnNext(this::processNext);
    }

    private void enqueue(final String entry) {
        // register is queued even while tracking is disabled; other entries are dropped then.
        if (!entry.equals("register") && !profile.isTrackingEnabled().get()) {
            return;
        }

        final String latest = pendingQueue.peekLast();
        // Only a duplicate of the last entry is skipped: update twice in a row is kept once, but
        // update, register, update keeps all three.
        if (latest == null || !latest.equals(entry)) {
            pendingQueue.add(entry);
            persistQueue();
        }

        // Runs even when nothing was added, so an idle queue with a pending head starts again.
        processQueue();
    }

    private String peekQueue() {
        return pendingQueue.peek();
    }

    private void persistQueue() {
        // Entries contain no commas, so loadQueue's split restores them exactly.
        final String strings = TextUtils.join(",", pendingQueue);
        prefs.edit().putString("queue", strings)
            .apply();
    }

    private String pollQueue() {
        return pendingQueue.poll();
    }

    public void processQueue() {
        // only one request is in flight at a time
        if (!ready) {
            return;
        }

        String pending = peekQueue();
        // Uses peek rather than poll: the entry is removed only by the pipeline once its request
        // emits.
        if (pending != null) {
            ready = false;
            dispatch(pending);
        }
    }

    public void enqueueRegister() {
        enqueue("register");
    }

    public void enqueueRunSession(final long runSessionId) {
        enqueue("track_run_session#" + runSessionId);
    }

    public void enqueueUpdate() {
        enqueue("update");
    }
}
