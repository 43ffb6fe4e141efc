package ch.pelsanix.trails.ui.shared.vo;

import java.util.Calendar;

/**
 * A birth date as a timestamp in milliseconds, shown as its year.
 */
public class AgeValue extends FormattedValue<Long, String> {

    public AgeValue() {
        setRawToDisplay(AgeValue::toYear);
    }

    private static String toYear(Long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
}
