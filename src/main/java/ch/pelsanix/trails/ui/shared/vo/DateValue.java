package ch.pelsanix.trails.ui.shared.vo;

import java.text.DateFormat;
import java.util.Date;

/**
 * A day as a timestamp in milliseconds, shown as a short date.
 */
public class DateValue extends FormattedValue<Long, String> {

    public DateValue() {
        setRawToDisplay(timestamp -> DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(timestamp)));
    }
}
