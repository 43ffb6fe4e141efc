/*
 * Static pass-throughs that read and write the content-change-type bit flags of an
 * AccessibilityEvent; the private constructor keeps the class from being instantiated.
 */
package accessibility;

import android.view.accessibility.AccessibilityEvent;

public final class EventContentTypes {
    private EventContentTypes() {
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }

    public static void setContentChangeTypes(AccessibilityEvent event, int contentChangeTypes) {
        event.setContentChangeTypes(contentChangeTypes);
    }

}
