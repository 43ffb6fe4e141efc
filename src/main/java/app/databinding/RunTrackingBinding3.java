/*
 * Declares the views of a layout with a header text view and four action cards, together with the
 * RunTrackingViewModel variable that a concrete binding stores and binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;

public abstract class RunTrackingBinding3 extends ViewDataBinding {
    // views
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardOne;
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardTwo;
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardThree;
    public final ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardFour;
    public final android.widget.TextView headerText;
    // variables
    protected RunTrackingViewModel viewModel;

    /**
     * The parameter order (header text first, then cards one to four) differs from the field
     * order, so a subclass must pass its views in exactly this sequence or the fields receive the
     * wrong views.
     */
    protected RunTrackingBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardOne
        , ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardTwo
        , ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardThree
        , ch.pelsanix.trails.ui.shared.SimpleBackgroundActionCardView actionCardFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.actionCardOne = actionCardOne;
        this.actionCardTwo = actionCardTwo;
        this.actionCardThree = actionCardThree;
        this.actionCardFour = actionCardFour;
    }
    /**
     * Abstract so that callers can hand over the model through this type without knowing the
     * concrete binding class.
     */
    public abstract void setViewModel(RunTrackingViewModel viewModel);
}
