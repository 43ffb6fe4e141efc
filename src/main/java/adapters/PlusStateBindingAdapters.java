/*
 * Drives a Plus connect layout from one state value by finding three views in the container by id.
 * The already-connected view is shown only for CONNECTED, and the two not-connected views are
 * shown for every other state, null included.
 */
package adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.pelsanix.trails.ui.plus.connect.data.PelsanixPlusConnectedState;
import ch.pelsanix.trailsapp.R;

/**
 * Shows the Plus connect screen's state: the connected panel while connected, the not-connected
 * panel and message otherwise.
 */
public final class PlusStateBindingAdapters {

    private PlusStateBindingAdapters() {
    }

    public static void bindConnectedState(ConstraintLayout container, PelsanixPlusConnectedState state) {
        // Any value other than CONNECTED counts as not connected, so an unset or null state shows
        // the not-connected panel and message.
        boolean connected = state == PelsanixPlusConnectedState.CONNECTED;
        setVisible(container.findViewById(R.id.pelsanix_plus_already_connected), connected);
        setVisible(container.findViewById(R.id.pelsanix_plus_connect_disconnected_panel), !connected);
        setVisible(container.findViewById(R.id.disconnected_pelsanix_plus_message), !connected);
    }

    /**
     * An id that the container doesn't hold gives null from findViewById; that view is skipped
     * instead of failing the whole binding.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
