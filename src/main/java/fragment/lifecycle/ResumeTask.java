/*
 * Deferred resume step; its state 5 is the highest among these tasks, so pause, stop, destroyView
 * and destroy each remove it while it sits at the tail of the queue.
 */
package fragment.lifecycle;

final class ResumeTask implements FragmentDelegate.PendingTask {
    private final FragmentDelegate owner;

    ResumeTask(FragmentDelegate fragmentDelegate) {
        this.owner = fragmentDelegate;
    }

    @Override
    public final void run(LifecycleHandler lifecycleHandler) {
        this.owner.fragment.onResume();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
