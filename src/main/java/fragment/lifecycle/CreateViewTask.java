/*
 * Deferred view-creation step that puts the fragment's view into a container FrameLayout which
 * FragmentDelegate.createView has already returned, so the view can appear later; its state 2 lets
 * destroyView drop it while queued.
 */
package fragment.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class CreateViewTask implements FragmentDelegate.PendingTask {
    private final FragmentDelegate owner;
    private final FrameLayout container;
    private final LayoutInflater inflater;
    private final ViewGroup group;
    private final Bundle bundle;

    CreateViewTask(FragmentDelegate fragmentDelegate, FrameLayout container, LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.owner = fragmentDelegate;
        this.container = container;
        this.inflater = inflater;
        this.group = group;
        this.bundle = bundle;
    }

    @Override
    public final void run(LifecycleHandler lifecycleHandler) {
        // Clearing first removes the error view that createView places in the container while the
        // fragment is missing, so the real view replaces it instead of stacking beside it.
        this.container.removeAllViews();
        this.container.addView(this.owner.fragment.onCreateView(this.inflater, this.group, this.bundle));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
