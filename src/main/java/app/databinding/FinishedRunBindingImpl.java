/*
 * Concrete binding for the finished-run screen that maps the inflated views, wires the data and
 * map layouts in as contained bindings, and passes one FinishViewModel down to both. Changes are
 * recorded as bits in mDirtyFlags under the object's lock. requestRebind schedules
 * executeBindings, which snapshots and clears the bits, forwards the view model when it was set or
 * everything was invalidated, and then runs both nested bindings. hasPendingBindings and
 * invalidateAll also reach into the two nested bindings, so the screen counts as settled only when
 * all three are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.finish.viewmodels.FinishViewModel;
import ch.pelsanix.trailsapp.R;

public class FinishedRunBindingImpl extends FinishedRunBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the mapped array (the view pager) contains two included layouts, which
        // mapBindings places at slots 2 and 3 as bindings of their own.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1
            , new String[] {"view_finished_run_data", "view_finished_run_map"}
            , new int[] {2, 3}
            , new int[] {ch.pelsanix.trailsapp.R.layout.view_finished_run_data, ch.pelsanix.trailsapp.R.layout.view_finished_run_map});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 4);
    }

    private final android.widget.FrameLayout rootLayout;
    /**
     * Dirty bits are 0x1 for a data layout change, 0x2 for a map layout change, 0x4 for the view
     * model being set and 0x8 for a full invalidation. The field starts with all bits set until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FinishedRunBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private FinishedRunBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Array slots are 0 root frame, 1 view pager, 2 and 3 the included bindings, and 4 the tab
        // layout.
        super(bindingComponent, roots[0], 2
            , (FinishedRunDataBinding) bindings[2]
            , (FinishBindingBase) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        setContainedBinding(this.dataLayout);
        setContainedBinding(this.mapLayout);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that let mapBindings find these two views.
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated explicitly;
        // otherwise a full rebind here would leave their views stale.
        dataLayout.invalidateAll();
        mapLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataLayout.hasPendingBindings()) {
            return true;
        }
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataLayout((FinishedRunDataBinding) object, fieldId);
            case 1 :
                return onChangeMapLayout((FinishBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, marks the bit; any other id returns false, so
     * the base class schedules no rebind.
     */
    private boolean onChangeDataLayout(FinishedRunDataBinding DataLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapLayout(FinishBindingBase MapLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the viewModel variable, the same id passed to notifyPropertyChanged.
        // Any other id returns false to tell the caller this layout has no such variable.
        if (3 == variableId) {
            setViewModel((FinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FinishViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinishedRunDataBinding dataLayout = this.dataLayout;
        FinishBindingBase mapLayout = this.mapLayout;
        FinishViewModel viewModel = this.viewModel;

        // both included layouts are bound to this binding's view model
        if ((dirtyFlags & 0xcL) != 0) {

            // Reached only when 0xc (0x4 view model set, or 0x8 full invalidation) matched. A
            // change flagged only by 0x1 or 0x2 skips straight to executing the nested bindings.
            dataLayout.setViewModel(viewModel);
            mapLayout.setViewModel(viewModel);
        }
        // executeBindingsOn runs the nested bindings' pending work in this same pass, so a view
        // model just pushed down is applied right away.
        ViewDataBinding.executeBindingsOn(dataLayout);
        ViewDataBinding.executeBindingsOn(mapLayout);
    }
}
