/*
 * Binds five text values from WeekStatisticsViewModel into five text views, and hands the chart
 * and three stat layouts to the superclass. Each of the five observed fields sits in a local slot
 * 0–4, and its change sets one bit from 0x1 to 0x10. setViewModel sets 0x20 and invalidateAll sets
 * 0x40. executeBindings snapshots and clears the mask. For each value it tests a mask of that
 * value's own bit plus 0x60, then re-reads and re-registers only that field and writes only its
 * matching text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.charts.BarChart;

import app.profile.stats.WeekStatisticsViewModel;

public class WeekStatisticsBinding extends ProfileWeekStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 6–9. Slots 0–5 (the root and the five value text views) are not in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.days_charts, 6);
        sViewsWithIds.put(R.id.distance, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.calories, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView valueOneText;
    @NonNull
    private final TextView valueTwoText;
    @NonNull
    private final TextView valueThreeText;
    @NonNull
    private final TextView valueFourText;
    @NonNull
    private final TextView valueFiveText;
    // runtime
    private long mDirtyFlags = -1L;

    public WeekStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0–9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WeekStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves slots 0–4 for the five text fields. Layouts go to the
        // superclass as calories (slot 9), chart (6), distance (7) and time (8).
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[9]
            , (BarChart) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            );
        // Slots 0–5 are the views this class writes to, so their tags are reset here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueOneText = (TextView) bindings[1];
        this.valueOneText.setTag(null);
        this.valueTwoText = (TextView) bindings[2];
        this.valueTwoText.setTag(null);
        this.valueThreeText = (TextView) bindings[3];
        this.valueThreeText.setTag(null);
        this.valueFourText = (TextView) bindings[4];
        this.valueFourText.setTag(null);
        this.valueFiveText = (TextView) bindings[5];
        this.valueFiveText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every per-value mask, so a full refresh rewrites all five texts.
                mDirtyFlags = 0x40L;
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
        // Only variable id 3 is applied. Other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((WeekStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeekStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every per-value mask, so a new view model re-reads all five
            // fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits as 0→0x1, 1→0x2, 2→0x4, 3→0x8 and 4→0x10. The slot decides which view
        // is updated: slot 0 is the week label, 1 the distance text, 2 the date range, 3 the step
        // count and 4 the label text.
        switch (localFieldId) {
            case 0 :
                return onChangeValueOne((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeValueTwo((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeValueThree((ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onChangeValueFour((ObservableField<CharSequence>) object, fieldId);
            case 4 :
                return onChangeValueFive((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueOne(ObservableField<CharSequence> ValueOne, int fieldId) {
        // Only fieldId 0 marks the slot dirty; every handler returns false for other ids.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeValueTwo(ObservableField<CharSequence> ValueTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeValueThree(ObservableField<CharSequence> ValueThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeValueFour(ObservableField<CharSequence> ValueFour, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeValueFive(ObservableField<CharSequence> ValueFive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so changes made during binding set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekStatisticsViewModel vm = this.mViewModel;
        ObservableField<CharSequence> valueOne = null;
        CharSequence valueOne1 = null;
        CharSequence valueTwo1 = null;
        ObservableField<CharSequence> valueTwo = null;
        CharSequence valueThree1 = null;
        CharSequence valueFive1 = null;
        ObservableField<CharSequence> valueThree = null;
        ObservableField<CharSequence> valueFive = null;
        CharSequence valueFour1 = null;
        ObservableField<CharSequence> valueFour = null;

        // 0x7f covers all seven bits, so nothing is read when the mask is empty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the week-label bit 0x1 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.valueOne
                        valueOne = vm.getWeekLabel();
                    }
                    // Slot 0 follows the current week-label field, and a null field drops the old
                    // listener.
                    updateRegistration(0, valueOne);


                    if (valueOne != null) {
                        // read vm.valueOne.get()
                        valueOne1 = valueOne.get();
                    }
            }
            // 0x62 is bit 0x2 (slot 1, the distance text) plus 0x60. The result goes to
            // valueThreeText.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.valueThree
                        valueThree = vm.getDistanceText();
                    }
                    updateRegistration(1, valueThree);


                    if (valueThree != null) {
                        // read vm.valueThree.get()
                        valueThree1 = valueThree.get();
                    }
            }
            // Example: the date-range field fires and slot 2 sets 0x4. Then 0x4 & 0x64 is 4, so
            // this block runs, while 0x61, 0x62, 0x68 and 0x70 all give 0, and only valueTwoText
            // is rewritten.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.valueTwo
                        valueTwo = vm.getDateRange();
                    }
                    updateRegistration(2, valueTwo);


                    if (valueTwo != null) {
                        // read vm.valueTwo.get()
                        valueTwo1 = valueTwo.get();
                    }
            }
            // 0x68 is bit 0x8 (slot 3, the step count) plus 0x60. The result goes to
            // valueFiveText.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.valueFive
                        valueFive = vm.getStepCount();
                    }
                    updateRegistration(3, valueFive);


                    if (valueFive != null) {
                        // read vm.valueFive.get()
                        valueFive1 = valueFive.get();
                    }
            }
            // 0x70 is bit 0x10 (slot 4, the label text) plus 0x60. The result goes to
            // valueFourText.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.valueFour
                        valueFour = vm.getLabelText();
                    }
                    updateRegistration(4, valueFour);


                    if (valueFour != null) {
                        // read vm.valueFour.get()
                        valueFour1 = valueFour.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Each write uses the same mask as its read. A text view whose value was not
            // recomputed keeps its text instead of receiving the null left by the skipped read.
            adapters.TextBindingAdapters.setText(this.valueOneText, valueOne1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            adapters.TextBindingAdapters.setText(this.valueTwoText, valueTwo1);
        }
        // The writes run in a different order from the reads; each view depends only on its own
        // mask.
        if ((dirtyFlags & 0x62L) != 0) {

            adapters.TextBindingAdapters.setText(this.valueThreeText, valueThree1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            adapters.TextBindingAdapters.setText(this.valueFourText, valueFour1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            adapters.TextBindingAdapters.setText(this.valueFiveText, valueFive1);
        }
    }
}
