package ch.pelsanix.trails.ui.run.tracking;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Tells the user, before the location permissions are asked, why and when the app uses the
 * location. It finishes with RESULT_OK once the dialog is confirmed or dismissed; its caller then
 * asks for the permissions.
 */
public class InAppDisclosureDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new MaterialDialog.Builder(this)
                .title(R.string.location_disclosure_title)
                .content(R.string.location_disclosure_text)
                .positiveText(R.string.location_disclosure_ok)
                .cancelable(false)
                .dismissListener(dialog -> onDisclosed())
                .show();
    }

    private void onDisclosed() {
        setResult(RESULT_OK);
        finish();
    }
}
