/*
 * Builds the distance choices for the voice coach: the metre values are the options, and labels()
 * makes the display text at the same index, which is the pairing ChoiceSetting looks up by.
 */
package settings;

import android.content.Context;

import ch.pelsanix.trailsapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How often the voice coach speaks by distance: never, or every 500 m, 1, 2, 5 or 10 km. Values
 * are in metres.
 */
public class AnnouncementCountSetting extends ChoiceSetting {

    private static final List<Integer> METERS = Arrays.asList(0, 500, 1000, 2000, 5000, 10000);

    public AnnouncementCountSetting(Context context) {
        super(METERS, labels(context));
    }

    private static List<String> labels(Context context) {
        List<String> labels = new ArrayList<>();
        for (Integer meters : METERS) {
            if (meters == 0) {
                labels.add(context.getString(R.string.data_switch_off));
            } else if (meters < 1000) {
                labels.add(meters + " " + context.getString(R.string.unit_meter));
            } else {
                // Integer division turns 2000 into "2 km"; this works because every value from
                // 1000 up is a whole number of kilometres.
                labels.add(meters / 1000 + " " + context.getString(R.string.unit_km));
            }
        }
        return labels;
    }
}
