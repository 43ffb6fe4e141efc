/*
 * Abstract base for the search binding. It holds the search layout's buttons, input, results card
 * and list as public final fields, plus the view model reference that subclasses write.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final Button actionButton;

    public final Button cancelButton;


    public final EditText searchInput;

    /**
     * Assigned here and never rebound by the binding pass.
     */
    public final CardView resultsCard;

    public final RecyclerView resultsList;

    /**
     * Written by the subclass setViewModel; its observables drive the input and list.
     */
    protected ch.pelsanix.trails.ui.run.trails.map.SearchViewModel viewModel;

    public abstract void setViewModel(ch.pelsanix.trails.ui.run.trails.map.SearchViewModel viewModel);

    /**
     * The parameter order differs from the order the fields are declared in; callers must follow
     * this order.
     */
    protected SearchBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button cancelButton
        , EditText searchInput
        , CardView resultsCard
        , RecyclerView resultsList
        , Button actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.resultsCard = resultsCard;
        this.resultsList = resultsList;
        this.actionButton = actionButton;
    }


}
