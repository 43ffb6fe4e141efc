/*
 * Makes the ImageView of a run-tracking layout feed the view model's save-click relay. The
 * constructor maps the root FrameLayout and the image into a two-slot array, clears their tags and
 * requests a full refresh. setViewModel stores a model and flags it. executeBindings then fetches
 * getSaveClicks and hands it to BindingAdapters.bindClicks for the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;

public class RunTrackingImageBinding extends AbstractRunTrackingImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No lookup tables are needed, because both views carry binding tags; mapBindings places the
     * root at slot 0 and the image at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootFrame;

    public RunTrackingImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RunTrackingImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2 in place of the all-ones start value, so the first pass binds
        // the image even when there is no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((RunTrackingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RunTrackingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new model; either it or the refresh bit 0x2 satisfies the 0x3 test
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The relay is declared as a raw PublishRelay; with a null model it stays null and is
        // passed to bindClicks as is.
        com.jakewharton.rxrelay.PublishRelay viewModelSaveClicks = null;
        RunTrackingViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.saveClicks
                viewModelSaveClicks = viewModel.getSaveClicks();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindClicks(this.imageView, viewModelSaveClicks);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
