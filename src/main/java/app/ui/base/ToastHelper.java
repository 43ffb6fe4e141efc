/*
 * Shows custom long-duration toasts in two designs, fail and success, by inflating the matching
 * layout, filling its title and message views, and handing the view to a shared showToast that
 * pins it across the bottom of the screen. Both public methods follow the same steps and differ
 * only in the layout and view ids they use. The bottomOffset lifts the toast so that it does not
 * cover a bottom bar; BaseActivity passes its bottom navigation height.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ch.pelsanix.trailsapp.R;

public class ToastHelper {
    /**
     * Shows a ToastView with a fail toast design at the bottom of the screen. Set bottomoffset for avoid navigation bar overlapping.
     *
     * @param context {@link android.content.Context}
     * @param title   Bold Text for Headline
     * @param message Regular Text for Description
     */
    public static void showFailToast(Context context, @Nullable final String title, @Nullable final String message, int bottomOffset) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup container = null;
        // Only an Activity can search its view tree for the container. For other contexts, or when
        // the id is absent, container stays null and the inflated layout is returned unattached.
        // With a container, inflate attaches the layout to it and returns the container, so the
        // lookups below search inside it.
        if (context instanceof Activity) {
            container = (ViewGroup) ((Activity) context).findViewById(R.id.default_toast_fail_container);
        }
        View layout = inflater.inflate(R.layout.default_toast_fail, container);


        TextView titleTextView = (TextView) layout.findViewById(R.id.default_toast_fail_title);
        if (title != null) {
            titleTextView.setText(title);
        } else {
            // INVISIBLE rather than GONE keeps the empty title's space, so the layout does not
            // shift when only one text is given.
            titleTextView.setVisibility(View.INVISIBLE);
        }

        TextView textTextView = (TextView) layout.findViewById(R.id.default_toast_fail_message);
        if (message != null) {
            textTextView.setText(message);
        } else {
            textTextView.setVisibility(View.INVISIBLE);
        }

        showToast(context, layout, bottomOffset);

    }

    /**
     * Shows a ToastView with a success toast design at the bottom of the screen. Set bottomoffset for avoid navigation bar overlapping.
     *
     * @param context {@link android.content.Context}
     * @param title   Bold Text for Headline
     * @param message Regular Text for Description
     */
    public static void showSuccessToast(Context context, @Nullable final String title, @Nullable final String message, int bottomOffset) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup container = null;
        if (context instanceof Activity) {
            container = (ViewGroup) ((Activity) context).findViewById(R.id.default_toast_success_container);
        }
        View layout = inflater.inflate(R.layout.default_toast_success, container);


        TextView titleTextView = (TextView) layout.findViewById(R.id.default_toast_success_title);
        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
        }

        TextView textTextView = (TextView) layout.findViewById(R.id.default_toast_success_message);
        if (message != null) {
            textTextView.setText(message);
        } else {
            textTextView.setVisibility(View.INVISIBLE);
        }

        showToast(context, layout, bottomOffset);
    }

    private static void showToast(Context context, View view, int bottomOffset) {
        Toast toast = new Toast(context);
        // The toast spans the full width at the bottom, and the y offset moves it up by
        // bottomOffset pixels, so an offset of 0 places it flush with the bottom.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, bottomOffset);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);

        toast.show();
    }
}
