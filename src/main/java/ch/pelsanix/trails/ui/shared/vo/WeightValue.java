package ch.pelsanix.trails.ui.shared.vo;

import java.util.Locale;

/**
 * A weight in kilograms, shown with the given unit.
 */
public class WeightValue extends FormattedValue<Integer, String> {

    public WeightValue(String unit) {
        setRawToDisplay(kg -> String.format(Locale.getDefault(), "%d %s", kg, unit));
    }
}
