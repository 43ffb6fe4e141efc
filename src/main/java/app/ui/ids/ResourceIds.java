/*
 * Holds one int constant, RESOURCE_ID, in a class whose private constructor blocks instantiation.
 */
package app.ui.ids;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int RESOURCE_ID = 2131165305;
}
