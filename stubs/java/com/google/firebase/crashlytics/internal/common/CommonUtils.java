// Stand-in for firebase-crashlytics (com.google.firebase.crashlytics): not the library, only the member the app calls.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

/**
 * Crashlytics helpers; the stand-in has the build id lookup only.
 */
public class CommonUtils {

    static final String MAPPING_FILE_ID_RESOURCE_NAME = "com.google.firebase.crashlytics.mapping_file_id";

    private CommonUtils() {
    }

    /**
     * The build id of the app: the string resource com.google.firebase.crashlytics.mapping_file_id of
     * the app's package, or null when the app has none.
     */
    public static String resolveBuildId(Context context) {
        int id = context.getResources().getIdentifier(MAPPING_FILE_ID_RESOURCE_NAME, "string", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return context.getResources().getString(id);
    }
}
