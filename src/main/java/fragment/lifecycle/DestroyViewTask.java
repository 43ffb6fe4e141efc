package fragment.lifecycle;

final class DestroyViewTask implements FragmentDelegate.PendingTask {
    private final FragmentDelegate owner;

    DestroyViewTask(FragmentDelegate fragmentDelegate) {
        this.owner = fragmentDelegate;
    }

    @Override
    public final void run(LifecycleHandler lifecycleHandler) {
        this.owner.fragment.onDestroyView();
    }

    @Override
    public final int getState() {
        return 4;
    }
}
