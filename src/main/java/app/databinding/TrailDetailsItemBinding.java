/*
 * Keeps a trail details row in step with a TrailDetailsViewModel. Its distance, elevation and
 * altitude ObservableFields feed three TextViews, and two PublishRelay click streams are bound to
 * the title and subtitle views. setViewModel, or a change in a watched field, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose mask matches. updateRegistration ties each field to a
 * local id, so the field's later set calls come back through onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.view.clicks.ClickEvent;
import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

public class TrailDetailsItemBinding extends TrailDetailsBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView valueText;

    public TrailDetailsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the LinearLayout, 1 the value text, and 2 and 3 are the
        // base's text views. The 3 passed to super is the number of observable ids, 0 to 2, used
        // in executeBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrailDetailsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to find that view.
        this.titleText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so one
                // pass refreshes all four views and both click bindings.
                mDirtyFlags = 0x10L;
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
        // Id 3 is the variable id for viewModel, the same id that setViewModel announces. Any
        // other id returns false so the caller can tell it was not handled.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view mask. Setting a new model, or null, therefore re-reads
            // all fields and moves the observers to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that the variable changed; the rebind is scheduled for
        // later rather than run here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is distance, 1 elevation and 2 altitude.
        // Each handler sets the bit of the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSecondLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeThirdLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstLabel(androidx.databinding.ObservableField<java.lang.String> ObservableLabelOne, int fieldId) {
        // Only fieldId 0, the whole-value notice that ObservableField sends on set, marks the bit.
        // Returning true tells the base to schedule a rebind, while other ids cause no refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLabel(androidx.databinding.ObservableField<java.lang.String> ObservableLabelTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLabel(androidx.databinding.ObservableField<java.lang.String> ObservableLabelThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated then sets fresh bits and triggers another pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        java.lang.String viewModelDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelElevation = null;
        java.lang.String viewModelElevationGet = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelElevationClicks = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAltitude = null;
        java.lang.String viewModelAltitudeGet = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelNoteClicks = null;

        TrailDetailsViewModel viewModel = this.viewModel;
        // 0x1f is the union of all five bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: after only distance changes, dirtyFlags is 0x1. Since 0x1 & 0x19 is
                // non-zero, distance is read and valueText is set. 0x1 & 0x1a, 0x18 and 0x1c are
                // all zero, so the other views are left alone.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    // This call is made even with a null field, so the observer on the previous
                    // model's field is dropped when the model goes away.
                    updateRegistration(0, viewModelDistance);
                    if (viewModelDistance != null) {
                        // read viewModel.distance.get()
                        viewModelDistanceGet = viewModelDistance.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.elevation
                        viewModelElevation = viewModel.getElevation();
                    }
                    updateRegistration(1, viewModelElevation);
                    if (viewModelElevation != null) {
                        // read viewModel.elevation.get()
                        viewModelElevationGet = viewModelElevation.get();
                    }
                }
                // The click relays are plain properties, not observables. They are re-read only
                // when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.elevationClicks
                        viewModelElevationClicks = viewModel.getElevationClicks();
                        // read viewModel.noteClicks
                        viewModelNoteClicks = viewModel.getNoteClicks();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.altitude
                        viewModelAltitude = viewModel.getAltitude();
                    }
                    updateRegistration(2, viewModelAltitude);
                    if (viewModelAltitude != null) {
                        // read viewModel.altitude.get()
                        viewModelAltitudeGet = viewModelAltitude.get();
                    }
                }
        }
        // Each setter runs under the same mask as the read that fed it. A view is therefore never
        // set from a local that kept its null default because its read was skipped.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAltitudeGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            adapters.BindingAdapters.bindClicks(this.titleText, viewModelElevationClicks);
            adapters.BindingAdapters.bindClicks(this.subtitleText, viewModelNoteClicks);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelDistanceGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelElevationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.distance
        flag 1 (0x2L): viewModel.elevation
        flag 2 (0x4L): viewModel.altitude
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
