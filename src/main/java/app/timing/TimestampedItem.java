package app.timing;

/**
 * An item that knows when it was made, in milliseconds.
 */
public interface TimestampedItem {
    long getTimestamp();
}
