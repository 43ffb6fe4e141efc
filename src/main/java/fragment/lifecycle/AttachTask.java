/*
 * Deferred attach step that replays the activity and both bundles on the fragment once it loads;
 * its state 0 is below every threshold FragmentDelegate trims with, so it is never removed while
 * queued.
 */
package fragment.lifecycle;

import android.app.Activity;
import android.os.Bundle;

final class AttachTask implements FragmentDelegate.PendingTask {
    private final FragmentDelegate owner;
    private final Activity activity;
    private final Bundle bundle;
    private final Bundle savedState;

    AttachTask(FragmentDelegate fragmentDelegate, Activity activity, Bundle bundle, Bundle savedState) {
        this.owner = fragmentDelegate;
        this.activity = activity;
        this.bundle = bundle;
        this.savedState = savedState;
    }

    @Override
    public final void run(LifecycleHandler lifecycleHandler) {
        // Uses the owner's fragment field, which is the same object that runOrQueue and
        // OwnerCallback pass in.
        this.owner.fragment.onAttach(this.activity, this.bundle, this.savedState);
    }

    @Override
    public final int getState() {
        return 0;
    }
}
