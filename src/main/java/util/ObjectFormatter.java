/*
 * Appends an identity tag to a buffer: "null" for null, otherwise the simple class name, an
 * opening brace and the identity hash in hex, for example Foo{ followed by hex digits, with no
 * closing brace appended.
 */
package util;

/**
 * Helper class to simplify {@code Object#toString} implementations.
 */
public class ObjectFormatter {

	private ObjectFormatter() {}


	public static void appendDescription(Object value, StringBuilder buffer) 
	{
		String description;
		if (value == null) {
			description = "null";
		} else {
			String name = value.getClass().getSimpleName();
			// Anonymous classes have an empty simple name, so the binary name is used after its
			// last dot, e.g. a.b.Outer$1 becomes Outer$1.
			if (name.length() <= 0) {
				name = value.getClass().getName();
				int lastSeparator = name.lastIndexOf('.');
				if (lastSeparator > 0) {
					name = name.substring(lastSeparator + 1);
				}
			}
			buffer.append(name).append('{');
			description = Integer.toHexString(System.identityHashCode(value));
		}
		buffer.append(description);
	}
}
