/*
 * Holds four fixed int resource identifiers for drawables, in a class that cannot be instantiated.
 */
package app.resources;

public final class DrawableIds {
  public static final int firstDrawableId = 2130837506;

  public static final int secondDrawableId = 2130837507;

  public static final int thirdDrawableId = 2130837518;

  public static final int fourthDrawableId = 2130837519;

  private DrawableIds() {}
}
