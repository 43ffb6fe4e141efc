/*
 * Binds the onboarding profile form to an OnboardingViewModel: each of the four buttons shows the
 * formatted text of one model value (gender, age, height, weight), start sends its clicks to the
 * navigation relay and skip to the action relay. The four ObservableField texts are registered as
 * local fields 0 to 3, so their changes come back through onFieldChange and each sets one dirty
 * bit. A new model sets bit 4 and invalidateAll sets bit 5. executeBindings then refreshes only
 * the views whose bits are set and re-registers each text field it reads.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.TextBindingAdapters;
import app.onboarding.OnboardingViewModel;
import app.view.clicks.ClickEvent;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;

public class OnboardingDataBinding extends ActivityOnboardingDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all seven are found by their binding tags, with the root in
     * slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;
    @NonNull
    private final android.widget.Button startButton;
    @NonNull
    private final android.widget.Button skipButton;

    public OnboardingDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can register, one for each displayed
        // text.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.genderButton.setTag(null);
        this.birthdayButton.setTag(null);
        this.heightButton.setTag(null);
        this.weightButton.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Start and skip are kept here because only this class binds them; the four form buttons
        // belong to the base class.
        this.startButton = (android.widget.Button) bindings[5];
        this.startButton.setTag(null);
        this.skipButton = (android.widget.Button) bindings[6];
        this.skipButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5 (0x20); every mask in executeBindings includes 0x20, so a full
                // invalidation refreshes all views and re-registers all four text fields.
                mDirtyFlags = 0x20L;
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
        // 3 is the id of the viewModel variable; any other id returns false and sets nothing.
        if (3 == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in every refresh mask, so a new model rereads all four texts and
            // both relays.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is gender, 1
        // age, 2 height and 3 weight; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeGenderText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAgeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHeightText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeWeightText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenderText(ObservableField<String> viewModelGenderValueValue, int fieldId) {
        // Only a change of the whole value (field id 0, which ObservableField.set reports) marks
        // bit 0; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the gender case, for bit 1 (age).
     */
    private boolean onChangeAgeText(ObservableField<String> viewModelAgeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the gender case, for bit 2 (height).
     */
    private boolean onChangeHeightText(ObservableField<String> viewModelHeightValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the gender case, for bit 3 (weight).
     */
    private boolean onChangeWeightText(ObservableField<String> viewModelWeightValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock, so changes that arrive during the bind
        // set fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingViewModel viewModel = mViewModel;
        FormattedValue<?, String> viewModelGenderValue = null;
        ObservableField<String> viewModelGenderValueValue = null;
        java.lang.String viewModelGenderValueValueGet = null;
        FormattedValue<?, String> viewModelAge = null;
        ObservableField<String> viewModelAgeValue = null;
        java.lang.String viewModelAgeValueGet = null;
        FormattedValue<?, String> viewModelHeight = null;
        ObservableField<String> viewModelHeightValue = null;
        java.lang.String viewModelHeightValueGet = null;
        FormattedValue<?, String> viewModelWeight = null;
        ObservableField<String> viewModelWeightValue = null;
        java.lang.String viewModelWeightValueGet = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelNavigationRelay = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelActionRelay = null;

        // 0x3f covers every bit; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means a gender text change (0x1), a new model (0x10) or a full invalidation
            // (0x20); the next three masks follow the same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.genderValue
                    viewModelGenderValue = (viewModel != null) ? viewModel.getGenderValue() : null;
                    // read viewModel.genderValue.value
                    viewModelGenderValueValue = (viewModelGenderValue != null) ? viewModelGenderValue.getValue() : null;
                    // Re-registers slot 0 on the field now in use, so a replaced FormattedValue or
                    // field stops being observed and the new one is; passing null drops the
                    // registration.
                    updateRegistration(0, viewModelGenderValueValue);
                    // read viewModel.genderValue.value.get()
                    viewModelGenderValueValueGet = (viewModelGenderValueValue != null) ? viewModelGenderValueValue.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.age
                    viewModelAge = (viewModel != null) ? viewModel.getAge() : null;
                    // read viewModel.age.value
                    viewModelAgeValue = (viewModelAge != null) ? viewModelAge.getValue() : null;
                    updateRegistration(1, viewModelAgeValue);
                    // read viewModel.age.value.get()
                    viewModelAgeValueGet = (viewModelAgeValue != null) ? viewModelAgeValue.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.height
                    viewModelHeight = (viewModel != null) ? viewModel.getHeight() : null;
                    // read viewModel.height.value
                    viewModelHeightValue = (viewModelHeight != null) ? viewModelHeight.getValue() : null;
                    updateRegistration(2, viewModelHeightValue);
                    // read viewModel.height.value.get()
                    viewModelHeightValueGet = (viewModelHeightValue != null) ? viewModelHeightValue.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.weight
                    viewModelWeight = (viewModel != null) ? viewModel.getWeight() : null;
                    // read viewModel.weight.value
                    viewModelWeightValue = (viewModelWeight != null) ? viewModelWeight.getValue() : null;
                    updateRegistration(3, viewModelWeightValue);
                    // read viewModel.weight.value.get()
                    viewModelWeightValueGet = (viewModelWeightValue != null) ? viewModelWeightValue.get() : null;
            }
            // The relays are read only for a new model or a full invalidation, because they are
            // not observable and no field change can replace them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationRelay
                        viewModelNavigationRelay = viewModel.getNavigationRelay();
                        // read viewModel.actionRelay
                        viewModelActionRelay = viewModel.getActionRelay();
                    }
            }
        }
        // A missing model, value or text reaches the adapter as null text.
        if ((dirtyFlags & 0x31L) != 0) {

            TextBindingAdapters.setText(this.genderButton, viewModelGenderValueValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextBindingAdapters.setText(this.birthdayButton, viewModelAgeValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextBindingAdapters.setText(this.heightButton, viewModelHeightValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextBindingAdapters.setText(this.weightButton, viewModelWeightValueGet);
        }
        // With no model, both buttons are bound to null relays.
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.bindClicks(this.startButton, viewModelNavigationRelay);
            BindingAdapters.bindClicks(this.skipButton, viewModelActionRelay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.genderValue.value
        flag 1 (0x2L): viewModel.age.value
        flag 2 (0x4L): viewModel.height.value
        flag 3 (0x8L): viewModel.weight.value
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
