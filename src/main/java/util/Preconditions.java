/*
 * Argument and null checks that throw at once when a condition fails. The checks that return their
 * argument let a call sit inline, as in this.x = checkNotNull(x). The message variants take any
 * Object and convert it only on failure, so building the text costs nothing when the check passes.
 */
package util;

/**
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments and state.
 */
public final class Preconditions {

    private Preconditions() {}


    /**
     * Ensures the truth of an expression involving one or more parameters to the
     * calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            // Thrown with no message, so the stack trace is the only clue to which check failed.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the
     * calling method.
     *
     * @param expression a boolean expression
     * @param messageTemplate the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false.
     */
    public static void checkArgumentWithMessage(boolean expression, Object messageTemplate) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing while
            // reporting the error.
            throw new IllegalArgumentException(String.valueOf(messageTemplate));
        }
    }

    /**
     * Ensures that {@code value} is non-negative (>= 0).
     *
     * @param value an {@code int} value
     * @return {@code value} the value that was passed in
     * @throws IllegalArgumentException if {@code value} is negative
     */
    public static int checkNonNegative(int value) {
        // Zero passes; only negative values throw, e.g. -1 throws while 0 is returned unchanged.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Ensures that {@code object} is not null.
     *
     * @param object the object to check
     * @return {@code object} the object that was passed in
     * @throws NullPointerException if {@code object} is null
     */
    public static <T extends Object> T checkNotNull(T object) {
        if (object == null) {
            // NullPointerException rather than IllegalArgumentException, matching what
            // dereferencing the null would have thrown.
            throw new NullPointerException();
        }
        // The returned reference is the argument itself, not a copy.
        return object;
    }

    /**
     * Ensures that {@code object} is not null.
     *
     * @param object the object to check
     * @param messageTemplate the exception message should the check fail.
     * @return {@code object} the object that was passed in
     * @throws NullPointerException if {@code object} is null
     */
    public static <T extends Object> T checkNotNullWithMessage(T object,
            Object messageTemplate) {
        if (object == null) {
            // As in checkArgumentWithMessage, a null message becomes the text "null".
            throw new NullPointerException(String.valueOf(messageTemplate));
        }
        return object;
    }
}
