/*
 * Binds the photo list of a TrailDetailsViewModel into a RecyclerView. The constructor finds the
 * root layout and the RecyclerView. After that, setViewModel sets dirty bit 0x2, a change in the
 * observed list sets 0x1 and invalidateAll sets 0x4. executeBindings clears the mask, reads
 * getPhotos, registers slot 0 on that list and passes it to RecyclerBindingAdapters.setItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;

import de.renvivex.mvplib.recycler.MvpRecyclerItem;
import adapters.RecyclerBindingAdapters;

public class TrailDetailsItemBinding2 extends TrailDetailsBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table: both views, in slots 0 and 1, are found through their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public TrailDetailsItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrailDetailsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the photos list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x7 mask covers.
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
        // Only variable id 3 is applied. Another id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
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
        // Stores the model in the viewModel field declared by the superclass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the photos list registered in executeBindings.
                return onChangeItemsList((androidx.databinding.ObservableList<MvpRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsList(androidx.databinding.ObservableList<MvpRecyclerItem> ItemsList, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a list change during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<MvpRecyclerItem> itemsList1 = null;
        TrailDetailsViewModel viewModel = this.viewModel;
        // Every bit lies in 0x7, so each dirty cause re-reads the list and calls setItems again.
        // Example: the list changed in place, so the flags are 0x1, 0x1 & 0x7 is 1, and setItems
        // receives the same list instance again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.photos
                itemsList1 = viewModel.getPhotos();
            }
            // Registering null, when there is no view model or no list, drops the previous
            // listener.
            updateRegistration(0, itemsList1);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model or its list is null.
            RecyclerBindingAdapters.setItems(this.recyclerView, itemsList1);
        }
    }
}
