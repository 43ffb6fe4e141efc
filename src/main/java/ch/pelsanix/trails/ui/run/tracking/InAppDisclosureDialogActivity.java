package ch.pelsanix.trails.ui.run.tracking;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Tells the user, before the system asks, why the app wants the location: the map screens and
 * the run tracking start it for a result and ask for the permission once it closes. OK gives
 * RESULT_OK; leaving it by Back gives RESULT_CANCELED.
 */
public class InAppDisclosureDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new MaterialDialog.Builder(this)
                .title(R.string.in_app_disclosure_title)
                .content(R.string.in_app_disclosure_message)
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> {
                    setResult(RESULT_OK);
                    finish();
                })
                .cancelListener(dialog -> finish())
                .show();
    }
}
