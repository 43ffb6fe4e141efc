/*
 * Shows or hides an empty-state container based on whether the view model's observable item list
 * is empty. Replacing the view model or changing the items field sets a dirty bit and requests a
 * rebind. executeBindings then re-registers the items observable and passes the emptiness result
 * to BindingAdapters.setState. The RecyclerView is only handed to the superclass and gets no data
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import viewmodels.FavoritesViewModel;
import favoritelist.FavoriteItem;

public class FavoritesBindingImpl extends FavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id favorites fills slot 2 and becomes listView. Slots 0 and 1 are the
        // tagged FrameLayout root and LinearLayout.
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.favorites, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout listContainer;
    @NonNull
    private final android.widget.LinearLayout emptyContainer;

    public FavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the list container, the empty-state container and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the items observable registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.listContainer = (android.widget.FrameLayout) bindings[0];
        this.listContainer.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit. It falls within the 0x7 mask, so the first bind sets the
                // empty state.
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 is accepted. Other ids return false.
        if (3 == variableId) {
            setViewModel((FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavoritesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model. It is inside 0x7, so the items field is read again from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the items field registered in executeBindings. Other ids
                // return false.
                return onItemsChanged((ObservableField<java.util.List<FavoriteItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableField<java.util.List<FavoriteItem>> viewModelItems, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the items dirty and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        FavoritesViewModel viewModel = this.viewModel;
        boolean listIsEmpty = false;
        ObservableField<java.util.List<FavoriteItem>> viewModelItems = null;
        java.util.List<FavoriteItem> viewModelItemsGet = null;

        // 0x7 covers all three flag bits, so any change recomputes the empty state.
        if ((dirtyFlags & 0x7L) != 0) {


            // listIsEmpty is true only for a present, empty list. A null model, field or list
            // leaves it false, so the empty-state container gets false in those cases too.
            if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.getItems()
                    viewModelItems = (viewModel != null) ? viewModel.getItems() : null;
                    // Re-registering moves observation to the current model's items, and a null
                    // clears it, so changes arrive through onItemsChanged.
                    updateRegistration(0, viewModelItems);
                    // read viewModel.getItems().get()
                    viewModelItemsGet = (viewModelItems != null) ? viewModelItems.get() : null;

                    // read viewModelItemsGet.isEmpty()
                    listIsEmpty = (viewModelItemsGet != null) ? (viewModelItemsGet.isEmpty()) : false;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list contents are not bound here. Only the empty container's state follows the
            // list.
            BindingAdapters.setState(this.emptyContainer, listIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
