/*
 * Holds one fixed int resource identifier in a non-instantiable class.
 */
package app.resources;

public final class MiscResourceIds {
  public static final int miscId = 2131689472;

  private MiscResourceIds() {}
}
