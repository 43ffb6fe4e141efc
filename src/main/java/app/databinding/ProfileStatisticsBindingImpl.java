/*
 * Binds one CompletedTrailsViewModel to a parent layout whose ViewPager holds three included child
 * bindings. The parent observes each child as a local field, so a change reported by a child sets
 * one dirty bit. setViewModel sets bit 0x8, and invalidateAll sets 0x10 and also invalidates every
 * child. executeBindings hands the model to all three children only when bit 0x8 or 0x10 is set,
 * then always has each child execute its own pending bindings, so child updates are flushed in the
 * same pass as the parent's.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

import statistics.viewmodel.CompletedTrailsViewModel;

public class ProfileStatisticsBindingImpl extends ProfileStatisticsBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;

    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The includes under slot 1, the ViewPager, fill slots 2, 3 and 4 with
        // the overview, records and completed-trails layouts, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"view_profile_statistics_overview", "view_profile_statistics_records", "view_profile_statistics_completed_trails"},
                        new int[] { 2, 3, 4 }, 
                        new int[] { R.layout.view_profile_statistics_overview,
                            R.layout.view_profile_statistics_records,
                            R.layout.view_profile_statistics_completed_trails });
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab layout is found by its id and stored in slot 5.
        sViewsWithIds.put(R.id.tab_layout, 5);
    }
    private final LinearLayout rootLayout;


    public ProfileStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the completed-trails child, 1 the records child and 2 the
        // overview child, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (CompletedTrailsBinding) bindings[4]
            , (StatisticsOverviewBinding) bindings[2]
            , (WeekStatisticsBaseBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Marks each child as contained in this binding, so the child's rebind requests go through
        // the parent.
        setContainedBinding(this.completedTrails);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.statisticsOverview);
        setContainedBinding(this.statisticsRecords);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so one call forces the whole screen to refill.
        this.statisticsOverview.invalidateAll();
        this.statisticsRecords.invalidateAll();
        this.completedTrails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the parent.
        if (this.statisticsOverview.hasPendingBindings()) {
            return true;
        }
        if (this.statisticsRecords.hasPendingBindings()) {
            return true;
        }
        if (this.completedTrails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int className, Object ensure, int add) {
        switch (className) {
        case 0 :
            return onChangeCompleted((CompletedTrailsBinding) ensure, add);
        case 1 :
            return onChangeRecords((WeekStatisticsBaseBinding) ensure, add);
        case 2 :
            return onChangeOverview((StatisticsOverviewBinding) ensure, add);
        }
        return false;
    }
    private boolean onChangeCompleted(CompletedTrailsBinding completed, int fieldId) {
        // Field id 0 is the data-binding id for a change to the whole object; any other id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {

            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecords(WeekStatisticsBaseBinding records, int fieldId) {
        if (fieldId == 0) {

            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverview(StatisticsOverviewBinding overview, int fieldId) {
        if (fieldId == 0) {

            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((CompletedTrailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CompletedTrailsViewModel ViewModel) {
        this.viewModel = ViewModel;

        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        CompletedTrailsViewModel viewModel = this.viewModel;
        // 0x18 is viewModel (0x8) plus invalidate all (0x10); child-change bits 0x1 to 0x4 alone
        // skip this block and only reach the flush below. Example: a records-child change sets
        // 0x2, and 0x2 & 0x18 is 0, so the model is not passed again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.completedTrails.setViewModel(viewModel);
            this.statisticsOverview.setStatistics(viewModel);
            this.statisticsRecords.setStatistics(viewModel);
        }
        // Runs each child's pending bindings synchronously inside the parent's pass, in overview,
        // records, completed order.
        ViewDataBinding.executeBindingsOn(this.statisticsOverview);
        ViewDataBinding.executeBindingsOn(this.statisticsRecords);
        ViewDataBinding.executeBindingsOn(this.completedTrails);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): completed
        flag 1 (0x2L): records
        flag 2 (0x4L): overview
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
