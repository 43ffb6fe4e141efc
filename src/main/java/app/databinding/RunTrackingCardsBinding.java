/*
 * Connects four action cards of the run-tracking screen to click relays of a RunTrackingViewModel.
 * The constructor resolves the views into a six-slot array, hands them to RunTrackingBinding3 and
 * marks a full refresh. setViewModel records the model and flags it. executeBindings then reads
 * the finish, lap, discard and share relays and attaches them to the cards through
 * BindingAdapters.bindClicks. The label text view is only passed on to the base class and is not
 * bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;
import ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView;
import ch.pelsanix.trailsapp.R;
import app.view.clicks.ClickEvent;

public class RunTrackingCardsBinding extends RunTrackingBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label has an id but no binding expression, so it is found through this table and
        // lands in slot 5; slots 1 to 4 are the tagged cards and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.label, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public RunTrackingCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RunTrackingCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (SimpleBackgroundActionCardView) bindings[1]
            , (SimpleBackgroundActionCardView) bindings[2]
            , (SimpleBackgroundActionCardView) bindings[3]
            , (SimpleBackgroundActionCardView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionCardOne.setTag(null);
        this.actionCardTwo.setTag(null);
        this.actionCardThree.setTag(null);
        this.actionCardFour.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass binds all four
        // cards even while the view model is still null.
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
        // Id 3 selects the view model; other ids are refused with false.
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
            // Bit 0x1 means the model changed. executeBindings tests the mask 0x3, so a new model
            // and a full refresh take the same path.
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
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelFinishClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelDiscardClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelShareClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelLapClicks = null;
        // The field is read once into a local so all four relays come from one model; a null model
        // leaves every relay null.
        RunTrackingViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.finishClicks
                viewModelFinishClicks = viewModel.getFinishClicks();
                // read viewModel.discardClicks
                viewModelDiscardClicks = viewModel.getDiscardClicks();
                // read viewModel.shareClicks
                viewModelShareClicks = viewModel.getShareClicks();
                // read viewModel.lapClicks
                viewModelLapClicks = viewModel.getLapClicks();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairing is by card position, not by the getter order above: card one gets
            // finish, two gets lap, three gets discard and four gets share.
            BindingAdapters.bindClicks(this.actionCardOne, viewModelFinishClicks);
            BindingAdapters.bindClicks(this.actionCardTwo, viewModelLapClicks);
            BindingAdapters.bindClicks(this.actionCardThree, viewModelDiscardClicks);
            BindingAdapters.bindClicks(this.actionCardFour, viewModelShareClicks);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
