/*
 * Collects gender, birth date, height and weight during onboarding. onCreate binds the presenter's
 * OnboardingViewModel and writes a default into each of its four values. It then wires each button
 * to a picker dialog whose callback writes the choice straight back into the matching
 * ObservableField. The screen closes only through onFinished, which sets RESULT_OK, and back
 * presses are ignored.
 */
package ch.pelsanix.trails.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import databinding.ActivityOnboardingDataBinding;
import app.onboarding.OnboardingViewModel;
import app.ui.base.BaseActivity;

import ch.pelsanix.trails.ui.shared.vo.GenderValue;
import ch.pelsanix.trailsapp.R;

import java.util.Calendar;

import dialogs.DialogFactory;
import dialogs.GenderPicker;

public class OnboardingDataActivity extends BaseActivity<OnboardingDataPresenter> implements OnboardingDataPresenter.OnboardingDataListener {

    private OnboardingViewModel viewModel;
    private ActivityOnboardingDataBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, OnboardingDataActivity.class);
    }

    @Override
    public OnboardingDataPresenter createPresenter() {
        return new OnboardingDataPresenter();
    }

    @Override
    public void onBackPressed() {
        // no closing of the onboarding screen ...
    }

    @Override
    public void onFinished() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboardingdata);
        // The presenter's onCreate must already have created this model, because the init calls
        // below dereference it.
        viewModel = presenter.getViewModel();
        binding.setViewModel(viewModel);
        presenter.setListener(this);
        // The init calls replace whatever the model held with defaults, so every picker opens on a
        // defined value.
        initGenderPicker();
        initBirthdayPicker();
        initHeightPicker();
        initWeightPicker();
    }

    private void initBirthdayPicker() {
        // The default birthday is a string resource parsed to epoch milliseconds. A non-numeric
        // value makes Long.valueOf throw NumberFormatException during onCreate.
        viewModel.getAge().setValue(Long.valueOf(getString(R.string.default_birthday)));
        binding.birthdayButton.setOnClickListener(this::onBirthdayClicked);
    }

    private void initGenderPicker() {
        viewModel.getGenderValue().setValue(GenderValue.Gender.NEUTRAL);
        binding.genderButton.setOnClickListener(this::onGenderClicked);
    }

    private void initHeightPicker() {
        viewModel.getHeight().setValue(getResources().getInteger(R.integer.default_height));
        binding.heightButton.setOnClickListener(this::onHeightClicked);
    }

    private void initWeightPicker() {
        viewModel.getWeight().setValue(getResources().getInteger(R.integer.default_weight));
        binding.weightButton.setOnClickListener(this::onWeightClicked);
    }

    /**
     * Moves the timestamp to 1 January of the picked year and keeps the calendar's time of day. A
     * result of exactly 0 is stored as 1, so this method never writes 0.
     */
    private static void setBirthYear(Calendar calendar, ObservableField field, int year) {
        calendar.set(year, Calendar.JANUARY, 1);
        field.set(calendar.getTimeInMillis() == 0 ? 1 : calendar.getTimeInMillis());
    }

    private void onBirthdayClicked(View view) {
        ObservableField field = viewModel.getAge().getField();
        Calendar calendar = Calendar.getInstance();
        // The cast relies on initBirthdayPicker having stored a Long. The dialog's first year
        // comes from that timestamp in the default time zone.
        calendar.setTimeInMillis((Long) field.get());
        DialogFactory.yearPicker(this, calendar.get(Calendar.YEAR), it -> setBirthYear(calendar, field, it))
                .show();
    }

    private void onGenderClicked(View view) {
        ObservableField field = viewModel.getGenderValue().getField();
        // The picker starts on the current gender, and its selection is passed to field::set
        // unchanged.
        GenderPicker.create(this, (GenderValue.Gender) field.get(), field::set)
                .show();
    }

    private void onHeightClicked(View view) {
        ObservableField<Integer> field = viewModel.getHeight().getField();
        // FieldSetter boxes the picked int into the same field that seeded the dialog, and weight
        // below works the same way.
        DialogFactory.heightPicker(this, field.get(), new FieldSetter(field))
                .show();
    }

    private void onWeightClicked(View view) {
        ObservableField<Integer> field = viewModel.getWeight().getField();
        DialogFactory.weightPicker(this, field.get(), new FieldSetter(field))
                .show();
    }

}
