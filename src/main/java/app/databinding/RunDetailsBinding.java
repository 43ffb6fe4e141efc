/*
 * Binds a TrailDetailsViewModel's three formatted values into three text views inside a constraint
 * layout, and observes the ObservableField behind each value so a change to one redraws only its
 * own text. Each ObservableField is a local field (0 first, 1 second, 2 third) whose change sets
 * dirty bit 0x1, 0x2 or 0x4. setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * snapshots and clears the bits under the lock, re-reads only the values whose own bit, the model
 * bit or the invalidate-all bit is set, re-registers their fields, and writes the resulting text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trailsapp.R;

public class RunDetailsBinding extends AbstractTrailDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id and land in slots 4 to 7; they are handed to the superclass
        // constructor rather than kept here.
        sViewsWithIds.put(R.id.best_time, 4);
        sViewsWithIds.put(R.id.separator1, 5);
        sViewsWithIds.put(R.id.average_time, 6);
        sViewsWithIds.put(R.id.run_count, 7);
    }
    private final ConstraintLayout rootLayout;
    private final android.widget.TextView secondValueText;
    private final android.widget.TextView firstValueText;
    private final android.widget.TextView thirdValueText;


    public RunDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root ConstraintLayout, 1 to 3 are the second, first and third
        // value texts found by tag, and 4 to 7 are the id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RunDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is average time (slot 6), best time (slot 4), run count (slot 7), then
        // the separator (slot 5); the 3 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[5]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondValueText = (android.widget.TextView) bindings[1];
        this.secondValueText.setTag(null);
        this.firstValueText = (android.widget.TextView) bindings[2];
        this.firstValueText.setTag(null);
        this.thirdValueText = (android.widget.TextView) bindings[3];
        this.thirdValueText.setTag(null);
        setRootTag(root);
        // Sets only 0x10 before the first pass; that bit falls inside every mask in
        // executeBindings, so all three values are read and registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int className, Object ensure, int add) {
        switch (className) {
        case 0 :
            // The unchecked cast matches what updateRegistration stores under ids 0 to 2, which
            // are only ObservableField<CharSequence> values.
            return onChangeViewModelFirstValueData((androidx.databinding.ObservableField<java.lang.CharSequence>) ensure, add);
        case 1 :
            return onChangeViewModelSecondValueData((androidx.databinding.ObservableField<java.lang.CharSequence>) ensure, add);
        case 2 :
            return onChangeViewModelThirdValueData((androidx.databinding.ObservableField<java.lang.CharSequence>) ensure, add);
        }
        return false;
    }
    private boolean onChangeViewModelFirstValueData(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelFirstValueData, int fieldId) {
        // Field id 0 means the whole ObservableField changed; any other id returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondValueData(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSecondValueData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdValueData(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelThirdValueData, int fieldId) {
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
            setViewModel((ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        java.lang.CharSequence viewModelFirstValueDataGet = null;
        FormattedValue viewModelFirstValue = null;
        FormattedValue viewModelSecondValue = null;
        FormattedValue viewModelThirdValue = null;
        java.lang.CharSequence viewModelThirdValueDataGet = null;
        TrailDetailsViewModel viewModel = mViewModel;
        ObservableField<java.lang.CharSequence> viewModelFirstValueData = null;
        java.lang.CharSequence viewModelSecondValueDataGet = null;
        ObservableField<java.lang.CharSequence> viewModelSecondValueData = null;
        ObservableField<java.lang.CharSequence> viewModelThirdValueData = null;

        // 0x1f covers every bit, so the block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1c is thirdValue.data (0x4), viewModel (0x8) and invalidate all (0x10); the masks
            // 0x19 and 0x1a below pair the same two upper bits with 0x1 and 0x2. Example: if only
            // the first field fires, dirtyFlags is 0x1, so only the 0x19 branch runs and the other
            // two texts keep what they show.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdValue
                        viewModelThirdValue = viewModel.getThirdValue();
                    }


                    if (viewModelThirdValue != null) {
                        // read viewModel.thirdValue.data
                        viewModelThirdValueData = viewModelThirdValue.getData();
                    }
                    // Re-registering on every read moves the listener for local field 2 to the
                    // current ObservableField; passing null, when the model or value is missing,
                    // drops the listener so an earlier field no longer triggers rebinds.
                    updateRegistration(2, viewModelThirdValueData);


                    // With no field the text stays null, and setText receives null.
                    if (viewModelThirdValueData != null) {
                        // read viewModel.thirdValue.data.get()
                        viewModelThirdValueDataGet = viewModelThirdValueData.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstValue
                        viewModelFirstValue = viewModel.getFirstValue();
                    }


                    if (viewModelFirstValue != null) {
                        // read viewModel.firstValue.data
                        viewModelFirstValueData = viewModelFirstValue.getData();
                    }
                    updateRegistration(0, viewModelFirstValueData);


                    if (viewModelFirstValueData != null) {
                        // read viewModel.firstValue.data.get()
                        viewModelFirstValueDataGet = viewModelFirstValueData.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondValue
                        viewModelSecondValue = viewModel.getSecondValue();
                    }


                    if (viewModelSecondValue != null) {
                        // read viewModel.secondValue.data
                        viewModelSecondValueData = viewModelSecondValue.getData();
                    }
                    updateRegistration(1, viewModelSecondValueData);


                    if (viewModelSecondValueData != null) {
                        // read viewModel.secondValue.data.get()
                        viewModelSecondValueDataGet = viewModelSecondValueData.get();
                    }
            }
        }
        // Text writes use the same masks as the reads, so a view is written only when its value
        // was just read; otherwise the local would still be null and would blank the text.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapters.setText(this.secondValueText, viewModelSecondValueDataGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextBindingAdapters.setText(this.firstValueText, viewModelFirstValueDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapters.setText(this.thirdValueText, viewModelThirdValueDataGet);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x10 before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstValue.data
        flag 1 (0x2L): viewModel.secondValue.data
        flag 2 (0x4L): viewModel.thirdValue.data
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
