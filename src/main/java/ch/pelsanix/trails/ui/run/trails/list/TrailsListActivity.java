/*
 * Shows a searchable, sortable and category-filterable list of trails, driven entirely by the
 * presenter's SearchViewModel. Input flows one way: search text, the category picked in
 * SortDialog, sort menu choices and row clicks are pushed into the view model's streams. The
 * presenter answers by setting the trails property, which this activity observes and hands to
 * TrailsListAdapter. binding and viewModel are assigned in onCreate before setupSortButton and
 * setupListeners run, and every later callback depends on them.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.ToolbarActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.run.trails.list.viewmodels.SortMode;
import ch.pelsanix.trailsapp.R;

import app.databinding.SearchBinding;

import decoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import viewmodel.SearchViewModel;
import viewmodel.TrailListItem;

public class TrailsListActivity extends ToolbarActivity<TrailsListPresenter> {
    private SearchBinding binding;
    private SearchViewModel viewModel;
    private TrailsListAdapter adapter;

    public static Intent createIntent(final Context context) {
        return new Intent(context, TrailsListActivity.class);
    }

    @Override
    public TrailsListPresenter createViewModel() {
        return new TrailsListPresenter();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist and hold the view model before setupSortButton and setupListeners
        // run, because both dereference binding and viewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trails_list);
        viewModel = presenter.getViewModel();
        binding.setViewModel(viewModel);

        // Makes the root content view able to take focus, also in touch mode; hideKeyboard later
        // clears focus from the search box.
        final View content = findViewById(android.R.id.content);
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);


        setupSortButton();
        setupListeners();
    }

    private void setupListeners() {


        // Each change of the trails property re-reads the whole current list and rebinds it, so
        // the adapter always mirrors the latest list the presenter published.
        viewModel.getTrails().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                showTrails(viewModel.getTrails().get());
            }
        });
        // Forwards the selected category into the presenter's category stream. setFilter sets it
        // from SortDialog, and the reset button passes null, which matchesCategory treats like an
        // empty filter so every trail passes.
        viewModel.selectedCategory.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                viewModel.getCategoryFilter().call(viewModel.selectedCategory.get());
            }
        });

        binding.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Sends the full text after every edit, not just on submit; the presenter matches
                // it as a case-insensitive substring of each trail name, so an empty box matches
                // all trails.
                viewModel.getSearchText().call(s.toString());
            }
        });

        binding.searchBox.setOnEditorActionListener(this::onEditorAction);

        binding.searchResults.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.searchResults.addItemDecoration(new ListDividerDecoration(this));

        // Row clicks come back with the bound TrailListItem and go to onTrailClicked.
        this.adapter = new TrailsListAdapter(this::onTrailClicked);
        binding.searchResults.setAdapter(adapter);
        binding.searchResults.setHasFixedSize(true);
    }

    private void setupSortButton() {
        binding.searchButton.setOnClickListener(this::showSortDialog);
    }

    /**
     * Only the keyboard search action is consumed, and it just hides the keyboard because
     * filtering already happened while typing; other actions return false so the default handling
     * runs.
     */
    private boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }

        return false;
    }

    private void hideKeyboard() {
        binding.searchBox.clearFocus();
        final InputMethodManager imm = (InputMethodManager) binding.searchBox.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchBox.getWindowToken(), 0);
    }

    private void onTrailClicked(final TrailListItem trail, final int position) {
        // The presenter maps this item back to its PlaceResult and opens the overview screen.
        viewModel.getTrailClicks().call(trail);
    }

    private void setFilter(final String filter) {
        viewModel.selectedCategory.set(filter);
    }

    /**
     * Copies the categories collected by the presenter into a list and passes the current
     * selection so the dialog can mark it; the chosen key comes back through setFilter.
     */
    private void showSortDialog(final View view) {
        SortDialog.show(view.getContext(), new ArrayList<>(viewModel.categories.values()),
                viewModel.selectedCategory.get(), this::setFilter)
                .show();
    }

    private void showTrails(final List<TrailListItem> trails) {
        // Jumps back to the top after every new list, so each search, filter or sort change starts
        // at the first result.
        adapter.submitItems(trails);
        binding.searchResults.scrollToPosition(0);
    }

    @Override
    protected int getMenuResId() {
        return R.id.navigation_trails;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trails_list, menu);
        // Sort by name starts checked, matching the alphabetic overflow icon set in setupToolbar.
        menu.findItem(R.id.menu_trails_list_sort_by_name).setChecked(true);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each sort choice pushes a SortMode into the presenter and swaps the overflow icon so the
        // toolbar shows the active ordering; other items fall through to the base class.
        switch (item.getItemId()) {
            case R.id.menu_trails_list_sort_by_name:
                presenter.getViewModel().getSortMode().call(SortMode.ALPHABETICALLY);
                toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_alpha_sorting));
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                return true;
            case R.id.menu_trails_list_sort_by_distance:
                presenter.getViewModel().getSortMode().call(SortMode.BY_DISTANCE);
                toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_distance_sorting));
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication) getApplication()).trackScreen(this, "TRAILS_LISTE");
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.trails_map_list_title);
        setupActionBar();
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_alpha_sorting));
    }
}
