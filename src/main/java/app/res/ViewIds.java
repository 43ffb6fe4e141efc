/*
 * Holds two int constants, FIRST_ID and SECOND_ID, in a non-instantiable class.
 */
package app.res;

public final class ViewIds {

    private ViewIds() {
	}

    public static final int FIRST_ID = 2131099739;
    public static final int SECOND_ID = 2131099740;
}
