/*
 * Builds the time choices for the voice coach from one list of minutes: toSeconds() makes the
 * option values and labels() the display texts, both in the list's order, so index i of each
 * belongs together.
 */
package settings;

import android.content.Context;

import ch.pelsanix.trailsapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How often the voice coach speaks by time: never, or every 1, 5, 10, 15 or 30 minutes. Values are
 * in seconds of running time.
 */
public class AnnouncementIntervalSetting extends ChoiceSetting {

    private static final List<Integer> MINUTES = Arrays.asList(0, 1, 5, 10, 15, 30);

    public AnnouncementIntervalSetting(Context context) {
        super(toSeconds(), labels(context));
    }

    private static List<Integer> toSeconds() {
        List<Integer> seconds = new ArrayList<>();
        for (Integer minutes : MINUTES) {
            // 5 minutes becomes 300 seconds; 0 stays 0 and pairs with the off label.
            seconds.add(minutes * 60);
        }
        return seconds;
    }

    private static List<String> labels(Context context) {
        List<String> labels = new ArrayList<>();
        for (Integer minutes : MINUTES) {
            if (minutes == 0) {
                labels.add(context.getString(R.string.data_switch_off));
            } else {
                // A value of 1 takes the singular minute string; every other value takes the
                // plural.
                labels.add(minutes + " " + context.getString(minutes == 1 ? R.string.voice_snippet_minute : R.string.voice_snippet_minutes));
            }
        }
        return labels;
    }
}
