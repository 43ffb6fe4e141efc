/*
 * Shows the settings list under the profile tab. It creates its view model, binds the layout to
 * that model's list state, titles the toolbar, fades out when it closes and reports the screen
 * each time it resumes.
 */
package ch.pelsanix.trails.ui.settings.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.SimpleListEntriesBinding;
import app.ui.base.ToolbarActivity;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trailsapp.R;

public class SettingsListActivity extends ToolbarActivity<SettingsListViewModel> {

    private SimpleListEntriesBinding binding;

    public static Intent createIntent(Context context) {
        // Creates an explicit intent for this screen, built from the caller's context.
        Intent intent = new Intent(context, SettingsListActivity.class);
        // With SINGLE_TOP, a start while this screen is already on top reuses it instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected int getMenuResId() {
        // Returns the same item id that the bottom navigation uses for the profile tab.
        return R.id.navigation_profile;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.settings_title);
        setupActionBar();
    }

    @Override
    public SettingsListViewModel createViewModel() {
        return new SettingsListViewModel();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after finish, so the fade becomes this screen's exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_list);
        // The view model's subscribe must already have run here, because getUiState returns the
        // field that subscribe fills.
        binding.setViewModel(viewModel.getUiState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication) getApplication()).trackScreen(this, "EINSTELLUNGEN");
    }
}
