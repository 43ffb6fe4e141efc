/*
 * Holds one layout resource id as a compile-time constant; the class cannot be instantiated.
 */
package resources;

public final class LayoutIds {
    public static final int layoutResId = 2130903256;

    private LayoutIds() {
    }
}
