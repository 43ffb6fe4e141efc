package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Hands contact data to the apps that deal with it: the dialer, a mail app, a map or a browser. A
 * missing app is logged and nothing else happens.
 */
public final class ContactActions {

    private ContactActions() {
    }

    public static void callPhone(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void dial(Context context, String phoneNumber) {
        callPhone(context, phoneNumber);
    }

    public static void sendEmail(Context context, String address) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public static void sendMail(Context context, String address) {
        sendEmail(context, address);
    }

    /**
     * Shows the address, or a place given as "lat,lng", in a map app.
     */
    public static void openMap(Context context, String address) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ContactActions", "no app for " + intent.getData(), e);
        }
    }
}
