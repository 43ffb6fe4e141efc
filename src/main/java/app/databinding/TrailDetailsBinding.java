/*
 * Binds a trail details screen: a LinearLayout root with a TabLayout and a ViewPager that hosts
 * seven included layouts, each with its own child binding. The constructor receives those child
 * bindings from mapBindings and registers each with setContainedBinding. invalidateAll,
 * hasPendingBindings and executeBindings then reach from this parent to every child. Setting a
 * TrailDetailsViewModel flags bit 0x80, and executeBindings then pushes the model into every child
 * and runs each child's pending bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trailsapp.R;

import com.google.android.material.tabs.TabLayout;

public class TrailDetailsBinding extends TrailDetailsBaseBinding {

    /**
     * Ten slots: 0 is the root, 1 the ViewPager, 2 to 8 the included bindings, and 9 the
     * TabLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        // The includes live inside the view at slot 1. The three arrays line up by position, so
        // view_trail_info goes to slot 2 with R.layout.view_trail_info and view_trail_contact goes
        // to slot 8.
        sIncludes.setIncludes(1, new String[] {"view_trail_info", "view_trail_info_heights",
                "view_trail_details_activities", "view_trail_statistics", "view_trail_more",
                "view_trail_start_finish", "view_trail_contact"},
                new int[] {2, 3, 4, 5, 6, 7, 8},
                new int[] {R.layout.view_trail_info, R.layout.view_trail_info_heights,
                R.layout.view_trail_details_activities, R.layout.view_trail_statistics, R.layout.view_trail_more,
                R.layout.view_trail_start_finish, R.layout.view_trail_contact});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 9);
    }

    public TrailDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TrailDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Seven local slots match the seven handlers dispatched in onFieldChange. Each include
        // slot is cast to the child type its layout produces, for example slot 8 as
        // TrailDetailsBindingBase for contact.
        super(bindingComponent, root, 7
                , (TabLayout) bindings[9]
                , (TrailDetailsBindingBase) bindings[8]
                , (TrailDetailsBaseBinding2) bindings[4]
                , (TrailActivityInfoBinding) bindings[2]
                , (TrailInfoHeightsBinding) bindings[3]
                , (TrailDetailsContentBinding) bindings[6]
                , (TrailDetailsBinding3) bindings[7]
                , (AbstractTrailDetailsBinding) bindings[5]
                , (ViewPager) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Linking each child makes this binding its container, so a child's rebind request is
        // routed through this parent.
        setContainedBinding(this.contact);
        setContainedBinding(this.detailsActivities);
        setContainedBinding(this.trailInfo);
        setContainedBinding(this.trailInfoHeights);
        setContainedBinding(this.more);
        setContainedBinding(this.startFinish);
        setContainedBinding(this.statistics);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is the full-invalidation bit 0x100, which is part of mask 0x180 tested in
            // executeBindings.
            mDirtyFlags = 256;
        }
        // The children are invalidated as well, so the next pass, which calls executeBindingsOn
        // for each of them, rewrites their views fully.
        this.trailInfo.invalidateAll();
        this.trailInfoHeights.invalidateAll();
        this.detailsActivities.invalidateAll();
        this.statistics.invalidateAll();
        this.more.invalidateAll();
        this.startFinish.invalidateAll();
        this.contact.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any child counts as pending for the parent. The children are checked
        // in the same order in which they are executed.
        if (this.trailInfo.hasPendingBindings()) {
            return true;
        }
        if (this.trailInfoHeights.hasPendingBindings()) {
            return true;
        }
        if (this.detailsActivities.hasPendingBindings()) {
            return true;
        }
        if (this.statistics.hasPendingBindings()) {
            return true;
        }
        if (this.more.hasPendingBindings()) {
            return true;
        }
        if (this.startFinish.hasPendingBindings()) {
            return true;
        }
        if (this.contact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model variable, matching notifyPropertyChanged(3) in setViewModel.
        if (3 == variableId) {
            setViewModel((TrailDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrailDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 marks the model as changed so executeBindings hands it down again.
            mDirtyFlags |= 0x80L;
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
        TrailDetailsViewModel viewModel = mViewModel;
        // Only a new model (0x80) or full invalidation (0x100) passes the model to the children.
        // Bits 0x1 to 0x40 from the onChange handlers are outside this mask. For example,
        // dirtyFlags 0x80 & 0x180 = 0x80, so all seven children receive the model. dirtyFlags 0x4
        // gives 0, so they keep their current model.
        if ((dirtyFlags & 0x180L) != 0) {
            this.contact.setViewModel(viewModel);
            this.detailsActivities.setViewModel(viewModel);
            this.trailInfo.setViewModel(viewModel);
            this.trailInfoHeights.setViewModel(viewModel);
            this.more.setViewModel(viewModel);
            this.startFinish.setViewModel(viewModel);
            this.statistics.setViewModel(viewModel);
        }
        // Runs regardless of the flags, so each child applies whatever it has pending, including a
        // model just passed down, before this pass returns.
        ViewDataBinding.executeBindingsOn(this.trailInfo);
        ViewDataBinding.executeBindingsOn(this.trailInfoHeights);
        ViewDataBinding.executeBindingsOn(this.detailsActivities);
        ViewDataBinding.executeBindingsOn(this.statistics);
        ViewDataBinding.executeBindingsOn(this.more);
        ViewDataBinding.executeBindingsOn(this.startFinish);
        ViewDataBinding.executeBindingsOn(this.contact);
    }

    /**
     * Sets bit 0x1 for the more binding when fieldId is 0, the id for a change to the whole
     * object. Other ids are declined.
     */
    private boolean onChangeMore(TrailDetailsContentBinding MoreBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeStartFinish(TrailDetailsBinding3 StartFinishBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeContact(TrailDetailsBindingBase ContactBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeDetailsActivities(TrailDetailsBaseBinding2 DetailsActivitiesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeStatistics(AbstractTrailDetailsBinding StatisticsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeHeights(TrailInfoHeightsBinding HeightsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeTrailInfo(TrailActivityInfoBinding TrailInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }
    /**
     * Slot order is 0 more, 1 startFinish, 2 contact, 3 detailsActivities, 4 statistics, 5
     * heights, 6 trailInfo, setting bits 0x1 through 0x40 in turn. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMore((TrailDetailsContentBinding) object, fieldId);
            case 1 :
                return onChangeStartFinish((TrailDetailsBinding3) object, fieldId);
            case 2 :
                return onChangeContact((TrailDetailsBindingBase) object, fieldId);
            case 3 :
                return onChangeDetailsActivities((TrailDetailsBaseBinding2) object, fieldId);
            case 4 :
                return onChangeStatistics((AbstractTrailDetailsBinding) object, fieldId);
            case 5 :
                return onChangeHeights((TrailInfoHeightsBinding) object, fieldId);
            case 6 :
                return onChangeTrailInfo((TrailActivityInfoBinding) object, fieldId);
        }
        return false;
    }
}
