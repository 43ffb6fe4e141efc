/*
 * Holds the six card views of an action-card screen and the ActionCardsViewModel that feeds them,
 * so callers can reach each card by field and hand over a view model without knowing the concrete
 * binding. A subclass resolves the views from the inflated layout, passes them to this
 * constructor, and implements setViewModel to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import startcards.ActionCardsViewModel;
import ch.pelsanix.trails.ui.shared.SimpleActionCardView;
import ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView;

public abstract class AbstractActionCardsBinding extends ViewDataBinding {
    // views
    public final SimpleActionCardView firstCard;
    public final SimpleActionCardView secondCard;
    public final SimpleBackgroundActionCardView thirdCard;
    public final SimpleBackgroundActionCardView fourthCard;
    public final SimpleBackgroundActionCardView fifthCard;
    public final SimpleBackgroundActionCardView sixthCard;
    // variables
    protected ActionCardsViewModel viewModel;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding and sets how many observable
     * registration slots the binding keeps; ActionCardsBinding passes 0.
     */
    protected AbstractActionCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , SimpleActionCardView firstCard
        , SimpleActionCardView secondCard
        , SimpleBackgroundActionCardView thirdCard
        , SimpleBackgroundActionCardView fourthCard
        , SimpleBackgroundActionCardView fifthCard
        , SimpleBackgroundActionCardView sixthCard
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
    }
    public abstract void setViewModel(ActionCardsViewModel viewModel);
}
