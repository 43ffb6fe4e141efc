package analytics;

import android.util.Log;

import ch.pelsanix.trails.logic.analytics.adjust.AnalyticsEvents;

/**
 * Sends the app's analytics events. The attribution service that receives them in the published
 * app is not part of this build: this plain stand-in writes each event's token to the log.
 */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    public void track(AnalyticsEvents event) {
        Log.i(TAG, event.name() + " " + event.getEventName());
    }
}
