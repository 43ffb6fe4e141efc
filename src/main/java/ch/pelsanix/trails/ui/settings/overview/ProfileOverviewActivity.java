/*
 * The profile tab: the profile photo with a button to pick another, and the entries that lead to
 * the profile and settings screens. A picked photo returns via onActivityResult under request code
 * 2 and is handed to the view model. Back leaves the app's top-level screens, as on the other tabs.
 */
package ch.pelsanix.trails.ui.settings.overview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.TrailActionsBinding;
import app.ui.base.ToolbarActivity;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trailsapp.R;

public class ProfileOverviewActivity extends ToolbarActivity<ProfileOverviewViewModel> {

    private TrailActionsBinding binding;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ProfileOverviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private void pickImage(View view) {
        Intent intent = new Intent();

        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, getString(R.string.profile_upload_image)), 2);
    }

    @Override
    protected int getMenuResId() {
        return R.id.navigation_profile;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.navigation_profile);
    }

    @Override
    public ProfileOverviewViewModel createViewModel() {
        return new ProfileOverviewViewModel();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 2 || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;

        viewModel.photoSelected(data.getDataString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_overview);
        binding.setViewModel(viewModel.getUiState());

        binding.addButton.setOnClickListener(this::pickImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication) getApplication()).trackScreen(this, "PROFIL");
    }
}
