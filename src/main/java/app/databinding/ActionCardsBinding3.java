/*
 * Binds a frame layout holding four action card views to a view model, wiring each card's clicks
 * to one of the view model's four PublishRelay click streams. The constructor finds the root and
 * the cards through mapBindings, clears their lookup tags and marks everything dirty. setViewModel
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes those
 * bits under the instance lock and passes the relays to BindingAdapters.bindClicks. Bit 0x1 means
 * a new view model and bit 0x2 means a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView;

public class ActionCardsBinding3 extends ActionCardsBinding2  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 at once. It is
     * only read or written inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ActionCardsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, found by their binding tags, so no id map is needed: index 0 is the root
        // frame and indices 1 to 4 are the four cards in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionCardsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleBackgroundActionCardView) bindings[1]
            , (SimpleBackgroundActionCardView) bindings[2]
            , (SimpleBackgroundActionCardView) bindings[3]
            , (SimpleBackgroundActionCardView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate each view, freeing the
        // tag slot for other code.
        this.rootLayout.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already satisfies the 0x3 mask in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this layout accepts; any other id leaves the binding unchanged
        // and returns false.
        if (3 == variableId) {
            setViewModel((startcards.ActionCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(startcards.ActionCardsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records that the view model object itself was replaced, so executeBindings
            // must re-read all four relays.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and triggers another pass, instead of being
            // wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        startcards.ActionCardsViewModel ViewModel = this.viewModel;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> CardOneClickedobjectAction = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> CardThreeClickedobjectAction = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> CardFourClickedobjectAction = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> viewModelCardTwoClickedAction = null;

        // 0x3 covers the view model bit and the full-refresh bit. For example, setViewModel alone
        // leaves dirtyFlags at 0x1, and 0x1 & 0x3 is nonzero, so all four relays are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model all four relays stay null, and bindClicks receives null for
            // every card.
            if (ViewModel != null) {
                // read viewModel.CardOneClicked
                CardOneClickedobjectAction = ViewModel.getCardOneClicked();
            }
            if (ViewModel != null) {
                // read viewModel.CardThreeClicked
                CardThreeClickedobjectAction = ViewModel.getCardThreeClicked();
            }
            if (ViewModel != null) {
                // read viewModel.CardFourClicked
                CardFourClickedobjectAction = ViewModel.getCardFourClicked();
            }
            if (ViewModel != null) {
                // read viewModel.CardTwoClicked
                viewModelCardTwoClickedAction = ViewModel.getCardTwoClicked();
            }
        }
        // Uses the same mask as the reads above, so views are touched only when their relays were
        // just re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.BindingAdapters.bindClicks(this.cardOne, CardOneClickedobjectAction);
            adapters.BindingAdapters.bindClicks(this.cardTwo, viewModelCardTwoClickedAction);
            adapters.BindingAdapters.bindClicks(this.cardThree, CardThreeClickedobjectAction);
            adapters.BindingAdapters.bindClicks(this.cardFour, CardFourClickedobjectAction);
        }
    }
    // flag mapping
        // flag 0 (0x1L): viewModel
        // flag 1 (0x2L): null
    // end flag mapping

}
