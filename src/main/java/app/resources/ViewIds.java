/*
 * Holds two fixed int view identifiers in a non-instantiable class.
 */
package app.resources;

public final class ViewIds {
  public static final int firstViewId = 2131361794;

  public static final int secondViewId = 2131361810;

  private ViewIds() {}
}
