/*
 * On click, starts the resolution intent from the stored context. When no installed activity can
 * handle the intent, the ActivityNotFoundException is logged and the click does nothing, so the
 * app keeps running.
 */
package fragment.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Starts the screen that resolves a Google Play services error, e.g. its store page.
 */
class ResolveErrorClickListener implements View.OnClickListener {

    private final Context context;
    private final Intent resolution;

    ResolveErrorClickListener(Context context, Intent resolution) {
        this.context = context;
        this.resolution = resolution;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(resolution);
        } catch (ActivityNotFoundException e) {
            Log.e("ResolveErrorClick", "no activity resolves the error", e);
        }
    }
}
