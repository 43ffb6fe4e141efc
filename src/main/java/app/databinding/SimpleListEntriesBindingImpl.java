/*
 * Keeps two ObservableBoolean flags of a ListEntryViewModel in sync with two switch views in both
 * directions, and wires the model's click relays to two list entries. setViewModel and
 * invalidateAll set bits in dirtyFlags directly. Observed flags set their bits through
 * onFieldChange once executeBindings has registered them. executeBindings snapshots and clears the
 * bits, recomputes only the values whose bits are set, and applies them. Each switch's
 * InverseBindingListener writes its checked state back into a flag, which marks that flag's bit
 * and brings the value back on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView;
import ch.pelsanix.trails.ui.shared.SimpleListEntryView;
import app.ui.state.ListEntryViewModel;
import app.view.clicks.ClickEvent;

public class SimpleListEntriesBindingImpl extends SimpleListEntriesBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    private final ScrollView scrollRoot;
    // writes the first switch's state back into viewModel.getSecondSwitchFlag()
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just set; with a null model or a null flag the change is
            // dropped and nothing is written.
            boolean callbackArg0 = firstSwitch.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            ListEntryViewModel viewModel = mViewModel;
            ObservableBoolean viewModelB = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelB = viewModel.getSecondSwitchFlag();

                viewModelJavaLangObjectNull = (viewModelB) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelB.set(callbackArg0);
                }
            }
        }
    };
    // writes the second switch's state back into viewModel.getFirstSwitchFlag()
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg0 = secondSwitch.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            ListEntryViewModel viewModel = mViewModel;
            ObservableBoolean viewModelA = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelA = viewModel.getFirstSwitchFlag();

                viewModelJavaLangObjectNull = (viewModelA) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelA.set(callbackArg0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 first flag changed, 0x2 second flag changed, 0x4 new view model, 0x8 full rebind;
     * the constructor's invalidateAll replaces this starting value with 0x8.
     */
    private long dirtyFlags = -1L;

    public SimpleListEntriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SimpleListEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for the first switch flag and slot 1 for the
        // second, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (SimpleListEntryView) bindings[1]
            , (SimpleListEntrySwitchView) bindings[4]
            , (SimpleListEntrySwitchView) bindings[3]
            , (SimpleListEntryView) bindings[2]
            );
        this.primaryEntry.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.secondaryEntry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x8 matches every mask in
                // executeBindings, so every value is recomputed anyway.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which registered flag fired; returning true reports the change
        // as relevant so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstSwitchFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondSwitchFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstSwitchFlag(ObservableBoolean FirstSwitchFlag, int fieldId) {
        // An ObservableBoolean change notification carries field id 0, the only id that marks this
        // flag dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondSwitchFlag(ObservableBoolean SecondSwitchFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((ListEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ListEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListEntryViewModel viewModel = this.mViewModel;
        boolean viewModelAGet;
        boolean viewModelBGet;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelC;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelD;

        // Mask 0xd means first flag, new model or full rebind; 0xe is the same for the second
        // flag; 0xc means new model or full rebind. Example: the user checks firstSwitch, its
        // listener sets the second flag, and onFieldChange sets 0x2. Only the 0xe branch then
        // matches, so only firstSwitch is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelA = viewModel != null ? viewModel.getFirstSwitchFlag() : null;
                // Registering again on each recompute moves the observer to the current model's
                // flag; a null flag ends observation of the previous one.
                updateRegistration(0, viewModelA);
                viewModelAGet = viewModelA != null ? viewModelA.get() : false;
            } else {
                viewModelAGet = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelB = viewModel != null ? viewModel.getSecondSwitchFlag() : null;
                updateRegistration(1, viewModelB);
                viewModelBGet = viewModelB != null ? viewModelB.get() : false;
            } else {
                viewModelBGet = false;
            }
            // A null model with 0xc dirty yields null relays, which are still passed to setClicks.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelC = viewModel.getSecondaryClicks();
                viewModelD = viewModel.getPrimaryClicks();
            } else {
                viewModelD = null;
                viewModelC = null;
            }
        } else {
            viewModelD = null;
            viewModelC = null;
            viewModelAGet = false;
            viewModelBGet = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setClicks(this.primaryEntry, viewModelD);
            BindingAdapters.setClicks(this.secondaryEntry, viewModelC);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // firstSwitch shows the second flag and secondSwitch shows the first, mirroring the
            // listeners, which write firstSwitch into the second flag and secondSwitch into the
            // first.
            SimpleListEntrySwitchView.setCheckedIfChanged(this.firstSwitch, viewModelBGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind; they read mViewModel each time they
            // fire, so a new view model needs no reattachment.
            SimpleListEntrySwitchView.bindOnCheckedChanged(this.firstSwitch, null, firstSwitchListener);
            SimpleListEntrySwitchView.bindOnCheckedChanged(this.secondSwitch, null, secondSwitchListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            SimpleListEntrySwitchView.setCheckedIfChanged(this.secondSwitch, viewModelAGet);
        }
    }
}
