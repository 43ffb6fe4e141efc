/*
 * Passes host lifecycle calls to a fragment that a subclass loads, possibly later. While the
 * fragment is null, each call that starts or creates something is wrapped in a PendingTask,
 * queued, and followed by a loadContent request; OwnerCallback then stores the fragment and
 * replays the queue in order. Teardown calls made before loading trim queued tasks from the tail
 * by state number. Saved-state bundles are merged into savedState so that saveState can return
 * them in the meantime.
 */
package fragment.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class FragmentDelegate<T extends LifecycleHandler> {
    /**
     * One callback instance serves every loadContent request; its accept sets fragment, drains
     * pendingTasks and clears savedState.
     */
    private final Callback<T> callback = new OwnerCallback(this);
    T fragment;
    /**
     * Created on the first queued task; tasks are appended in call order, and removeTasksAtOrAfter
     * depends on this when it trims from the tail.
     */
    LinkedList<PendingTask> pendingTasks;
    /**
     * Merged copy of the bundles queued before the fragment arrived; OwnerCallback sets it back to
     * null after it replays the queue.
     */
    Bundle savedState;

    /**
     * A lifecycle call deferred until the fragment is available.
     */
    interface PendingTask {
        void run(LifecycleHandler lifecycleHandler);

        int getState();
    }

    /**
     * Builds fallback UI inside container: a vertical layout with the message for the current Play
     * services status code, plus a button only when a resolution intent exists; that button's
     * click listener receives the intent.
     */
    public static void showPlayServicesError(FrameLayout container) {
        com.google.android.gms.common.GoogleApiAvailability availability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int errorCode = availability.isGooglePlayServicesAvailable(container.getContext());
        String errorString = com.google.android.gms.common.internal.ConnectionErrorMessages.getErrorMessage(container.getContext(), errorCode);
        String actionString = com.google.android.gms.common.internal.ConnectionErrorMessages.getErrorDialogButtonMessage(container.getContext(), errorCode);
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(layout);
        TextView view = new TextView(container.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setText(errorString);
        layout.addView(view);
        final Intent errorResolutionIntent = availability.getErrorResolutionIntent(container.getContext(), errorCode, null);
        if (errorResolutionIntent != null) {
            Button button = new Button(container.getContext());
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            button.setText(actionString);
            layout.addView(button);
            button.setOnClickListener(new ResolveErrorClickListener(container.getContext(), errorResolutionIntent));
        }
    }

    protected abstract void loadContent(Callback<T> callback);

    private final void runOrQueue(Bundle bundle, PendingTask pendingTask) {
        LifecycleHandler fragment = this.fragment;
        if (fragment != null) {
            pendingTask.run(fragment);
            return;
        }
        if (this.pendingTasks == null) {
            this.pendingTasks = new LinkedList<>();
        }
        this.pendingTasks.add(pendingTask);
        // The first bundle is cloned so later putAll merges don't write into the caller's bundle;
        // keys from later bundles overwrite earlier values.
        if (bundle != null) {
            if (this.savedState == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                this.savedState.putAll(bundle);
            }
        }
        // Requested on every queued call, not just the first; if loadContent delivers
        // synchronously, the task just queued runs before this returns.
        loadContent(this.callback);
    }

    /**
     * Pops tasks off the tail while their state is at least the threshold and stops at the first
     * lower one; e.g. for [attach 0, create 1, view 2], stop (4) removes nothing and destroyView
     * (2) leaves [attach, create].
     */
    private final void removeTasksAtOrAfter(int state) {
        while (!this.pendingTasks.isEmpty() && this.pendingTasks.getLast().getState() >= state) {
            this.pendingTasks.removeLast();
        }
    }

    public T getFragment() {
        return this.fragment;
    }

    protected void onCreateErrorView(FrameLayout container) {
        showPlayServicesError(container);
    }

    public void create(Bundle data) {
        runOrQueue(data, new CreateTask(this, data));
    }

    public View createView(LayoutInflater inflater, ViewGroup group, Bundle data) {
        FrameLayout container = new FrameLayout(inflater.getContext());
        runOrQueue(data, new CreateViewTask(this, container, inflater, group, data));
        // A null fragment here means loadContent did not deliver synchronously, so the error view
        // fills the container until the queued CreateViewTask replaces it.
        if (this.fragment == null) {
            onCreateErrorView(container);
        }
        return container;
    }

    public void destroy() {
        LifecycleHandler fragment = this.fragment;
        if (fragment != null) {
            fragment.onDestroy();
        } else {
            // Drops tail tasks with state 1 or more, which leaves a queued attach (state 0) in
            // place.
            removeTasksAtOrAfter(1);
        }
    }

    public void start() {
        runOrQueue(null, new StartTask(this));
    }

    public void attach(Activity activity, Bundle data, Bundle savedInstanceState) {
        runOrQueue(savedInstanceState, new AttachTask(this, activity, data, savedInstanceState));
    }

    public void lowMemory() {
        LifecycleHandler fragment = this.fragment;
        if (fragment != null) {
            // Not queued: when there is no fragment the call is ignored.
            fragment.onLowMemory();
        }
    }

    public void pause() {
        LifecycleHandler fragment = this.fragment;
        if (fragment != null) {
            fragment.onPause();
        } else {
            // Cancels a queued resume (state 5), so it won't run when the fragment arrives after
            // the host has paused.
            removeTasksAtOrAfter(5);
        }
    }

    public void resume() {
        runOrQueue(null, new ResumeTask(this));
    }

    public void saveState(Bundle data) {
        LifecycleHandler fragment = this.fragment;
        if (fragment != null) {
            fragment.onSaveInstanceState(data);
        } else if (this.savedState != null) {
            // Without a fragment, the bundles collected by runOrQueue are handed back so the host
            // still keeps that state.
            data.putAll(this.savedState);
        }
    }

    public void destroyView() {
        LifecycleHandler fragment = this.fragment;
        if (fragment != null) {
            fragment.onDestroyView();
        } else {
            removeTasksAtOrAfter(2);
        }
    }

    public void stop() {
        LifecycleHandler fragment = this.fragment;
        if (fragment != null) {
            fragment.onStop();
        } else {
            removeTasksAtOrAfter(4);
        }
    }
}
