/*
 * Builds a MaterialDialog from view_dialog_points_resend and wires resend_button so a tap
 * dismisses the dialog and then calls ResendListener.onResend. The dialog is shown only when h()
 * returns a view; otherwise nothing appears and the listener never runs.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class ResendDialog {

    public interface ResendListener {
        void onResend();
    }

    public static void showResendDialog(Context context, ResendListener resendListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.view_dialog_points_resend, false)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .build();
        if (dialog.getCustomView() != null) {
            dialog.getCustomView().findViewById(R.id.resend_button)
                    .setOnClickListener(view -> onResendClicked(dialog, resendListener, view));
            dialog.show();
        }
    }

    private static void onResendClicked(MaterialDialog dialog, ResendListener resendListener, View view) {
        // Dismissing first means the dialog is already closing when onResend runs.
        dialog.dismiss();
        resendListener.onResend();
    }
}
