/*
 * Declares the typed view holder for a layout of four action cards, plus the view model slot that
 * a concrete subclass fills and binds through setViewModel. The four card views are final and set
 * once in the constructor. The view model field stays null until setViewModel runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import startcards.ActionCardsViewModel;

public abstract class ActionCardsBinding2 extends ViewDataBinding {
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardTwo;
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardThree;
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardFour;
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardOne;
    protected ActionCardsViewModel viewModel;

    /**
     * Parameters arrive as cardTwo, cardThree, cardFour, cardOne, so a subclass must pass the
     * views in that order, not in card-number order.
     */
    protected ActionCardsBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardTwo, ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardThree, ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardFour, ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView cardOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardOne = cardOne;
    }

    public abstract void setViewModel(ActionCardsViewModel viewModel);
}
