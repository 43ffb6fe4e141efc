/*
 * Holds one int constant, DEFAULT_ID, in a class that cannot be instantiated.
 */
package app.res;

public final class LayoutIds {
	
    private LayoutIds() {
	}

    public static final int DEFAULT_ID = 2130903080;
}
