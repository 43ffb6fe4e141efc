/*
 * Declares the typed view holder for the search screen: a search button, a text box, the card
 * around it and the results list, plus the SearchViewModel slot. SearchBindingImpl supplies the
 * views and implements setViewModel, which also schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
    public final ch.pelsanix.trails.ui.shared.CustomFontButton searchButton;
    public final android.widget.EditText searchBox;
    public final androidx.cardview.widget.CardView searchCard;
    public final androidx.recyclerview.widget.RecyclerView searchResults;
    protected SearchViewModel viewModel;

    /**
     * Views are assigned positionally. SearchBindingImpl passes slot 1 as the button, slot 3 as
     * the box, slot 2 as the card and slot 4 as the results.
     */
    protected SearchBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ch.pelsanix.trails.ui.shared.CustomFontButton searchButton, android.widget.EditText searchBox, androidx.cardview.widget.CardView searchCard, androidx.recyclerview.widget.RecyclerView searchResults) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.searchBox = searchBox;
        this.searchCard = searchCard;
        this.searchResults = searchResults;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
