/*
 * Lets the user edit profile data (photo, name, weight, height, gender, birth date) and shows the
 * app icon and version. onCreate binds the layout to the view model's ActionButtonViewModel and
 * attaches one click listener per row. Each listener opens a picker or dialog seeded with the
 * field's current value and writes the choice back into that field; the name goes through
 * nameChanged instead. A chosen photo returns via onActivityResult under request code 2 and is
 * passed to photoSelected. EditProfileViewModel subscribes to the same object's change streams and
 * persists the edits.
 */
package ch.pelsanix.trails.ui.settings.edit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.ui.base.ToolbarActivity;
import app.databinding.ActionButtonBinding;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.onboarding.FieldSetter;
import ch.pelsanix.trails.ui.shared.vo.GenderValue;
import ch.pelsanix.trailsapp.R;
import dialogs.DialogFactory;
import dialogs.GenderPicker;
import dialogs.InputDialogs;
import profilemodel.ActionButtonViewModel;

import java.util.Calendar;

public class EditProfileActivity extends ToolbarActivity<EditProfileViewModel> {

    private ActionButtonBinding binding;
    /**
     * Taken from the view model in onCreate; every button handler and onActivityResult depend on
     * it.
     */
    private ActionButtonViewModel uiState;

    public static Intent createIntent(Context context) {

        return new Intent(context, EditProfileActivity.class);
    }

    /**
     * Text is set only when the icon view exists. A NameNotFoundException is only printed, leaving
     * both views unchanged.
     */
    private void showAppVersion() {
        ImageView appIcon = findViewById(R.id.edit_profile_app_icon);
        TextView appVersion = findViewById(R.id.edit_profile_app_version);

        if (appIcon != null) {

            try {
                appIcon.setBackground(getPackageManager().getApplicationIcon(getPackageName()));
                appVersion.setText("Build-Nr. " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    // Binding

    private void bindPhotoButton() {
        binding.actionButton.setOnClickListener(v -> pickImage(v));
    }

    private void bindBirthDateButton() {
        binding.labelOne.setOnClickListener(v -> showBirthDatePicker(v));
    }

    private void bindGenderButton() {
        binding.labelTwo.setOnClickListener(v -> showGenderPicker(v));
    }

    private void bindHeightButton() {
        binding.labelThree.setOnClickListener(v -> showHeightPicker(v));
    }

    private void bindNameButton() {
        binding.labelFour.setOnClickListener(v -> showNameDialog(v));
    }

    /**
     * labelFive receives no listener in this class.
     */
    private void bindWeightButton() {
        binding.labelSix.setOnClickListener(v-> showWeightPicker(v));
    }

    // Button Actions

    private void pickImage(View view) {
        Intent intent = new Intent();

        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        String title = getString(R.string.profile_upload_image);

        startActivityForResult(Intent.createChooser(intent, title), 2);
    }

    private static void applyBirthDate(Calendar calendar, ObservableField<Long> field, int value) {
        // The picker supplies only a year, so the date becomes January 1 of that year; hour,
        // minute and second stay from the previous timestamp.
        calendar.set(value, 0, 1);
        // A timestamp of 0 is stored as 1 instead
        field.set(calendar.getTimeInMillis() == 0 ? 1 : calendar.getTimeInMillis());
    }

    private void showBirthDatePicker(View view) {
        ObservableField<Long> field = uiState.birthDate().getObservable();
        Calendar calendar = Calendar.getInstance();

        // Seeds the picker with the year of the currently stored timestamp.
        calendar.setTimeInMillis(field.get());
        DialogFactory.yearPicker(this, calendar.get(Calendar.YEAR), value -> applyBirthDate(calendar, field, value))
                .show();
    }

    private void showGenderPicker(View view) {
        ObservableField<GenderValue.Gender> field = uiState.gender().getObservable();

        GenderPicker.create(this, field.get(), v -> field.set(v)).show();
    }

    private void showHeightPicker(View view) {
        ObservableField<Integer> field = uiState.height().getObservable();

        DialogFactory.heightPicker(this, field.get(), new FieldSetter(field)).show();
    }

    /**
     * The field is not set here. The view model's nameChanged subscriber saves the name to
     * preferences and then sets uiState.name() itself.
     */
    private void setName(CharSequence text) {
        uiState.nameChanged().call(text.toString());
    }

    private void showNameDialog(View view) {
        // name() is itself the ObservableField, unlike the other rows, which go through
        // observable().
        ObservableField<CharSequence> field = uiState.name();

        InputDialogs.create(this, field.get(), text -> setName(text)).show();
    }

    private void showWeightPicker(View view) {
        ObservableField<Integer> field = uiState.weight().getObservable();

        DialogFactory.weightPicker(this, field.get(), new FieldSetter(field)).show();
    }

    // ToolbarActivity

    @Override
    protected int getMenuResId() {
        // Ties this screen to the profile entry of the navigation menu.
        return R.id.navigation_profile;
    }

    @Override
    protected void setupToolbar() {
        // The base setup runs first; then the title and action bar are applied on top of it.
        super.setupToolbar();
        setTitle(R.string.profile_profildata);

        setupActionBar();
    }

    @Override
    public EditProfileViewModel createViewModel() {
        return new EditProfileViewModel();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores other request codes, cancelled picks and results without data. getDataString
        // passes the chosen content URI as a string.
        if (requestCode != 2 || resultCode != RESULT_OK || data == null)
            return;

        // Guards against a result arriving while uiState is still unassigned.
        if (uiState != null) {
            uiState.photoSelected().call(data.getDataString());
        }
    }

    // Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        uiState = viewModel.getUiState();

        binding.setViewModel(uiState);

        bindPhotoButton();
        bindNameButton();
        bindWeightButton();
        bindHeightButton();
        bindGenderButton();
        bindBirthDateButton();
        // Runs after setContentView, so the findViewById lookups inside can find the views.
        showAppVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication) getApplication()).trackScreen(this, "PROFILDATEN");
    }
}
