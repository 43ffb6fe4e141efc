/*
 * Contact screen with two buttons: one dials the emergency number and the other starts an email to
 * the contact address, both taken from string resources. It uses an empty presenter, sets its own
 * title, fades out when closed, and reports the "KONTAKT" screen on each resume.
 */
package ch.pelsanix.trails.ui.settings.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.mvp.ActivityPresenter;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trailsapp.R;

import app.databinding.ButtonPairBinding;

import app.ui.base.ToolbarActivity;

import util.ContactActions;

public class ContactActivity extends ToolbarActivity<ActivityPresenter> {

    public static Intent createIntent(Context context) {
        return new Intent(context, ContactActivity.class);
    }

    private ButtonPairBinding binding;

    private void bindClickListeners() {
        // The negative button dials and the positive button sends mail.
        binding.negativeButton.setOnClickListener(view -> onEmergencyClicked(view));
        binding.positiveButton.setOnClickListener(view -> onMailClicked(view));
    }

    private void onEmergencyClicked(View view) {
        ContactActions.dial(this, getString(R.string.contact_emergency_number));
    }

    private void onMailClicked(View view) {
        ContactActions.sendMail(this, getString(R.string.contact_mail_address));
    }

    @Override
    protected int getMenuResId() {
        return R.id.navigation_profile;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        setTitle(R.string.contact_title);

        setupActionBar();
    }

    @Override
    public void finish() {
        super.finish();

        // The fade animation replaces the default exit transition and is applied right after
        // finish.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);

        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ((TrailsApplication) getApplication()).trackScreen(this, "KONTAKT");
    }

    @Override
    public ActivityPresenter createViewModel() {
        // This view does not have a model
        return new ActivityPresenter() {

        };
    }

}
