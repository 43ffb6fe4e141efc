package settings;

import androidx.databinding.ObservableField;

import ch.pelsanix.trails.ui.shared.vo.FormattedValue;

import java.util.List;

/**
 * A setting chosen from a fixed list: its values and the label shown for each. The selected value
 * is the raw value and its label the displayed one; a value not in the list shows no label.
 */
abstract class ChoiceSetting extends FormattedValue<Integer, String> {

    private final List<Integer> options;
    private final List<String> labels;

    ChoiceSetting(List<Integer> options, List<String> labels) {
        this.options = options;
        this.labels = labels;
        setRawToDisplay(this::labelOf);
    }

    private String labelOf(Integer value) {
        int index = options.indexOf(value);
        return index < 0 ? null : labels.get(index);
    }

    public List<Integer> getOptions() {
        return options;
    }

    public List<String> getLabel() {
        return labels;
    }

    public ObservableField<Integer> selectedValue() {
        return getRawValue();
    }

    /**
     * Selects the value whose label is given; an unknown label changes nothing.
     */
    public void selectValue(String label) {
        int index = labels.indexOf(label);
        if (index >= 0) {
            setValue(options.get(index));
        }
    }
}
