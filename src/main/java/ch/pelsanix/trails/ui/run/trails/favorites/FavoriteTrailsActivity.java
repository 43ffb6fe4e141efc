/*
 * Shows the favorite trails as a list. onCreate binds the layout and takes the FavoritesViewModel
 * from the presenter returned by createPresenter. Each time the model's trails field is set, the
 * new list goes to the adapter. Each row click is pushed into the model's trail click relay, and
 * the presenter turns it into navigation to the trail details.
 */
package ch.pelsanix.trails.ui.run.trails.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FavoritesBinding;
import app.ui.base.ToolbarActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.shared.Toolbar;
import ch.pelsanix.trailsapp.R;

import decoration.ListDividerDecoration;

import favoritelist.FavoriteItem;
import favoritelist.FavoriteTrailsAdapter;

import viewmodels.FavoritesViewModel;

import java.util.List;

public class FavoriteTrailsActivity extends ToolbarActivity<FavoriteTrailsViewModel> {

    private FavoriteTrailsAdapter adapter;
    private FavoritesBinding binding;
    private FavoritesViewModel viewModel;


    public static Intent createIntent(Context context) {
        return new Intent(context, FavoriteTrailsActivity.class);
    }

    @Override
    protected int getMenuResId() {
        return R.id.navigation_trails;
    }

    @Override
    protected void setupToolbar() {
        Toolbar.attachToActivity(this, true);
        setTitle(R.string.trails_favs_title);
        setupActionBar();
    }

    @Override
    public FavoriteTrailsViewModel createPresenter() {
        return new FavoriteTrailsViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupTrailList needs both the binding and the view model, so both are assigned before it
        // runs.
        binding = (FavoritesBinding) DataBindingUtil.setContentView(this, R.layout.activity_favorite_trails);

        viewModel = presenter.getTrailsState();

        binding.setViewModel(viewModel);

        setupTrailList();
    }

    private void setupTrailList() {
        // The callback fires only on later sets, not for a value already present, and hands the
        // whole current list to the adapter each time.
        viewModel.getTrails().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                submitTrails(viewModel.getTrails().get());
            }
        });

        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.listView.addItemDecoration(new ListDividerDecoration(this));

        // Row clicks are not handled here; the item goes into the relay and the presenter resolves
        // it.
        adapter = new FavoriteTrailsAdapter(new FavoriteTrailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FavoriteItem model, int positions) {
                viewModel.getTrailClicks().call(model);
            }
        });

        binding.listView.setAdapter(adapter);
        // Fixed size tells RecyclerView that changes to the items do not resize the list view
        // itself.
        binding.listView.setHasFixedSize(true);
    }

    private void submitTrails(List<FavoriteItem> items) {
        adapter.setItems(items);
    }

    /**
     * Reports the screen on every resume, not only on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication) getApplication()).trackScreen(this, "TRAILS_FAVORITEN");
    }
}
