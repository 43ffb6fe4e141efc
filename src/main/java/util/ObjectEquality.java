/*
 * Thin static wrappers over Objects.equals and Objects.hash, both of which accept nulls.
 */
package util;

import java.util.Objects;

/**
 * Object equality helper.
 * <p>
 * Delegates equality operations to {@code Objects}.
 */
public class ObjectEquality {

	private ObjectEquality() {}


	public static boolean areEqual(Object left, Object right) {
		return Objects.equals(left, right);
	}

	public static int hashOf(Object... objects) {
		// The varargs array is passed on whole, so hashOf(a, b) equals Objects.hash(a, b).
		return Objects.hash(objects);
	}
}
