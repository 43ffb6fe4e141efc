package stacktrace;

/**
 * Shortens a stack trace before it is reported.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] compact(StackTraceElement[] elements);
}
