/*
 * Compares dotted version names part by part as numbers, so "3.6" and "3.6.0" are the same
 * version while "3.6" and "3.7" are not. Parts that are not numbers are compared as text.
 */
package util;

public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isSameVersion(String first, String second) {
        String[] left = first.trim().split("\\.");
        String[] right = second.trim().split("\\.");
        int parts = Math.max(left.length, right.length);
        for (int i = 0; i < parts; i++) {
            String a = i < left.length ? left[i] : "0";
            String b = i < right.length ? right[i] : "0";
            if (!samePart(a, b)) {
                return false;
            }
        }
        return true;
    }

    private static boolean samePart(String a, String b) {
        try {
            return Integer.parseInt(a) == Integer.parseInt(b);
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }
}
