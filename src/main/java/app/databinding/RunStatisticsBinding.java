/*
 * Fills a statistics screen from a CompletedTrailsViewModel. Six FormattedValue getters each give
 * an ObservableField<CharSequence>, whose text TextBindingAdapters.setText writes to a TextView or
 * button. Each text field owns local slot 0 to 5 and dirty bit 0x1 to 0x20. setStatistics sets
 * 0x40 and invalidateAll sets 0x80. For each value, executeBindings re-reads the getter,
 * re-registers the text field and writes the view when that value's own bit, 0x40 or 0x80 is set.
 * onFieldChange maps a firing slot to its single bit, so only that one view is refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trailsapp.R;
import statistics.viewmodel.CompletedTrailsViewModel;
import adapters.TextBindingAdapters;

public class RunStatisticsBinding extends WeekStatisticsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views are found by resource id and placed in slots 7 to 16 of the 17-slot bindings
     * array. The constructor passes them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.period_label, 7);
        sViewsWithIds.put(R.id.date_selection, 8);
        sViewsWithIds.put(R.id.longest_run, 9);
        sViewsWithIds.put(R.id.separator1, 10);
        sViewsWithIds.put(R.id.most_calories, 11);
        sViewsWithIds.put(R.id.separator2, 12);
        sViewsWithIds.put(R.id.longest_distance, 13);
        sViewsWithIds.put(R.id.separator3, 14);
        sViewsWithIds.put(R.id.most_hm, 15);
        sViewsWithIds.put(R.id.separator4, 16);
    }
    // views
    private final ScrollView mScrollView;
    private final android.widget.TextView mDistanceView;
    private final android.widget.TextView mCaloriesView;
    private final android.widget.TextView mHeightView;
    private final android.widget.TextView mRunTimeView;

    /**
     * Starting at -1 marks every bit, so the binding counts as pending until the first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public RunStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Of the 17 slots, 0 is the ScrollView, 1 and 2 are the two buttons, 3 to 6 are the four
        // private text views, and 7 to 16 are the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RunStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the local slots 0 to 5 that executeBindings passes to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[1]
            );
        this.statisticsButton.setTag(null);
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mDistanceView = (android.widget.TextView) bindings[3];
        this.mDistanceView.setTag(null);
        this.mCaloriesView = (android.widget.TextView) bindings[4];
        this.mCaloriesView.setTag(null);
        this.mHeightView = (android.widget.TextView) bindings[5];
        this.mHeightView.setTag(null);
        this.mRunTimeView = (android.widget.TextView) bindings[6];
        this.mRunTimeView.setTag(null);
        this.shareButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are set by the updateRegistration calls below, not by view order. For
        // example, slot 4 holds the text from maxAscent(), which routes to onChangeHeight and sets
        // bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeRunTime((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeCalories((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeDistance((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeShareLabel((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeHeight((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeStatisticsLabel((ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    // field id 0 in the handlers below: the whole field changed
    private boolean onChangeRunTime(ObservableField<java.lang.CharSequence> RunTime, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true lets the base class schedule a rebind, and
        // any other fieldId returns false. The five handlers that follow work the same way with
        // their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCalories(ObservableField<java.lang.CharSequence> Calories, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDistance(ObservableField<java.lang.CharSequence> Distance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShareLabel(ObservableField<java.lang.CharSequence> ShareLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeight(ObservableField<java.lang.CharSequence> Height, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatisticsLabel(ObservableField<java.lang.CharSequence> StatisticsLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x80 lies inside every mask in executeBindings (0xd0, 0xc2,
                // 0xc8, 0xc1, 0xc4 and 0xe0), so invalidateAll refreshes all six views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. It is routed to setStatistics, which stores the value in
        // mViewModel.
        if (3 == variableId) {
            setStatistics((CompletedTrailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatistics(CompletedTrailsViewModel Statistics) {
        this.mViewModel = Statistics;
        synchronized(this) {
            // Bit 0x40 also lies inside all six masks, so a new view model re-reads and rewrites
            // every value.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under one lock, so a text change that arrives during the
        // pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompletedTrailsViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelStatisticsLabelValue = null;
        java.lang.CharSequence viewModelHeightValue = null;
        java.lang.CharSequence viewModelCaloriesValue = null;
        java.lang.CharSequence viewModelShareLabelValue = null;
        java.lang.CharSequence viewModelRunTimeValue = null;
        java.lang.CharSequence viewModelDistanceValue = null;

        // The mask 0xff covers all eight bits, so the reads are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0xffL) != 0) {

            // The mask 0xd0 is the height text bit 0x10 plus 0x40 plus 0x80. If only the maxSteps
            // text fires (0x2), then 0x2 & 0xd0 = 0 and this block is skipped. The height setText
            // below uses the same mask, so the view keeps its old text.
            if ((dirtyFlags & 0xd0L) != 0) {
                FormattedValue viewModelHeight = null;
                ObservableField<java.lang.CharSequence> viewModelHeightText = null;
                if (viewModel != null) {
                    // read viewModel.height
                    viewModelHeight = viewModel.maxAscent();
                }
                if (viewModelHeight != null) {
                    // read viewModel.height.text
                    viewModelHeightText = viewModelHeight.getText();
                }
                // Re-registering on every pass moves the observer to the new text field when the
                // view model or its FormattedValue was replaced.
                updateRegistration(4, viewModelHeightText);
                if (viewModelHeightText != null) {
                    // read viewModel.height.text.get()
                    viewModelHeightValue = viewModelHeightText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                FormattedValue viewModelCalories = null;
                ObservableField<java.lang.CharSequence> viewModelCaloriesText = null;
                if (viewModel != null) {
                    // read viewModel.calories
                    viewModelCalories = viewModel.maxSteps();
                }
                if (viewModelCalories != null) {
                    // read viewModel.calories.text
                    viewModelCaloriesText = viewModelCalories.getText();
                }
                updateRegistration(1, viewModelCaloriesText);
                if (viewModelCaloriesText != null) {
                    // read viewModel.calories.text.get()
                    viewModelCaloriesValue = viewModelCaloriesText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                FormattedValue viewModelShareLabel = null;
                ObservableField<java.lang.CharSequence> viewModelShareLabelText = null;
                if (viewModel != null) {
                    // read viewModel.shareLabel
                    viewModelShareLabel = viewModel.getStartTime();
                }
                if (viewModelShareLabel != null) {
                    // read viewModel.shareLabel.text
                    viewModelShareLabelText = viewModelShareLabel.getText();
                }
                updateRegistration(3, viewModelShareLabelText);
                if (viewModelShareLabelText != null) {
                    // read viewModel.shareLabel.text.get()
                    viewModelShareLabelValue = viewModelShareLabelText.get();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                FormattedValue viewModelRunTime = null;
                ObservableField<java.lang.CharSequence> viewModelRunTimeText = null;
                if (viewModel != null) {
                    // read viewModel.runTime
                    viewModelRunTime = viewModel.maxDuration();
                }
                if (viewModelRunTime != null) {
                    // read viewModel.runTime.text
                    viewModelRunTimeText = viewModelRunTime.getText();
                }
                updateRegistration(0, viewModelRunTimeText);
                if (viewModelRunTimeText != null) {
                    // read viewModel.runTime.text.get()
                    viewModelRunTimeValue = viewModelRunTimeText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                FormattedValue viewModelDistance = null;
                ObservableField<java.lang.CharSequence> viewModelDistanceText = null;
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.maxDistance();
                }
                if (viewModelDistance != null) {
                    // read viewModel.distance.text
                    viewModelDistanceText = viewModelDistance.getText();
                }
                updateRegistration(2, viewModelDistanceText);
                if (viewModelDistanceText != null) {
                    // read viewModel.distance.text.get()
                    viewModelDistanceValue = viewModelDistanceText.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                FormattedValue viewModelStatisticsLabel = null;
                ObservableField<java.lang.CharSequence> viewModelStatisticsLabelText = null;
                if (viewModel != null) {
                    // read viewModel.statisticsLabel
                    viewModelStatisticsLabel = viewModel.getEndTime();
                }
                if (viewModelStatisticsLabel != null) {
                    // read viewModel.statisticsLabel.text
                    viewModelStatisticsLabelText = viewModelStatisticsLabel.getText();
                }
                updateRegistration(5, viewModelStatisticsLabelText);
                if (viewModelStatisticsLabelText != null) {
                    // read viewModel.statisticsLabel.text.get()
                    viewModelStatisticsLabelValue = viewModelStatisticsLabelText.get();
                }
            }
        }
        // Each write uses the same mask as its read block, so a view is written only when its
        // value was re-read in this pass. When the view model is null, a full refresh passes null
        // text to all six views.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextBindingAdapters.setText(this.statisticsButton, viewModelStatisticsLabelValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextBindingAdapters.setText(this.mDistanceView, viewModelDistanceValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextBindingAdapters.setText(this.mCaloriesView, viewModelCaloriesValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextBindingAdapters.setText(this.mHeightView, viewModelHeightValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextBindingAdapters.setText(this.mRunTimeView, viewModelRunTimeValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextBindingAdapters.setText(this.shareButton, viewModelShareLabelValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.runTime.text
        flag 1 (0x2L): viewModel.calories.text
        flag 2 (0x4L): viewModel.distance.text
        flag 3 (0x8L): viewModel.shareLabel.text
        flag 4 (0x10L): viewModel.height.text
        flag 5 (0x20L): viewModel.statisticsLabel.text
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag mapping end*/
    //end
}
