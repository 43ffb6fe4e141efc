package app.platform.sdk;

import android.os.Build;

/**
 * Whether the device runs at least a given Android version.
 */
public final class SdkVersion {

    private SdkVersion() {
    }

    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
