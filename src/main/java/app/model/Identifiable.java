/*
 * Contract for objects that expose a string id through getId.
 */
package app.model;

public interface Identifiable {

  String getId();

}
