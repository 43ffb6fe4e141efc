/*
 * Binds a TrailDetailsViewModel to a scroll view holding text views, a content layout and two
 * included child bindings. Three observed ObservableBoolean flags of the model choose compound
 * drawables for three text views and the visibility of the two included roots. A new model wires
 * four click relays and forwards the model to both children. dirtyFlags records which source
 * changed; executeBindings snapshots and clears it under the lock, recomputes only the affected
 * values, applies them, and then runs the children's bindings. invalidateAll and
 * hasPendingBindings also reach into both children, so the whole tree behaves as one unit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trailsapp.R;
import app.view.clicks.ClickEvent;
import res.ResourceUtils;

public class TrailDetailsBindingImpl extends TrailDetailsContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eight binding slots in total; inside view slot 1 the two included layouts occupy binding
        // slots 6 and 7, which the constructor casts to the child binding types.
        includes = new ViewDataBinding.IncludedLayouts(
                8);
        includes.setIncludes(
                1, new String[] {"view_trail_start_finish", "view_trail_contact"},
                new int[] {6, 7},
                new int[] {R.layout.view_trail_start_finish, R.layout.view_trail_contact});
        viewsWithIds = null;
    }
    // views
    private final ScrollView scrollRoot;
    private final LinearLayout contentLayout;
    private final TextView startText;
    private final TextView endText;

    /**
     * Bits: 0x1 loading flag, 0x4 expanded flag, 0x8 favorite flag, 0x20 new view model, 0x40 full
     * rebind, while local fields 1 and 4 set 0x2 and 0x10; the constructor's invalidateAll
     * replaces this start value with 0x40.
     */
    private long dirtyFlags = -1L;

    public TrailDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private TrailDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are reserved; executeBindings registers the loading, expanded and
        // favorite flags in slots 0, 2 and 3.
        super(bindingComponent, root, 5
            , (TextView) bindings[3]
            , (TrailDetailsBindingBase) bindings[7]
            , (TextView) bindings[2]
            , (TrailDetailsBinding3) bindings[6]
            );
        this.titleView.setTag(null);
        // Makes this binding the child's container, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(headerInclude);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.startText = (TextView) bindings[4];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[5];
        this.endText.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind also invalidates both children, whose bindings are then run at the
                // end of executeBindings.
                dirtyFlags = 0x40L;
        }
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work for this binding.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStartFinish((TrailDetailsBinding3) object, fieldId);
            case 2 :
                return onChangeExpandedFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFavoriteFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeContactInfo((TrailDetailsBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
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
    private boolean onChangeStartFinish(TrailDetailsBinding3 StartFinish, int fieldId) {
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
    private boolean onChangeExpandedFlag(ObservableBoolean ExpandedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFavoriteFlag(ObservableBoolean FavoriteFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContactInfo(TrailDetailsBindingBase ContactInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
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
            setViewModel((TrailDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TrailDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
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
        TrailDetailsViewModel viewModel = mViewModel;
        Drawable titleDrawable;
        int headerVisibility;
        Drawable subtitleDrawable;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> openClicks;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> shareClicks;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> mapClicks;
        Drawable endDrawable;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> favoriteClicks;
        int footerVisibility;

        // 0x20 marks a new view model, 0x40 a full rebind; the lower bits mark observed fields
        if ((dirtyFlags & 0x6dL) != 0) {
            // Click relays are read only for a new model or a full rebind; with a null model all
            // four stay null and are still passed on, and the null model is also handed to both
            // children.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                mapClicks = viewModel.getMapClicks();
                openClicks = viewModel.getOpenClicks();
                favoriteClicks = viewModel.getFavoriteClicks();
                shareClicks = viewModel.getShareClicks();
            } else {
                mapClicks = null;
                openClicks = null;
                favoriteClicks = null;
                shareClicks = null;
            }
            // Mask 0x61 means loading flag, new model or full rebind. Example: a true flag selects
            // ic_heart_filled for endText, while false or a null model or flag selects
            // ic_heart_gray_outlined.
            long loadingDirty = dirtyFlags & 0x61L;
            if (loadingDirty != 0) {
                ObservableBoolean viewModelLoadingFlag = viewModel != null ? viewModel.getLoadingFlag() : null;
                // Registering again on each recompute moves the observer to the current model's
                // flag; a null flag ends observation of the previous one.
                updateRegistration(0, viewModelLoadingFlag);
                boolean loading = viewModelLoadingFlag != null ? viewModelLoadingFlag.get() : false;
                if (loadingDirty != 0) {
                    dirtyFlags |= loading ? 0x10000L : 0x8000L;
                }
                endDrawable = loading
                        ? ResourceUtils.getDrawable(endText.getContext(), R.drawable.ic_heart_filled)
                        : ResourceUtils.getDrawable(endText.getContext(), R.drawable.ic_heart_gray_outlined);
            } else {
                endDrawable = null;
            }
            // Mask 0x64: expanded true gives titleView the up arrow and makes the headerInclude
            // root visible; false or null gives the down arrow and GONE.
            long expandedDirty = dirtyFlags & 0x64L;
            if (expandedDirty != 0) {
                ObservableBoolean viewModelExpandedFlag = viewModel != null ? viewModel.getExpandedFlag() : null;
                updateRegistration(2, viewModelExpandedFlag);
                boolean expanded = viewModelExpandedFlag != null ? viewModelExpandedFlag.get() : false;
                if (expandedDirty != 0) {
                    if (expanded) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                titleDrawable = expanded
                        ? ResourceUtils.getDrawable(titleView.getContext(), R.drawable.ic_arrow_up)
                        : ResourceUtils.getDrawable(titleView.getContext(), R.drawable.ic_arrow_down);
                headerVisibility = expanded ? View.VISIBLE : View.GONE;
            } else {
                titleDrawable = null;
                headerVisibility = View.VISIBLE;
            }
            // Mask 0x68: the favorite flag drives the footerInclude root's visibility and
            // subtitleView's arrow, up and VISIBLE when true, down and GONE otherwise.
            long favoriteDirty = dirtyFlags & 0x68L;
            if (favoriteDirty != 0) {
                ObservableBoolean viewModelFavoriteFlag = viewModel != null ? viewModel.getFavoriteFlag() : null;
                updateRegistration(3, viewModelFavoriteFlag);
                boolean favorite = viewModelFavoriteFlag != null ? viewModelFavoriteFlag.get() : false;
                if (favoriteDirty != 0) {
                    if (favorite) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                footerVisibility = favorite ? View.VISIBLE : View.GONE;
                subtitleDrawable = favorite
                        ? ResourceUtils.getDrawable(subtitleView.getContext(), R.drawable.ic_arrow_up)
                        : ResourceUtils.getDrawable(subtitleView.getContext(), R.drawable.ic_arrow_down);
            } else {
                subtitleDrawable = null;
                footerVisibility = View.VISIBLE;
            }
        } else {
            // Defaults set here or in a branch that was not dirty are never applied, because each
            // apply block below tests the same mask that guards its computation.
            shareClicks = null;
            openClicks = null;
            favoriteClicks = null;
            mapClicks = null;
            titleDrawable = null;
            endDrawable = null;
            footerVisibility = View.VISIBLE;
            headerVisibility = View.VISIBLE;
            subtitleDrawable = null;
        }
        // Example: a favorite flag change leaves only 0x8 set, so only the 0x68 block runs, and
        // the click relays, titleView and endText keep their current state.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setClicks(this.titleView, shareClicks);
            // Both children receive the same model; their views pick it up when their bindings run
            // at the end of this method.
            this.headerInclude.setViewModel(viewModel);
            BindingAdapters.setClicks(this.startText, openClicks);
            BindingAdapters.setClicks(this.endText, favoriteClicks);
            BindingAdapters.setClicks(this.subtitleView, mapClicks);
            this.footerInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextBindingAdapters.setDrawable(this.titleView, titleDrawable);
            this.headerInclude.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapters.setDrawable(this.endText, endDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapters.setDrawable(this.subtitleView, subtitleDrawable);
            this.footerInclude.getRoot().setVisibility(footerVisibility);
        }
        // Runs the children's binding passes after this binding's own updates, so the model and
        // visibility forwarded above reach their views in the same pass.
        ViewDataBinding.executeBindingsOn(footerInclude);
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

}
