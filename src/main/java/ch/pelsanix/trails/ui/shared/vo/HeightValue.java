package ch.pelsanix.trails.ui.shared.vo;

import java.util.Locale;

/**
 * A height in centimetres, shown in metres with the given unit.
 */
public class HeightValue extends FormattedValue<Integer, String> {

    public HeightValue(String unit) {
        setRawToDisplay(cm -> String.format(Locale.getDefault(), "%.2f %s", cm / 100f, unit));
    }
}
