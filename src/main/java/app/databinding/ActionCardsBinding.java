/*
 * Binds six action cards inside a scroll view to the click relays of an ActionCardsViewModel. The
 * constructor maps the inflated views into a seven-slot array, clears their lookup tags and marks
 * everything dirty. setViewModel stores a model and flags it. executeBindings, which the data
 * binding library runs later, reads the six relays and attaches each one to its card through
 * BindingAdapters.bindClicks. Every read and write of the dirty flags happens under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import startcards.ActionCardsViewModel;
import ch.pelsanix.trails.ui.shared.SimpleActionCardView;
import ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView;
import app.view.clicks.ClickEvent;

public class ActionCardsBinding extends AbstractActionCardsBinding {

    /**
     * Both lookup tables are null because the layout includes no other layouts and no view is
     * found by id alone; every bound view is located through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ScrollView rootScrollView;

    public ActionCardsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of seven slots: slot 0 is the root ScrollView and slots 1 to
        // 6 are the cards in order, which the private constructor casts and hands to the base
        // class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleActionCardView) bindings[1]
            , (SimpleActionCardView) bindings[2]
            , (SimpleBackgroundActionCardView) bindings[3]
            , (SimpleBackgroundActionCardView) bindings[4]
            , (SimpleBackgroundActionCardView) bindings[5]
            , (SimpleBackgroundActionCardView) bindings[6]
        );
        // The tags were only needed to locate the views during mapBindings, so they are reset to
        // null once the references are held.
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.fifthCard.setTag(null);
        this.sixthCard.setTag(null);
        setRootTag(root);
        // This runs after the field initializer and replaces the all-ones start value with 0x2, so
        // the first executeBindings binds every card even before a view model is set.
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
            setViewModel((ActionCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ActionCardsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. executeBindings tests the mask 0x3, so either this
            // bit or the full-refresh bit 0x2 makes it re-read all six relays.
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
            // The flags are copied and zeroed in one locked step, so a setViewModel call that
            // arrives during this pass sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelFirstCardClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelFourthCardClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelSecondCardClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelThirdCardClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelFifthCardClicks = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> viewModelSixthCardClicks = null;
        // The field is read once into a local so every relay in this pass comes from the same
        // model; with a null model all six relays stay null and are still passed to bindClicks.
        ActionCardsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.firstCardClicks
                viewModelFirstCardClicks = viewModel.getFirstCardClicks();
                // read viewModel.fourthCardClicks
                viewModelFourthCardClicks = viewModel.getFourthCardClicks();
                // read viewModel.secondCardClicks
                viewModelSecondCardClicks = viewModel.getSecondCardClicks();
                // read viewModel.thirdCardClicks
                viewModelThirdCardClicks = viewModel.getThirdCardClicks();
                // read viewModel.fifthCardClicks
                viewModelFifthCardClicks = viewModel.getFifthCardClicks();
                // read viewModel.sixthCardClicks
                viewModelSixthCardClicks = viewModel.getSixthCardClicks();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindClicks(this.firstCard, viewModelFirstCardClicks);
            BindingAdapters.bindClicks(this.secondCard, viewModelSecondCardClicks);
            BindingAdapters.bindClicks(this.thirdCard, viewModelThirdCardClicks);
            BindingAdapters.bindClicks(this.fourthCard, viewModelFourthCardClicks);
            BindingAdapters.bindClicks(this.fifthCard, viewModelFifthCardClicks);
            BindingAdapters.bindClicks(this.sixthCard, viewModelSixthCardClicks);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
