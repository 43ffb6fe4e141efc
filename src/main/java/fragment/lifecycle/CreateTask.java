/*
 * Deferred create step that carries the saved-state bundle to the fragment's onCreate; its state 1
 * lets destroy, which trims tasks at state 1 or above, discard it while it is still queued.
 */
package fragment.lifecycle;

import android.os.Bundle;

final class CreateTask implements FragmentDelegate.PendingTask {
    private final FragmentDelegate owner;
    private final Bundle savedState;

    CreateTask(FragmentDelegate fragmentDelegate, Bundle data) {
        this.owner = fragmentDelegate;
        this.savedState = data;
    }

    @Override
    public final void run(LifecycleHandler lifecycleHandler) {
        this.owner.fragment.onCreate(this.savedState);
    }

    @Override
    public final int getState() {
        return 1;
    }
}
