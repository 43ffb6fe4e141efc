/*
 * Binds a SwitchItemViewModel to a row with a title, a subtitle, a switch and an action button.
 * Four observed fields and the view model each set a dirty bit, and executeBindings re-reads only
 * the paths whose masks match. It writes title and subtitle text, the switch's checked state with
 * an on or off label, the button's state from the enabled flag, and the button's click relay. A
 * click on the switch runs onClick, which pushes the switch's checked state into the view model's
 * checked-changes relay. The view therefore reports user toggles instead of writing the checked
 * field itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.CompoundButtonBindings;
import adapters.TextBindingAdapters;
import adapters.BindingAdapters;
import callback.ItemClickHandler;
import de.renvivex.mvplib.util.ObservableString;
import app.view.clicks.ClickEvent;
import settings.SwitchItemViewModel;

public class SwitchItemBindingImpl extends SwitchBinding implements ItemClickHandler.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id. All five slots come from tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.Button actionButton;
    private final View.OnClickListener mCallback;

    public SwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout, the switch, the title, the subtitle and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: title, checked, subtitle and enabled, registered under ids 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickHandler(this, 1);
        // mCallback is assigned just above, before the first bind attaches it to the switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "all" bit. Every mask contains it, and it alone gates attaching the
                // switch's click listener.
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
        // Variable id 3 is the view model. Other ids return false without changing anything.
        if (3 == variableId) {
            setViewModel((SwitchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SwitchItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a replaced model. It is in every mask except the listener-only 0x20, so
            // all values are re-read but the listener is not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id matches the one used in updateRegistration. An unknown id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 1 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableString) object, fieldId);
            case 3 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableString viewModelTitle, int fieldId) {
        // Only fieldId 0 (a whole-value change) sets the bit and causes a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean viewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableString viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean viewModelEnabled, int fieldId) {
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
        // Copying and clearing under the lock means a change during the bind sets new bits for
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledGet = false;
        boolean viewModelCheckedGet = false;
        SwitchItemViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableBoolean viewModelEnabled = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelButtonClicks = null;
        ObservableBoolean viewModelChecked = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSwitchViewResourcesGetString = null;
        java.lang.String viewModelSubtitleGet = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;

        // 0x3f covers all six flag bits. The reads are skipped only when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means title, view model or all. A null model or field gives null text.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.getTitle()
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                    updateRegistration(0, viewModelTitle);
                    // read viewModel.getTitle().get()
                    viewModelTitleGet = (viewModelTitle != null) ? viewModelTitle.get() : null;
            }
            // 0x32 means checked, view model or all. A null model or field gives false, which
            // selects the data_switch_off string for the switch label.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.getChecked()
                    viewModelChecked = (viewModel != null) ? viewModel.getChecked() : null;
                    updateRegistration(1, viewModelChecked);
                    // read viewModel.getChecked().get()
                    viewModelCheckedGet = (viewModelChecked != null) ? viewModelChecked.get() : false;
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelCheckedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelCheckedGet ? data_switch_on : data_switch_off
                    viewModelSwitchViewResourcesGetString = ((viewModelCheckedGet) ? (switchView.getResources().getString(ch.pelsanix.trailsapp.R.string.data_switch_on)) : (switchView.getResources().getString(ch.pelsanix.trailsapp.R.string.data_switch_off)));
            }
            // 0x34 tests the subtitle bit. The subtitle is read and registered under id 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.getSubtitle()
                    viewModelSubtitle = (viewModel != null) ? viewModel.getSubtitle() : null;
                    updateRegistration(2, viewModelSubtitle);
                    // read viewModel.getSubtitle().get()
                    viewModelSubtitleGet = (viewModelSubtitle != null) ? viewModelSubtitle.get() : null;
            }
            // 0x38 tests the enabled bit. A missing model or field gives false.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.getEnabled()
                    viewModelEnabled = (viewModel != null) ? viewModel.getEnabled() : null;
                    updateRegistration(3, viewModelEnabled);
                    // read viewModel.getEnabled().get()
                    viewModelEnabledGet = (viewModelEnabled != null) ? viewModelEnabled.get() : false;
            }
            // The button click relay has no observable of its own, so it is read again only when
            // the model is replaced or everything is invalidated, and stays null without a model.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel != null
                    boolean viewModelNotNull = false;

                    viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // read viewModel.getButtonClicks()
                    viewModelButtonClicks = viewModel.getButtonClicks();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextBindingAdapters.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextBindingAdapters.setText(this.subtitleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setState(this.actionButton, viewModelEnabledGet);
        }
        // Gets a null relay when there is no view model.
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.bindClick(this.actionButton, viewModelButtonClicks);
        }
        // Example: toggling the checked field sets only 0x2. Only the 0x32 mask contains bit 1, so
        // just the switch's state and its on or off text are rewritten.
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindings.setChecked(this.switchView, viewModelCheckedGet);
            TextBindingAdapters.setText(this.switchView, viewModelSwitchViewResourcesGetString);
        }
        // Attached only on a full invalidation. The handler reads this.viewModel when clicked, so
        // replacing the model needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.switchView.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        SwitchItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel.getCheckedChanges()
        com.jakewharton.rxrelay.PublishRelay<java.lang.Boolean> checkedChanges = null;
        // viewModel.getCheckedChanges() != null
        boolean checkedChangesNotNull = false;



        // The model is copied to a local first, so one click works with one model even if
        // setViewModel runs meanwhile.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




            checkedChanges = viewModel.getCheckedChanges();

            checkedChangesNotNull = (checkedChanges) != (null);
            // Without a model or a relay, the click is ignored.
            if (checkedChangesNotNull) {




                // The listener is attached to switchView, a SwitchCompat, which implements
                // Checkable. The value pushed is the switch's state after the click.
                android.widget.Checkable checkable = (android.widget.Checkable) view;
                if (checkable != null) {
                    checkedChanges.call(checkable.isChecked());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): viewModel.getChecked()
        flag 2 (0x4L): viewModel.getSubtitle()
        flag 3 (0x8L): viewModel.getEnabled()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all
    flag mapping end*/
}
