/*
 * Fills the statistics screen's two date buttons and five value text views from a
 * CompletedTrailsViewModel, redrawing only the views whose source changed. Each figure comes from
 * a FormattedValue whose ObservableField<CharSequence> text is registered in one of seven local
 * slots. A change in slot n sets dirty bit 1<<n, a new model sets 0x80, and invalidateAll sets
 * 0x100. executeBindings snapshots and clears those bits under the lock, recomputes each text
 * whose mask matches, and writes it to its view. The views mapped by id are handed to the base
 * class unbound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trails.ui.statistics.CircleIndicator;

import statistics.viewmodel.CompletedTrailsViewModel;

public class StatisticsBinding extends StatisticsOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the twelve views that have ids but receive no text to slots 8 through 19. Slots 0 to 7
     * hold the root and the seven views that executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final TextView mDistance;
    @NonNull
    private final TextView mElevation;
    @NonNull
    private final TextView mSpeed;
    @NonNull
    private final TextView mCalories;
    @NonNull
    private final TextView mDuration;
    @NonNull
    private final ScrollView mScrollRoot;
    /**
     * Dirty bit layout: 0x1 speed, 0x2 distance, 0x4 start date, 0x8 elevation, 0x10 duration,
     * 0x20 calories text, 0x40 end date, 0x80 the statistics variable, and 0x100 full
     * invalidation. Starting at -1 sets them all, so the binding counts as pending before the
     * constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.week_statistics_view_pager, 8);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.circle_indicator, 9);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.period_label, 10);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.date_selection, 11);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.duration, 12);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.separator1, 13);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.full_km, 14);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.full_hm, 15);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.separator2, 16);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.average_speed, 17);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.calories, 18);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.separator3, 19);
    }

    public StatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: the highest slot used, 19, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private StatisticsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Seven local slots, one for each ObservableField that executeBindings registers, with ids
        // 0 to 6.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (CircleIndicator) bindings[9]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (Button) bindings[2]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[10]
                , (View) bindings[13]
                , (View) bindings[16]
                , (View) bindings[19]
                , (Button) bindings[1]
                , (ViewPager) bindings[8]
        );
        // mapBindings used each text-receiving view's tag to locate it. The tag is cleared once
        // the reference is held, and setRootTag then attaches this binding to the root.
        this.endDateButton.setTag(null);
        // The root in slot 0 is a ScrollView. Slots 3 to 7 hold the distance, elevation, speed,
        // calories and duration text views, which are kept only in this class.
        this.mScrollRoot = (ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.mDistance = (TextView) bindings[3];
        this.mDistance.setTag(null);
        this.mElevation = (TextView) bindings[4];
        this.mElevation.setTag(null);
        this.mSpeed = (TextView) bindings[5];
        this.mSpeed.setTag(null);
        this.mCalories = (TextView) bindings[6];
        this.mCalories.setTag(null);
        this.mDuration = (TextView) bindings[7];
        this.mDuration.setTag(null);
        this.startDateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, the full-invalidation bit. Every per-view mask tested in
            // executeBindings includes it, so the next pass recomputes and rewrites all seven
            // texts.
            mDirtyFlags = 256;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the statistics variable, the same id that setStatistics passes to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setStatistics((CompletedTrailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatistics(@Nullable CompletedTrailsViewModel Statistics) {
        this.mStatistics = Statistics;
        synchronized(this) {
            // 0x80 is part of every per-view mask (0x181, 0x182 and so on). A new model, or null,
            // therefore refreshes all seven texts and moves each ObservableField registration onto
            // the new model's values.
            mDirtyFlags |= 0x80L;
        }
        // Listeners of property 3 are told first. requestRebind then schedules executeBindings
        // rather than running it immediately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock. A field change arriving during the pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompletedTrailsViewModel statistics = mStatistics;
        CharSequence statisticsEndDateText = null;
        CharSequence statisticsSpeedText = null;
        CharSequence statisticsStartDateText = null;
        CharSequence statisticsDistanceText = null;
        CharSequence statisticsDurationText = null;
        CharSequence statisticsElevationText = null;
        CharSequence statisticsCaloriesText = null;

        // Each inner block runs when its own field bit, 0x80 or 0x100 is set. For example, a set
        // on the speed field gives dirtyFlags 0x1. 0x1 & 0x181 is nonzero while every other mask
        // yields 0, so only the speed text is read and only mSpeed is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                FormattedValue statisticsSpeed = null;
                ObservableField<CharSequence> statisticsSpeedField = null;
                // With no model, or an accessor that returns null, the field stays null.
                // updateRegistration then receives null for the slot, and the view is given null
                // text.
                if (statistics != null) {
                    statisticsSpeed = statistics.averageSpeed();
                }
                if (statisticsSpeed != null) {
                    statisticsSpeedField = statisticsSpeed.getText();
                }
                // Registering in slot 0 ties later changes of this field to onFieldChange(0, ...)
                // and so to onChangeSpeed, which sets bit 0x1.
                updateRegistration(0, statisticsSpeedField);
                if (statisticsSpeedField != null) {
                    statisticsSpeedText = statisticsSpeedField.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                FormattedValue statisticsStartDate = null;
                ObservableField<CharSequence> statisticsStartDateField = null;
                if (statistics != null) {
                    statisticsStartDate = statistics.getStartTime();
                }
                if (statisticsStartDate != null) {
                    statisticsStartDateField = statisticsStartDate.getText();
                }
                updateRegistration(2, statisticsStartDateField);
                if (statisticsStartDateField != null) {
                    statisticsStartDateText = statisticsStartDateField.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                FormattedValue statisticsDistance = null;
                ObservableField<CharSequence> statisticsDistanceField = null;
                if (statistics != null) {
                    statisticsDistance = statistics.totalDistance();
                }
                if (statisticsDistance != null) {
                    statisticsDistanceField = statisticsDistance.getText();
                }
                updateRegistration(1, statisticsDistanceField);
                if (statisticsDistanceField != null) {
                    statisticsDistanceText = statisticsDistanceField.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                FormattedValue statisticsDuration = null;
                ObservableField<CharSequence> statisticsDurationField = null;
                if (statistics != null) {
                    statisticsDuration = statistics.totalDuration();
                }
                if (statisticsDuration != null) {
                    statisticsDurationField = statisticsDuration.getText();
                }
                updateRegistration(4, statisticsDurationField);
                if (statisticsDurationField != null) {
                    statisticsDurationText = statisticsDurationField.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                FormattedValue statisticsElevation = null;
                ObservableField<CharSequence> statisticsElevationField = null;
                if (statistics != null) {
                    statisticsElevation = statistics.totalAscent();
                }
                if (statisticsElevation != null) {
                    statisticsElevationField = statisticsElevation.getText();
                }
                updateRegistration(3, statisticsElevationField);
                if (statisticsElevationField != null) {
                    statisticsElevationText = statisticsElevationField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                FormattedValue statisticsCalories = null;
                ObservableField<CharSequence> statisticsCaloriesField = null;
                if (statistics != null) {
                    // Slot 5 and mCalories are fed by totalSteps().
                    statisticsCalories = statistics.totalSteps();
                }
                if (statisticsCalories != null) {
                    statisticsCaloriesField = statisticsCalories.getText();
                }
                updateRegistration(5, statisticsCaloriesField);
                if (statisticsCaloriesField != null) {
                    statisticsCaloriesText = statisticsCaloriesField.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                FormattedValue statisticsEndDate = null;
                ObservableField<CharSequence> statisticsEndDateField = null;
                if (statistics != null) {
                    statisticsEndDate = statistics.getEndTime();
                }
                if (statisticsEndDate != null) {
                    statisticsEndDateField = statisticsEndDate.getText();
                }
                updateRegistration(6, statisticsEndDateField);
                if (statisticsEndDateField != null) {
                    statisticsEndDateText = statisticsEndDateField.get();
                }
            }
        }
        // Writes happen only for matching masks. A view whose text was not recomputed is left
        // alone and is not given the still-null local.
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateButton, statisticsEndDateText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDistance, statisticsDistanceText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mElevation, statisticsElevationText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSpeed, statisticsSpeedText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCalories, statisticsCaloriesText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDuration, statisticsDurationText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateButton, statisticsStartDateText);
        }
    }

    /**
     * fieldId 0 is the id that ObservableField reports when its value is set. Any other id is
     * declined with false and leaves the flags unchanged.
     */
    private boolean onChangeSpeed(ObservableField<CharSequence> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeDistance(ObservableField<CharSequence> Distance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeStartDate(ObservableField<CharSequence> StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeElevation(ObservableField<CharSequence> Elevation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeDuration(ObservableField<CharSequence> Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeCalories(ObservableField<CharSequence> Calories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }
    /**
     * Same pattern with bit 0x40, whose mask 0x1c0 refreshes only the end date button.
     */
    private boolean onChangeEndDate(ObservableField<CharSequence> EndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }
    /**
     * Dispatches by the slot numbers used in updateRegistration: 0 speed, 1 distance, 2 start
     * date, 3 elevation, 4 duration, 5 calories, 6 end date. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpeed((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeDistance((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeStartDate((ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onChangeElevation((ObservableField<CharSequence>) object, fieldId);
            case 4 :
                return onChangeDuration((ObservableField<CharSequence>) object, fieldId);
            case 5 :
                return onChangeCalories((ObservableField<CharSequence>) object, fieldId);
            case 6 :
                return onChangeEndDate((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
}
