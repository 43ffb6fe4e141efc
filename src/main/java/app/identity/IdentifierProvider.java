/*
 * Abstraction for obtaining a String identifier for the application.
 */
package app.identity;

public interface IdentifierProvider {
	
	String getAppIdentifier();
}
