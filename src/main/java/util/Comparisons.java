package util;

/**
 * Three-way comparisons for sorting: negative, zero or positive as left is smaller, equal or
 * larger.
 */
public final class Comparisons {

    private Comparisons() {
    }

    public static int compareFloats(float left, float right) {
        return Float.compare(left, right);
    }

    public static int compareLongs(long left, long right) {
        return Long.compare(left, right);
    }

    public static int compare(float left, float right) {
        return compareFloats(left, right);
    }
}
