package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Permission checks of the map and tracking screens.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Whether the app holds the network permissions that the Google map and place search need.
     */
    public static boolean isPermitted(Context context) {
        return isGranted(context, Manifest.permission.INTERNET)
                && isGranted(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * Whether the user still has to grant location: fine location, and from Android 10 on
     * background location too.
     */
    public static boolean shouldRequestLocation(Context context) {
        return !isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
