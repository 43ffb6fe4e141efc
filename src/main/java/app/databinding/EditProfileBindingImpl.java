/*
 * Binds an ActionButtonViewModel to a scrolling layout: five text views show the description,
 * value, summary, label and hint texts, and an image view loads the photo. setViewModel, or a
 * change in one of six observed fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the view-model
 * paths whose mask matches, re-registers those observables, and pushes the values into the views
 * through the text and image adapters. Every mask includes 0x40 (view model replaced) and 0x80
 * (full invalidation), so either one refreshes every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import profilemodel.ActionButtonViewModel;

public class EditProfileBindingImpl extends ActionButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 7, 8 and 9. mapBindings fills the other slots from view
        // tags, ten slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.select_photo_btn, 7);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.edit_profile_app_icon, 8);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.edit_profile_app_version, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;

    public EditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once. The private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the registration ids 0 to 5 used in executeBindings. The
        // superclass receives slots 6, 5, 4, 2, 8, 9, 3 and 7 in its constructor's order, while
        // slots 0 and 1 (the ScrollView root and the photo ImageView) are kept here.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            );
        // The inherited labels come from tagged slots, so their lookup tags are cleared here, the
        // same as for the two local views below.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelSix.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the "all" bit. Every mask in executeBindings contains it, so a full
                // invalidation rewrites all six views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model. Any other id is rejected with false and leaves state
        // unchanged.
        if (3 == variableId) {
            setViewModel((ActionButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionButtonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks the view model as replaced. Each mask contains 0x40, so the next bind
            // re-reads every path from the new model and moves every registration to its new
            // observables.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that property id 3 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateRegistration: 0 summary text, 1 photo, 2
        // label, 3 description text, 4 value text, 5 hint text. Unknown ids return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLabelChanged((ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onDescriptionChanged((ObservableField<CharSequence>) object, fieldId);
            case 4 :
                return onValueChanged((ObservableField<CharSequence>) object, fieldId);
            case 5 :
                return onHintChanged((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onSummaryChanged(ObservableField<CharSequence> viewModelSummaryText, int fieldId) {
        // fieldId 0 stands for the whole observable value. Returning true makes the base class
        // schedule a rebind. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<java.lang.String> viewModelPhoto, int fieldId) {
        // Sets bit 0x2, which only the photo mask 0xc2 tests, so a new photo reloads the image
        // without touching the labels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<CharSequence> viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<CharSequence> viewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(ObservableField<CharSequence> viewModelValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<CharSequence> viewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // bind sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionButtonViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelPhoto = null;
        java.lang.String viewModelPhotoGet = null;
        FormattedValue viewModelHint = null;
        ObservableField<?> viewModelHintText = null;
        java.lang.CharSequence viewModelHintTextGet = null;
        ObservableField<java.lang.CharSequence> viewModelLabel = null;
        java.lang.CharSequence viewModelLabelGet = null;
        FormattedValue viewModelValue = null;
        ObservableField<?> viewModelValueText = null;
        java.lang.CharSequence viewModelValueTextGet = null;
        FormattedValue viewModelSummary = null;
        ObservableField<?> viewModelSummaryText = null;
        java.lang.CharSequence viewModelSummaryTextGet = null;
        FormattedValue viewModelDescription = null;
        ObservableField<?> viewModelDescriptionText = null;
        java.lang.CharSequence viewModelDescriptionTextGet = null;

        // 0xff covers all eight flag bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 means photo field, view model or all. Each null step yields null, so a missing
            // model or field passes null to loadImage.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.getPhoto()
                    viewModelPhoto = (viewModel != null) ? viewModel.getPhoto() : null;
                    // Registering under id 1 replaces any earlier photo observable, so only the
                    // current one can report changes through onNameChanged.
                    updateRegistration(1, viewModelPhoto);
                    // read viewModel.getPhoto().get()
                    viewModelPhotoGet = (viewModelPhoto != null) ? viewModelPhoto.get() : null;
            }
            // The hint, value, summary and description blocks go through FormattedValue.getText()
            // to an observable whose get() result is cast to CharSequence. Null at any step gives
            // null text.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.getHint()
                    viewModelHint = (viewModel != null) ? viewModel.getHint() : null;
                    // read viewModel.getHint().getText()
                    viewModelHintText = (viewModelHint != null) ? viewModelHint.getText() : null;
                    updateRegistration(5, viewModelHintText);
                    // read viewModel.getHint().getText().get()
                    viewModelHintTextGet = (viewModelHintText != null) ? (java.lang.CharSequence) viewModelHintText.get() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.getLabel()
                    viewModelLabel = (viewModel != null) ? viewModel.getLabel() : null;
                    updateRegistration(2, viewModelLabel);
                    // read viewModel.getLabel().get()
                    viewModelLabelGet = (viewModelLabel != null) ? viewModelLabel.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.getValue()
                    viewModelValue = (viewModel != null) ? viewModel.getValue() : null;
                    // read viewModel.getValue().getText()
                    viewModelValueText = (viewModelValue != null) ? viewModelValue.getText() : null;
                    updateRegistration(4, viewModelValueText);
                    // read viewModel.getValue().getText().get()
                    viewModelValueTextGet = (viewModelValueText != null) ? (java.lang.CharSequence) viewModelValueText.get() : null;
            }
            // Example: a summary text change sets only 0x1. Of the masks, only 0xc1 contains bit
            // 0, so only the summary is read here and only labelThree is written below.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.getSummary()
                    viewModelSummary = (viewModel != null) ? viewModel.getSummary() : null;
                    // read viewModel.getSummary().getText()
                    viewModelSummaryText = (viewModelSummary != null) ? viewModelSummary.getText() : null;
                    updateRegistration(0, viewModelSummaryText);
                    // read viewModel.getSummary().getText().get()
                    viewModelSummaryTextGet = (viewModelSummaryText != null) ? (java.lang.CharSequence) viewModelSummaryText.get() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.getDescription()
                    viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;
                    // read viewModel.getDescription().getText()
                    viewModelDescriptionText = (viewModelDescription != null) ? viewModelDescription.getText() : null;
                    updateRegistration(3, viewModelDescriptionText);
                    // read viewModel.getDescription().getText().get()
                    viewModelDescriptionTextGet = (viewModelDescriptionText != null) ? (java.lang.CharSequence) viewModelDescriptionText.get() : null;
            }
        }
        // The writes use the same masks as the reads, so a view is written only when its value was
        // just computed. Otherwise the null default would blank it.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextBindingAdapters.setText(this.labelOne, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextBindingAdapters.setText(this.labelTwo, viewModelValueTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextBindingAdapters.setText(this.labelThree, viewModelSummaryTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextBindingAdapters.setText(this.labelFour, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextBindingAdapters.setText(this.labelSix, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The image is loaded from the photo string, which is null when the model or photo
            // field is missing.
            BindingAdapters.loadImage(this.iconView, viewModelPhotoGet, null, true, 0.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSummary().getText()
        flag 1 (0x2L): viewModel.getPhoto()
        flag 2 (0x4L): viewModel.getLabel()
        flag 3 (0x8L): viewModel.getDescription().getText()
        flag 4 (0x10L): viewModel.getValue().getText()
        flag 5 (0x20L): viewModel.getHint().getText()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all
    flag mapping end*/
}
