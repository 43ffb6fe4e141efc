/*
 * Binds an ItemDetailViewModel to a header card. The title and subtitle strings go to two text
 * views, the active flag shows or hides the card, and two click relays are attached to the action
 * and menu buttons. The three observables are registered as local fields 0 to 2, so onFieldChange
 * sets a per-field dirty bit, while setViewModel and invalidateAll set broader bits.
 * executeBindings snapshots and clears the bits under the lock, reads only the view-model parts
 * whose masks match, and writes only the matching views, so a single field change touches one
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

import viewmodels.ItemDetailViewModel;

import adapters.BindingAdapters;

import adapters.TextBindingAdapters;

import app.view.clicks.ClickEvent;

public class FinishedRunHeaderBindingImpl extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids place views that have no binding expressions into slots 6 to 10 of the mapped
        // array. Slots 0 to 5 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.close_btn, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.trail_color, 8);
        sViewsWithIds.put(R.id.trail_icon, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
    }

    private final TextView titleText2;
    /**
     * Dirty bits are 0x1 title, 0x2 subtitle, 0x4 active, 0x8 view model set and 0x10 full
     * invalidation. executeBindings also ORs 0x20 or 0x40 into its local copy only.
     */
    private long mDirtyFlags = -1L;

    public FinishedRunHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FinishedRunHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the title, subtitle and active observables. The array is
        // passed positionally, so slot 2 becomes titleText, while slot 4 is kept in this class as
        // titleText2.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (View) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        // The base class has no field for this view, so the subclass keeps its own reference for
        // the title binding.
        this.titleText2 = (android.widget.TextView) bindings[4];
        this.titleText2.setTag(null);
        this.actionButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so a full invalidation
                // re-reads and rewrites all four groups of views.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on the ids given to updateRegistration in
                // executeBindings: 0 title, 1 subtitle, 2 active.
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelActive((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id that a plain observable reports on set, marks the
     * title dirty. Returning true asks the base class to schedule a rebind.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActive(ObservableBoolean ViewModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ItemDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelActiveViewVISIBLEViewGONE = 0;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelActionClicks = null;
        boolean viewModelActiveGet = false;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelMenuClicks = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelTitleGet = null;
        ItemDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelActive = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x08 and 0x01 combined: the title is re-read after a full
            // invalidation, a new view model or a title change, and at no other time.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-registering each time points local field 0 at the current title
                    // observable, or at nothing when the view model is null, so later sets reach
                    // onChangeViewModelTitle.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // Click relays are not observed, so they are re-read only on 0x18, a new view model or
            // a full invalidation. A null view model passes null relays to both buttons.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuClicks
                        viewModelMenuClicks = viewModel.getMenuClicks();
                        // read viewModel.actionClicks
                        viewModelActionClicks = viewModel.getActionClicks();
                    }
            }
            // Example: only the active flag changed, so dirtyFlags is 0x4. 0x1c matches, but 0x19,
            // 0x1a and 0x18 do not, so only the card's visibility is recomputed and written.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.active
                        viewModelActive = viewModel.getActive();
                    }
                    updateRegistration(2, viewModelActive);


                    if (viewModelActive != null) {
                        // read viewModel.active.get()
                        viewModelActiveGet = viewModelActive.get();
                    }


                    // Records in the local copy which visibility branch was taken: 0x40 when
                    // active, 0x20 otherwise.
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelActiveGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            // A null view model or a null active observable leaves viewModelActiveGet false, so
            // the card becomes GONE rather than staying as it was.
            viewModelActiveViewVISIBLEViewGONE = ((viewModelActiveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // The title goes to titleText2 (slot 4); below, the subtitle goes to titleText (slot
            // 2).
            TextBindingAdapters.setText(this.titleText2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setClickRelay(this.actionButton, viewModelActionClicks);
            BindingAdapters.setClickRelay(this.menuButton, viewModelMenuClicks);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.cardView.setVisibility(viewModelActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapters.setText(this.titleText, viewModelSubtitleGet);
        }
    }
}
