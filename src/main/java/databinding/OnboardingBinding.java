/*
 * Binds an onboarding page to an OnboardingEvents model: clicks on the action button go to its
 * primary relay and clicks on the subtitle text go to its secondary relay. The constructor maps
 * the layout into a six-slot array, passes the views to ActionBinding and schedules a first bind.
 * setViewModel marks the model dirty and asks for a rebind, and executeBindings then reads both
 * relays and attaches them. The dirty bits live in one field, and every access to it synchronizes
 * on this.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.databinding.ActionBinding;
import app.onboarding.OnboardingEvents;
import app.view.clicks.ClickEvent;

public class OnboardingBinding extends ActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by their id rather than by a binding tag, each with its slot in the bindings
        // array; slots 0 to 2 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.title_text, 3);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.detail_text, 4);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.action_container, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public OnboardingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the binding tags of the tagged views once they are mapped.
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), but executeBindings tests 0x3, so this alone rebinds both
                // relays from whatever model is set at that moment.
                mDirtyFlags = 0x2L;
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
        // 3 is the id of the viewModel variable; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((OnboardingEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingEvents ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields (the count passed up is 0), so no field
        // change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a model set during the bind sets
        // fresh bits and requests its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingEvents viewModel = mViewModel;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelPrimaryRelay = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelSecondaryRelay = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no model both relays stay null, and both views are still bound with those
                // nulls.
                if (viewModel != null) {
                    // read viewModel.primaryRelay
                    viewModelPrimaryRelay = viewModel.getPrimaryRelay();
                    // read viewModel.secondaryRelay
                    viewModelSecondaryRelay = viewModel.getSecondaryRelay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindClicks(this.actionButton, viewModelPrimaryRelay);
            BindingAdapters.bindClicks(this.subtitleText, viewModelSecondaryRelay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
