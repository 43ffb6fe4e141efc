/*
 * When run, calls onStart on the owner's fragment, ignoring the given LifecycleHandler, and
 * reports 4 as its state.
 */
package fragment.lifecycle;

final class StartTask implements FragmentDelegate.PendingTask {
    private final FragmentDelegate owner;

    StartTask(FragmentDelegate fragmentDelegate) {
        this.owner = fragmentDelegate;
    }

    @Override
    public final void run(LifecycleHandler lifecycleHandler) {
        this.owner.fragment.onStart();
    }

    @Override
    public final int getState() {
        return 4;
    }
}
