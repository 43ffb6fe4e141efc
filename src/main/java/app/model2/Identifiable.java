/*
 * Contract for objects that expose a string id through getId.
 */
package app.model2;

public interface Identifiable {

  String getId();

}
