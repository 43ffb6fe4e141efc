/*
 * Holds one string resource id as a compile-time constant; the class cannot be instantiated.
 */
package resources;

public final class StringIds {
    public static final int stringResId = 2131886860;

    private StringIds() {
    }
}
