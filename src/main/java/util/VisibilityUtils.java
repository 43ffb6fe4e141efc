package util;

import android.view.View;

/**
 * Turns a flag into a view visibility: true shows the view, false removes it from the layout.
 */
public final class VisibilityUtils {

    private VisibilityUtils() {
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int visibility(boolean visible) {
        return toVisibility(visible);
    }
}
