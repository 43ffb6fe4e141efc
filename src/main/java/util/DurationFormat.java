package util;

import java.util.Locale;

/**
 * Durations in milliseconds as hours, minutes and seconds: 1:02:03, and 02:03 under an hour.
 */
public final class DurationFormat {

    private DurationFormat() {
    }

    public static String format(long durationMillis) {
        long seconds = Math.max(0, durationMillis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds % 60);
    }
}
