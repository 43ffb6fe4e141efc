/*
 * Finishes loading for a FragmentDelegate: stores the delivered fragment, runs each queued task in
 * queue order, then empties the queue and drops the buffered saved state.
 */
package fragment.lifecycle;

import java.util.Iterator;

final class OwnerCallback implements Callback {
    private final FragmentDelegate owner;

    OwnerCallback(FragmentDelegate fragmentDelegate) {
        this.owner = fragmentDelegate;
    }

    @Override
    public final void accept(LifecycleHandler lifecycleHandler) {
        this.owner.fragment = lifecycleHandler;
        Iterator it = this.owner.pendingTasks.iterator();
        while (it.hasNext()) {
            ((FragmentDelegate.PendingTask) it.next()).run(this.owner.fragment);
        }
        this.owner.pendingTasks.clear();
        this.owner.savedState = null;
    }
}
