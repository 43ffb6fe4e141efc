/*
 * Shows the voice announcement settings screen. onCreate inflates a data-bound layout, takes the
 * SettingsViewModel from the VoiceCoachViewModel presenter, binds it to the layout and then wires
 * two frames to single-choice dialogs. Picking an item in either dialog hands the item's text to
 * the matching setting's selectValue; the presenter observes the settings and persists changes.
 * The settings field must be assigned before bindListeners runs, because the listeners read from
 * it.
 */
package ch.pelsanix.trails.ui.settings.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.base.ToolbarActivity;

import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.MaterialDialog;

import app.databinding.TrailSettingsBaseBinding;

import java.util.List;

import settings.AnnouncementCountSetting;
import settings.AnnouncementIntervalSetting;
import settings.SettingsViewModel;

public class VoiceCoachPreferenceActivity extends ToolbarActivity<VoiceCoachViewModel> {
    private TrailSettingsBaseBinding binding;
    private SettingsViewModel settings;
    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
     * instead of stacking a second copy of this screen.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, VoiceCoachPreferenceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The bottom frame opens the time-interval dialog and the top frame the distance-interval
     * dialog. Both settings objects are fetched once here, so settings must already be set, as
     * onCreate ensures.
     */
    private void bindListeners() {
        AnnouncementIntervalSetting interval = settings.timeInterval();
        binding.bottomFrame.setOnClickListener(view -> showIntervalDialog(interval, view));
        AnnouncementCountSetting count = settings.distanceInterval();
        binding.topFrame.setOnClickListener(view -> showCountDialog(count, view));
    }

    /**
     * Only the item text reaches the setting; the position is not used. Returning true tells
     * MaterialDialogs to accept the radio selection.
     */
    private static boolean onIntervalSelected(
            final AnnouncementIntervalSetting interval,
            final MaterialDialog dialog, final View itemView, final int position, final CharSequence text) {
        interval.selectValue(text.toString());
        return true;
    }

    /**
     * The current value is preselected by its index in getOptions, while the rows show getLabel,
     * so the two lists must line up index for index. A value missing from the options gives
     * indexOf -1, and no row starts checked.
     */
    private void showIntervalDialog(final AnnouncementIntervalSetting interval, final View view) {
        List<?> options = interval.getOptions();
        Object selectedValue = interval.selectedValue().get();

        (new MaterialDialog.Builder(this))
                .title(R.string.voice_announcement_interval)
                .itemsCallbackSingleChoice(options.indexOf(selectedValue), (dialog, itemView, position, text) -> onIntervalSelected(interval, dialog, itemView, position, text))
                .items(interval.getLabel())
                .cancelable(true)
                .show();
    }

    private static boolean onCountSelected(
            final AnnouncementCountSetting count,
            final MaterialDialog dialog, final View itemView, final int position, final CharSequence text) {
        count.selectValue(text.toString());
        return true;
    }

    /**
     * Works like showIntervalDialog but for the distance-interval setting, routing the picked text
     * to onCountSelected.
     */
    private void showCountDialog(final AnnouncementCountSetting interval, final View view) {
        List<?> options = interval.getOptions();
        Object selectedValue = interval.selectedValue().get();

        (new MaterialDialog.Builder(this))
                .title(R.string.voice_announcement_interval)
                .itemsCallbackSingleChoice(options.indexOf(selectedValue), (dialog, itemView, position, text) -> onCountSelected(interval, dialog, itemView, position, text))
                .items(interval.getLabel())
                .cancelable(true)
                .show();
    }

    /**
     * Hands the ToolbarActivity base the profile navigation item id.
     */
    @Override
    protected int getMenuResId() {
        return R.id.navigation_profile;
    }

    @Override
    protected void setupToolbar() {
        // The base setup runs first, then the title is set before setupActionBar.
        super.setupToolbar();
        setTitle(R.string.voice_title);
        setupActionBar();
    }

    @Override
    public VoiceCoachViewModel createViewModel() {
        // Gives the ToolbarActivity base a fresh VoiceCoachViewModel for this screen.
        return new VoiceCoachViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_coach_preference);
        // getSettings returns null until the presenter's onCreate has built the SettingsViewModel,
        // so it must have run by this point.
        settings = viewModel.getSettings();
        binding.setViewModel(settings);

        bindListeners();
    }
}
