/*
 * Entry screen for starting a run. It hosts StartRunViewModel and supplies it with a Navigator
 * whose callbacks open the trails map, the favourites list or the tracking screen. It binds the
 * presenter's ActionCardsViewModel to the start layout and reports the screen to the application's
 * tracker on every resume.
 */
package ch.pelsanix.trails.ui.run.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ui.base.MenuActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.run.tracking.RunTrackingActivity;
import ch.pelsanix.trails.ui.run.trails.favorites.FavoriteTrailsActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trailsapp.R;

import app.databinding.AbstractActionCardsBinding;

import startcards.ActionCardsViewModel;

public class StartRunActivity extends MenuActivity<StartRunViewModel> {

    private AbstractActionCardsBinding binding;

    @Override
    protected int getMenuResId() {
        return R.id.navigation_start;
    }

    public static Intent createIntent(Context context) {
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when this screen is opened
        // through this intent.
        return new Intent(context, StartRunActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    @Override
    public StartRunViewModel createViewModel() {
        return new StartRunViewModel(new StartRunViewModel.Navigator() {
            @Override public void openTrailsMap() {
                startActivity(TrailsMapActivity.createIntent(getBaseContext()));
            }

            @Override public void openFavorites() {
                startActivity(FavoriteTrailsActivity.createIntent(getBaseContext()));
            }

            @Override
            public void startTracking() {
                Intent intent = RunTrackingActivity.createIntent(getBaseContext(), true);
                StartRunActivity.this.startActivity(intent);
                // overridePendingTransition takes effect only when called right after
                // startActivity, giving the tracking screen a bottom-up entrance while this screen
                // stays in place.
                overridePendingTransition(R.anim.bottom_up, R.anim.stay);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so Back leaves the run flow rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_run);

        ActionCardsViewModel viewModel = presenter.getBindings();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication)getApplication()).trackScreen(this, "LAUF_AUSWAHL");
    }

}
