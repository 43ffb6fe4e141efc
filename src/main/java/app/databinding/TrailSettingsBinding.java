/*
 * Binds a settings screen to a SettingsViewModel in both directions. Four ObservableBoolean switch
 * states and an ObservableInt progress value are pushed into the views, the text fields of two
 * FormattedValues fill the labels, and a PublishRelay receives the action button's clicks. On the
 * way back, five InverseBindingListener fields copy the user's changes from the views into the
 * matching observables. Every change, from either side, becomes a bit in mDirtyFlags plus a rebind
 * request, and executeBindings applies only the parts whose masks match. The listeners are
 * attached to the views only on a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trailsapp.R;
import settings.SettingsViewModel;

public class TrailSettingsBinding extends TrailSettingsBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding tags are found by id: time_interval_btn fills slot 9 and
        // distance_interval_btn fills slot 10. The constructor passes both slots to the base
        // frames.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_interval_btn, 9);
        sViewsWithIds.put(R.id.distance_interval_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollContainer;
    @NonNull
    private final ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView switchOne;
    @NonNull
    private final android.widget.SeekBar seekBar;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    private final ch.pelsanix.trails.ui.shared.CustomFontTextView labelOne;
    @NonNull
    private final ch.pelsanix.trails.ui.shared.CustomFontTextView labelTwo;
    @NonNull
    private final ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView switchTwo;
    @NonNull
    private final ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView switchThree;
    @NonNull
    private final ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView switchFour;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchOneListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the adapter attached in executeBindings reports a change on switchOne. It
        // writes isChecked into viewModel.switchOneEnabled. Nothing is written while the model or
        // that field is null, so a toggle made before a model is set is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.switchOneEnabled.get()
            //         is viewModel.switchOneEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = TrailSettingsBinding.this.switchOne.isChecked();
            // viewModel.switchOneEnabled
            androidx.databinding.ObservableBoolean viewModelSwitchOneEnabled = null;
            // viewModel
            SettingsViewModel viewModel = TrailSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.switchOneEnabled != null
            boolean viewModelSwitchOneEnabledJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchOneEnabled = viewModel.getSwitchOneEnabled();

                viewModelSwitchOneEnabledJavaLangObjectNull = (viewModelSwitchOneEnabled) != (null);
                if (viewModelSwitchOneEnabledJavaLangObjectNull) {




                    // If the value differs, ObservableBoolean notifies local id 1, which marks
                    // 0x2. The rebind that follows pushes the same value back into switchOne
                    // through setCheckedIfChanged.
                    viewModelSwitchOneEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads the bar position with getProgress and stores it in viewModel.seekBarProgress. The
     * write is skipped while the model or the field is null.
     */
    private androidx.databinding.InverseBindingListener seekBarListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seekBarProgress.get()
            //         is viewModel.seekBarProgress.set((int) callbackArg_0)
            int callbackArg_0 = TrailSettingsBinding.this.seekBar.getProgress();
            // viewModel.seekBarProgress
            androidx.databinding.ObservableInt viewModelSeekBarProgress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.seekBarProgress != null
            boolean viewModelSeekBarProgressJavaLangObjectNull = false;
            // viewModel
            SettingsViewModel viewModel = TrailSettingsBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSeekBarProgress = viewModel.getSeekBarProgress();

                viewModelSeekBarProgressJavaLangObjectNull = (viewModelSeekBarProgress) != (null);
                if (viewModelSeekBarProgressJavaLangObjectNull) {




                    // When the stored value differs, ObservableInt notifies local id 5, which sets
                    // bit 0x20. The next pass then calls setProgress with the value the bar
                    // already shows.
                    viewModelSeekBarProgress.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies switchTwo's isChecked into viewModel.switchTwoEnabled, with the same null guards as
     * switchOne. A changed value returns through local id 0 as bit 0x1.
     */
    private androidx.databinding.InverseBindingListener switchTwoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.switchTwoEnabled.get()
            //         is viewModel.switchTwoEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = TrailSettingsBinding.this.switchTwo.isChecked();
            // viewModel.switchTwoEnabled
            androidx.databinding.ObservableBoolean viewModelSwitchTwoEnabled = null;
            // viewModel.switchTwoEnabled != null
            boolean viewModelSwitchTwoEnabledJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SettingsViewModel viewModel = TrailSettingsBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchTwoEnabled = viewModel.getSwitchTwoEnabled();

                viewModelSwitchTwoEnabledJavaLangObjectNull = (viewModelSwitchTwoEnabled) != (null);
                if (viewModelSwitchTwoEnabledJavaLangObjectNull) {




                    viewModelSwitchTwoEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies switchThree's isChecked into viewModel.switchThreeEnabled, with the same null guards.
     * A changed value returns through local id 3 as bit 0x8.
     */
    private androidx.databinding.InverseBindingListener switchThreeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.switchThreeEnabled.get()
            //         is viewModel.switchThreeEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = TrailSettingsBinding.this.switchThree.isChecked();
            // viewModel.switchThreeEnabled
            androidx.databinding.ObservableBoolean viewModelSwitchThreeEnabled = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.switchThreeEnabled != null
            boolean viewModelSwitchThreeEnabledJavaLangObjectNull = false;
            // viewModel
            SettingsViewModel viewModel = TrailSettingsBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchThreeEnabled = viewModel.getSwitchThreeEnabled();

                viewModelSwitchThreeEnabledJavaLangObjectNull = (viewModelSwitchThreeEnabled) != (null);
                if (viewModelSwitchThreeEnabledJavaLangObjectNull) {




                    viewModelSwitchThreeEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies switchFour's isChecked into viewModel.switchFourEnabled, with the same null guards. A
     * changed value returns through local id 4 as bit 0x10.
     */
    private androidx.databinding.InverseBindingListener switchFourListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.switchFourEnabled.get()
            //         is viewModel.switchFourEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = TrailSettingsBinding.this.switchFour.isChecked();
            // viewModel.switchFourEnabled
            androidx.databinding.ObservableBoolean viewModelSwitchFourEnabled = null;
            // viewModel
            SettingsViewModel viewModel = TrailSettingsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.switchFourEnabled != null
            boolean viewModelSwitchFourEnabledJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchFourEnabled = viewModel.getSwitchFourEnabled();

                viewModelSwitchFourEnabledJavaLangObjectNull = (viewModelSwitchFourEnabled) != (null);
                if (viewModelSwitchFourEnabledJavaLangObjectNull) {




                    viewModelSwitchFourEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public TrailSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: 0 is the ScrollView, 1 to 8 are the tagged views in the
        // order assigned below, and 9 and 10 are the frames found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrailSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable ids, 0 to 6, used with updateRegistration. Slot 10
        // (distance_interval_btn) becomes topFrame and slot 9 (time_interval_btn) becomes
        // bottomFrame.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.switchOne = (ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView) bindings[1];
        this.switchOne.setTag(null);
        this.seekBar = (android.widget.SeekBar) bindings[2];
        this.seekBar.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        this.labelOne = (ch.pelsanix.trails.ui.shared.CustomFontTextView) bindings[4];
        this.labelOne.setTag(null);
        this.labelTwo = (ch.pelsanix.trails.ui.shared.CustomFontTextView) bindings[5];
        this.labelTwo.setTag(null);
        this.switchTwo = (ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView) bindings[6];
        this.switchTwo.setTag(null);
        this.switchThree = (ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView) bindings[7];
        this.switchThree.setTag(null);
        this.switchFour = (ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView) bindings[8];
        this.switchFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit that opens the listener block, and it is part of every
                // other mask. A full invalidate therefore both attaches the inverse listeners and
                // refreshes every view.
                mDirtyFlags = 0x100L;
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
        // Id 3 routes to setViewModel, which announces the same id. Other ids return false so the
        // caller can report that they were not handled.
        if (3 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask except the listener block. Swapping the model re-reads every
            // field and moves the observers, but does not reattach the listeners. That is not
            // needed, because the listeners read this.viewModel when they fire and so already see
            // the new model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is switchTwo, 1 switchOne, 2 the
        // labelOne text, 3 switchThree, 4 switchFour, 5 the progress value and 6 the labelTwo
        // text. Each handler sets the bit with the same number as its id.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchTwoEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSwitchOneEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLabelOne((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSwitchThreeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSwitchFourEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSeekBarProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeLabelTwo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchTwoEnabled(androidx.databinding.ObservableBoolean ViewModelSwitchTwoEnabled, int fieldId) {
        // Only fieldId 0, the whole-value notice that an observable sends on set, marks the bit
        // and returns true so the base schedules a rebind. Any other id returns false and causes
        // no refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchOneEnabled(androidx.databinding.ObservableBoolean ViewModelSwitchOneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelOne(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchThreeEnabled(androidx.databinding.ObservableBoolean ViewModelSwitchThreeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchFourEnabled(androidx.databinding.ObservableBoolean ViewModelSwitchFourEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeekBarProgress(androidx.databinding.ObservableInt ViewModelSeekBarProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelTwo(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Taking and clearing the flags in one locked step keeps a change made during this
            // pass, such as a write from an inverse listener. That change sets new bits for a
            // later pass rather than being erased.
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        boolean viewModelSwitchOneEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSwitchOneEnabled = null;
        boolean viewModelSwitchFourEnabledGet = false;
        java.lang.String viewModelLabelOneGet = null;
        androidx.databinding.ObservableBoolean viewModelSwitchTwoEnabled = null;
        boolean viewModelSwitchThreeEnabledGet = false;
        int viewModelSeekBarProgressGet = 0;
        com.jakewharton.rxrelay.PublishRelay viewModelActionButtonClicks = null;
        boolean viewModelSwitchTwoEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelOne = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelTwo = null;
        androidx.databinding.ObservableBoolean viewModelSwitchFourEnabled = null;
        java.lang.String viewModelLabelTwoGet = null;
        FormattedValue viewModelLabelOneValue = null;
        androidx.databinding.ObservableBoolean viewModelSwitchThreeEnabled = null;
        FormattedValue viewModelLabelTwoValue = null;
        androidx.databinding.ObservableInt viewModelSeekBarProgress = null;

        // 0x1ff is the union of all nine bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Example: the user turns switchTwo on, and its listener sets switchTwoEnabled,
                // which marks 0x1. Since 0x1 & 0x181 is non-zero, the value is re-read here and
                // setCheckedIfChanged runs on switchTwo. Every other mask ANDs to zero, so the
                // rest of the screen is untouched.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchTwoEnabled
                        viewModelSwitchTwoEnabled = viewModel.getSwitchTwoEnabled();
                    }
                    updateRegistration(0, viewModelSwitchTwoEnabled);

                    if (viewModelSwitchTwoEnabled != null) {
                        // read viewModel.switchTwoEnabled.get()
                        viewModelSwitchTwoEnabledGet = viewModelSwitchTwoEnabled.get();
                    }
                }
                // The relay is a plain property, not an observable. It is re-read only on a model
                // swap (0x80) or a full invalidate (0x100).
                if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionButtonClicks
                        viewModelActionButtonClicks = viewModel.getActionButtonClicks();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchOneEnabled
                        viewModelSwitchOneEnabled = viewModel.getSwitchOneEnabled();
                    }
                    updateRegistration(1, viewModelSwitchOneEnabled);

                    if (viewModelSwitchOneEnabled != null) {
                        // read viewModel.switchOneEnabled.get()
                        viewModelSwitchOneEnabledGet = viewModelSwitchOneEnabled.get();
                    }
                }
                // The same pattern as for switchTwo, keyed to bit 0x8: read the field, move the
                // observer to local id 3, then take its value, which stays false when either the
                // model or the field is null.
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchThreeEnabled
                        viewModelSwitchThreeEnabled = viewModel.getSwitchThreeEnabled();
                    }
                    updateRegistration(3, viewModelSwitchThreeEnabled);

                    if (viewModelSwitchThreeEnabled != null) {
                        // read viewModel.switchThreeEnabled.get()
                        viewModelSwitchThreeEnabledGet = viewModelSwitchThreeEnabled.get();
                    }
                }
                // Only the text ObservableField inside the FormattedValue is observed. Changes to
                // that text arrive as bit 0x4, but a different FormattedValue object is picked up
                // only on a model swap or a full invalidate.
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labelOne
                        viewModelLabelOneValue = viewModel.getLabelOne();
                    }
                    if (viewModelLabelOneValue != null) {
                        // read viewModel.labelOne.text
                        viewModelLabelOne = viewModelLabelOneValue.getText();
                    }
                    // This call is made even with a null text field, so the observer on a previous
                    // FormattedValue's text is dropped and that old value stops driving labelOne.
                    updateRegistration(2, viewModelLabelOne);

                    if (viewModelLabelOne != null) {
                        // read viewModel.labelOne.text.get()
                        viewModelLabelOneGet = (java.lang.String) viewModelLabelOne.get();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labelTwo
                        viewModelLabelTwoValue = viewModel.getLabelTwo();
                    }
                    if (viewModelLabelTwoValue != null) {
                        // read viewModel.labelTwo.text
                        viewModelLabelTwo = viewModelLabelTwoValue.getText();
                    }
                    updateRegistration(6, viewModelLabelTwo);

                    if (viewModelLabelTwo != null) {
                        // read viewModel.labelTwo.text.get()
                        viewModelLabelTwoGet = (java.lang.String) viewModelLabelTwo.get();
                    }
                }
                // Keyed to bit 0x10 and local id 4; a null model or field leaves the switch value
                // false.
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchFourEnabled
                        viewModelSwitchFourEnabled = viewModel.getSwitchFourEnabled();
                    }
                    updateRegistration(4, viewModelSwitchFourEnabled);

                    if (viewModelSwitchFourEnabled != null) {
                        // read viewModel.switchFourEnabled.get()
                        viewModelSwitchFourEnabledGet = viewModelSwitchFourEnabled.get();
                    }
                }
                // Keyed to bit 0x20 and local id 5; a null model or field leaves the progress
                // value at 0.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.seekBarProgress
                        viewModelSeekBarProgress = viewModel.getSeekBarProgress();
                    }
                    updateRegistration(5, viewModelSeekBarProgress);

                    if (viewModelSeekBarProgress != null) {
                        // read viewModel.seekBarProgress.get()
                        viewModelSeekBarProgressGet = viewModelSeekBarProgress.get();
                    }
                }
        }
        // Each view update uses the same mask as the read that fed it. A view is therefore never
        // set from a local that kept its default because its read was skipped.
        if ((dirtyFlags & 0x182L) != 0) {

            SimpleListEntrySwitchView.setCheckedIfChanged(this.switchOne, viewModelSwitchOneEnabledGet);
        }
        // These calls run only on a full invalidate, which the constructor triggers, so they
        // happen before the first bind. The null arguments pass no extra callbacks besides the
        // inverse listener.
        if ((dirtyFlags & 0x100L) != 0) {

            SimpleListEntrySwitchView.bindOnCheckedChanged(this.switchOne, null, switchOneListener);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, seekBarListener);
            SimpleListEntrySwitchView.bindOnCheckedChanged(this.switchTwo, null, switchTwoListener);
            SimpleListEntrySwitchView.bindOnCheckedChanged(this.switchThree, null, switchThreeListener);
            SimpleListEntrySwitchView.bindOnCheckedChanged(this.switchFour, null, switchFourListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // With no model or no progress field, the value passed here is 0, so the bar is moved
            // to 0.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelSeekBarProgressGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // When no model is set, the relay passed here is null.
            adapters.BindingAdapters.bindClicks(this.actionButton, viewModelActionButtonClicks);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A null model, a null FormattedValue or a null text field all pass null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, viewModelLabelOneGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, viewModelLabelTwoGet);
        }
        // switchTwo is updated last among the two-way views, but each update depends only on its
        // own mask, so the order between these blocks carries no meaning.
        if ((dirtyFlags & 0x181L) != 0) {

            SimpleListEntrySwitchView.setCheckedIfChanged(this.switchTwo, viewModelSwitchTwoEnabledGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            SimpleListEntrySwitchView.setCheckedIfChanged(this.switchThree, viewModelSwitchThreeEnabledGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            SimpleListEntrySwitchView.setCheckedIfChanged(this.switchFour, viewModelSwitchFourEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchTwoEnabled
        flag 1 (0x2L): viewModel.switchOneEnabled
        flag 2 (0x4L): viewModel.labelOne.text
        flag 3 (0x8L): viewModel.switchThreeEnabled
        flag 4 (0x10L): viewModel.switchFourEnabled
        flag 5 (0x20L): viewModel.seekBarProgress
        flag 6 (0x40L): viewModel.labelTwo.text
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
