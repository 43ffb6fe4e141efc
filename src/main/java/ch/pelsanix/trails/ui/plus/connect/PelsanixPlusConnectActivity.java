/*
 * Shows the connect and disconnect screen, with the presenter itself bound as the layout's view
 * model. The presenter is built from the COMING_FROM extra. It calls back through
 * PelsanixPlusConnectView to show toasts and errors or to launch the web login. The login result
 * Uri is forwarded to the presenter for token registration. Every finish fades out.
 */
package ch.pelsanix.trails.ui.plus.connect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.PlusConnectBindingBase;
import app.ui.base.ToolbarActivity;

import ch.pelsanix.trails.error.exception.RestErrorException;
import ch.pelsanix.trails.ui.plus.weblogin.PelsanixPlusWebLoginActivity;
import ch.pelsanix.trailsapp.R;

public class PelsanixPlusConnectActivity extends ToolbarActivity<PelsanixPlusConnectPresenter> implements PelsanixPlusConnectPresenter.PelsanixPlusConnectView {
    private PlusConnectBindingBase binding;

    private void onCloseClicked(View view) {
        finish();
    }

    private void launchWebLogin() {
        // 677 is only a request code, and onActivityResult accepts results carrying that same
        // value.
        startActivityForResult(PelsanixPlusWebLoginActivity.createIntent(), 677);
    }

    public static Intent newIntent(Context context) {
        return newIntentFrom(context, ComingFrom.DO_NOT_CARE_WERE_FROM);
    }

    public static Intent newIntentFrom(Context context, ComingFrom comingFrom) {
        Intent intent = new Intent(context, PelsanixPlusConnectActivity.class);
        // SINGLE_TOP reuses an instance already on top of the task instead of stacking another
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Stored as the enum name so createPresenter can turn it back with valueOf.
        intent.putExtra("COMING_FROM", comingFrom.name());
        return intent;
    }

    @Override
    protected int getMenuResId() {
        return R.id.navigation_profile;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.connect_pelsanix_plus_title);
        setupActionBar();
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_alpha_sorting));
    }

    @Override
    public PelsanixPlusConnectPresenter createPresenter() {
        if (getIntent() != null) {
            // An intent without the COMING_FROM extra gives valueOf a null, which throws, so
            // intents should come from newIntent or newIntentFrom.
            PelsanixPlusConnectActivity.ComingFrom comingFrom = PelsanixPlusConnectActivity.ComingFrom.valueOf(getIntent().getStringExtra("COMING_FROM"));
            return new PelsanixPlusConnectPresenter(this, comingFrom);
        } else {
            return new PelsanixPlusConnectPresenter(this, PelsanixPlusConnectActivity.ComingFrom.DO_NOT_CARE_WERE_FROM);
        }
    }

    @Override
    public void showConnectFailed() {
        showFailToast(getString(R.string.pelsanix_connect_fail_title), getString(R.string.pelsanix_connect_fail_message));
    }

    @Override
    public void openWebLogin() {
        launchWebLogin();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every exit, including close and home, uses the fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onRestError(RestErrorException exception) {
        // The error's action closes the screen.
        showRestErrorWithAction(exception, this::onCloseClicked);
    }

    @Override
    public void showConnectSuccess() {
        showSuccessToast(getString(R.string.pelsanix_connect_success_title), getString(R.string.pelsanix_connect_success_message));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Any result with request code 677 and a non-null intent
        // is handed on, and the presenter decides from the Uri.
        if (requestCode == 677 && data != null) {
            presenter.handleWebLoginResult(data.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pelsanix_plus_connect);
        // Binding the presenter itself exposes its public ObservableFields and its View-taking
        // click methods to the layout.
        binding.setViewModel(presenter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public enum ComingFrom {
        MENU, TRAIL_RUN, STATISTICS, DO_NOT_CARE_WERE_FROM
    }

}
