/*
 * Static helpers that forward to AccessibilityRecord setters, letting callers set a record's
 * source as a virtual child of a root view and set its maximum scroll offsets.
 */
package accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {

    public static void setSource(AccessibilityRecord event, View root, int virtualViewId) {
        event.setSource(root, virtualViewId);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int scrollY) {
        record.setMaxScrollY(scrollY);
    }

    public static void setMaxScrollX(AccessibilityRecord record, int scrollX) {
        record.setMaxScrollX(scrollX);
    }
}
