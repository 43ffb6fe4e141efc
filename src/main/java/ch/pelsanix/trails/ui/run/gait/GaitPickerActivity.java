/*
 * Shows a set of action cards for picking a gait before a run. It inflates the gait picker layout,
 * binds the ActionCardsViewModel owned by GaitPickerViewModel to it, and reports the screen to the
 * application's tracker on every resume. What a card click does is decided in GaitPickerViewModel,
 * not here.
 */
package ch.pelsanix.trails.ui.run.gait;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ui.base.ToolbarActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trailsapp.R;

import app.databinding.ActionCardsBinding2;

import startcards.ActionCardsViewModel;

public class GaitPickerActivity extends ToolbarActivity<GaitPickerViewModel> {

    public static Intent createIntent(Context context) {
        return new Intent(context, GaitPickerActivity.class);
    }

    private ActionCardsBinding2 binding;

    @Override protected int getMenuResId() {
        return R.id.navigation_start;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The title is set after super.setupToolbar so the base setup cannot overwrite it.
        setTitle(R.string.gait_picker_title);
        setupActionBar();
    }

    @Override
    public GaitPickerViewModel createViewModel() {
        return new GaitPickerViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gait_picker);

        // The layout and the presenter share this one ActionCardsViewModel instance, so card taps
        // in the view reach the streams GaitPickerViewModel subscribes to.
        ActionCardsViewModel viewModel = presenter.getBindings();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication)getApplication()).trackScreen(this, "LAUF_GANGART");
    }
}
