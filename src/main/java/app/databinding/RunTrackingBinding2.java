package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;
import ch.pelsanix.trailsapp.R;

import com.google.android.material.tabs.TabLayout;

public class RunTrackingBinding2 extends RunTrackingTabsBinding {

    /**
     * The included layouts.
     *
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * The dirty flags.
     *
     */
    private long dirtyFlags = -1L;

    /**
     * The root layout.
     *
     */
    private final FrameLayout rootLayout;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"view_run_tracking_data", "view_run_tracking_gait", "view_run_tracking_map"}, new int[]{2, 3, 4}, new int[]{R.layout.view_run_tracking_data, R.layout.view_run_tracking_gait, R.layout.view_run_tracking_map});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tab_layout, 5);
    }

    /**
     * Instantiates a new run tracking binding 2.
     *
     * @param bindingComponent the binding component
     * @param views the root views
     */
    public RunTrackingBinding2(final DataBindingComponent bindingComponent, final View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Instantiates a new run tracking binding 2.
     *
     * @param bindingComponent the binding component
     * @param views the root views
     * @param bindings the bindings
     */
    private RunTrackingBinding2(final DataBindingComponent bindingComponent, final View[] views, final Object[] bindings) {
        super(bindingComponent, views[0], 3
                , (RunTrackingBinding) bindings[2]
                , (RunTrackingBinding3) bindings[3]
                , (AbstractRunTrackingImageBinding) bindings[4]
                , (TabLayout) bindings[5]
                , (ViewPager) bindings[1]
        );
        setContainedBinding(this.runStatsInclude);
        setContainedBinding(this.trailsInclude);
        setContainedBinding(this.statusInclude);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions, including those of the included layouts, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.runStatsInclude.invalidateAll();
        this.trailsInclude.invalidateAll();
        this.statusInclude.invalidateAll();
        requestRebind();
    }

    /**
     * On change data state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeDataState(final RunTrackingBinding observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change gait state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeGaitState(final RunTrackingBinding3 observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change map state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeMapState(final AbstractRunTrackingImageBinding observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object the object
     * @param fieldId the field id
     * @return true, if successful
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGaitState((RunTrackingBinding3) object, fieldId);
            case 1:
                return onChangeDataState((RunTrackingBinding) object, fieldId);
            case 2:
                return onChangeMapState((AbstractRunTrackingImageBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((RunTrackingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the new view model
     */
    @Override
    public void setViewModel(final RunTrackingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Executes a pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RunTrackingViewModel vM = this.mViewModel;

        if ((dirtyFlags & 0x18L) != 0) {
            this.runStatsInclude.setViewModel(vM);
            this.trailsInclude.setViewModel(vM);
            this.statusInclude.setViewModel(vM);
        }
        ViewDataBinding.executeBindingsOn(this.runStatsInclude);
        ViewDataBinding.executeBindingsOn(this.trailsInclude);
        ViewDataBinding.executeBindingsOn(this.statusInclude);
    }

    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.runStatsInclude.hasPendingBindings()) {
            return true;
        }
        if (this.trailsInclude.hasPendingBindings()) {
            return true;
        }
        if (this.statusInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
