/*
 * Screen that shows one trail. createIntent stores the trail id in the intent; createViewModel
 * reads it back to build the presenter, and showTrailFragment reads it to place a
 * TrailDetailsFragment in the fragment container. onCreate binds the layout to the presenter's
 * ItemDetailViewModel, animates content layout changes, injects dependencies, and wires the close
 * button plus the icon-color and favorite callbacks. Only then does it call presenter.bind(), so
 * the callbacks are in place when trail data arrives.
 */
package ch.pelsanix.trails.ui.run.trails.details;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailDetailsFragment;
import ch.pelsanix.trailsapp.R;

import app.databinding.ItemDetailBinding;

import viewmodels.ItemDetailViewModel;

public class TrailDetailsActivity extends BaseActivity<TrailDetailsViewModel> {

    private ItemDetailViewModel viewModel;
    private ItemDetailBinding binding;

    public static Intent createIntent(Context context, String locationId, String trailId) {
        Intent i = new Intent(context, TrailDetailsActivity.class);

        i.putExtra("locationId", locationId);
        // showTrailFragment and createViewModel read the "selectedTrailId" key back; with a
        // different key there, getStringExtra would give them a null id.
        i.putExtra("selectedTrailId", trailId);

        return i;
    }

    private void showTrailFragment() {
        String trailId = getIntent().getStringExtra("selectedTrailId");
        TrailDetailsFragment fragment = TrailDetailsFragment.newInstance(trailId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace leaves this fragment as the container's only content, even if the container
        // already held one.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public TrailDetailsViewModel createViewModel() {
        Intent args = getIntent();
        return new TrailDetailsViewModel(args.getStringExtra("selectedTrailId"));
    }

    protected void bindListeners() {
        binding.closeButton.setOnClickListener(this::onBackClicked);

        // Tints the left icon with the new color int each time the presenter changes it.
        viewModel.getIconColor().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.leftIcon.setColorFilter(viewModel.getIconColor().get());
            }
        });

        viewModel.getFavorite().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Swaps the heart icon and sends an analytics event on every favorite change
                // notification, whether it comes from the load in bind() or from a click.
                final boolean checked = viewModel.getFavorite().get();
                TrailDetailsActivity.this.binding.menuButton.setImageResource(checked ? R.drawable.ic_heart_filled : R.drawable.ic_heart_gray_outlined);
                ((TrailsApplication)getApplication()).trackEvent("FAVORISIEREN", checked ? "HINZUFÜGEN" : "ENTFERNEN");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned binding holds the views that bindListeners uses, so this must run before
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trail_details);

        // getUiState returns the ItemDetailViewModel that the presenter fills in bind(); it is
        // kept here so the callbacks can read it.
        viewModel = presenter.getUiState();
        binding.setViewModel(viewModel);

        ViewGroup contentView = ((ViewGroup) findViewById(R.id.content));
        // 100 ms transitions with zero start delays make views appearing or disappearing under the
        // content root animate at once, without waiting.
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(100);
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        contentView.setLayoutTransition(transition);

        getComponent().inject(this);

        // Registered before presenter.bind(), so the first icon color and favorite values it
        // delivers reach the views.
        bindListeners();

        showTrailFragment();
        presenter.bind();
    }
}
