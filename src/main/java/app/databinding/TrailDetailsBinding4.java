/*
 * Shows a trail's start and end date texts and binds taps on two layouts to the view model's
 * open-click relay. It observes two ObservableField<String> values: executeBindings registers them
 * in slot 0 (endDate) and slot 1 (startDate), and onFieldChange turns their change events into
 * dirty bits. That way only the text that depends on the changed field is reset. A new view model
 * sets bit 0x4, which re-reads both fields, moves both registrations and rebinds the clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trailsapp.R;
import adapters.TextBindingAdapters;

public class TrailDetailsBinding4 extends TrailDetailsBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding expressions, so they fill slots 5 to 8 through
        // this table; slots 1 to 4 are the tagged views and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.start_text, 5);
        sViewsWithIds.put(R.id.start_to_map, 6);
        sViewsWithIds.put(R.id.end_text, 7);
        sViewsWithIds.put(R.id.end_to_map, 8);
    }
    // views
    private final LinearLayout mboundView0;

    public TrailDetailsBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrailDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable registration slots, for endDate and startDate; the array
        // slots are reordered here to match the base class parameters.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        this.startFinishLabel.setTag(null);
        this.startFinishLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.finishValue.setTag(null);
        this.contactLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh flag; it is included in every mask in
                // executeBindings, so it re-runs every block.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((TrailDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TrailDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the masks 0xe, 0xd and 0xc, so a new model re-reads both dates
            // and the click relay.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 for endDate
        // and 1 for startDate.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelStartDate((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(ObservableField<String> viewModelEndDate, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports when it is set; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(ObservableField<String> viewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartDateGet = null;
        java.lang.String viewModelEndDateGet = null;
        ObservableField<String> viewModelStartDate = null;
        ObservableField<String> viewModelEndDate = null;
        com.jakewharton.rxrelay.PublishRelay viewModelOpenClicks = null;
        TrailDetailsViewModel viewModel = this.viewModel;
        // Mask 0xf covers all four bits. For example, after startDate.set(...) only 0x2 is dirty.
        // The 0xe block then re-reads startDate, while the 0xd and 0xc blocks are skipped, so the
        // end date text and the click bindings are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.startDate
                    viewModelStartDate = viewModel.getStartDate();
                }
                // This registers the current startDate field in slot 1 and replaces any earlier
                // registration; a null field drops the registration, and the text then gets null.
                updateRegistration(1, viewModelStartDate);
                if (viewModelStartDate != null) {
                    // read viewModel.startDate.get()
                    viewModelStartDateGet = viewModelStartDate.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.endDate
                    viewModelEndDate = viewModel.getEndDate();
                }
                updateRegistration(0, viewModelEndDate);
                if (viewModelEndDate != null) {
                    // read viewModel.endDate.get()
                    viewModelEndDateGet = viewModelEndDate.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.openClicks
                    viewModelOpenClicks = viewModel.getOpenClicks();
                }
            }
        }
        // startFinishLabel takes the end date text, and this runs whenever endDate, the model or a
        // full refresh is dirty.
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapters.setText(this.startFinishLabel, viewModelEndDateGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindClicks(this.startFinishLayout, viewModelOpenClicks);
            // Both layouts are bound to the same open-click relay, and they are rebound only when
            // the model changes or on a full refresh.
            BindingAdapters.bindClicks(this.contactLayout, viewModelOpenClicks);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapters.setText(this.finishValue, viewModelStartDateGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.startDate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
