package ch.pelsanix.trails.ui.shared.vo;

import androidx.databinding.ObservableField;

import rx.functions.Func1;

/**
 * A value held twice for binding: raw, as the app stores it, and formatted for display. Setting the
 * raw value formats it with the function that the subclass gives; null raw values show nothing.
 */
public class FormattedValue<R, D> {

    private final ObservableField<R> rawValue = new ObservableField<>();
    private final ObservableField<D> value = new ObservableField<>();
    private Func1<R, D> rawToDisplay;

    protected void setRawToDisplay(Func1<R, D> rawToDisplay) {
        this.rawToDisplay = rawToDisplay;
        setValue(rawValue.get());
    }

    protected void setFormatter(Func1<R, D> formatter) {
        setRawToDisplay(formatter);
    }

    public void setValue(R raw) {
        rawValue.set(raw);
        value.set(raw == null || rawToDisplay == null ? null : rawToDisplay.call(raw));
    }

    public void format(R raw) {
        setValue(raw);
    }

    public void update(R raw) {
        setValue(raw);
    }

    public void updateFromRaw(R raw) {
        setValue(raw);
    }

    public ObservableField<R> getRawValue() {
        return rawValue;
    }

    public ObservableField<R> getField() {
        return rawValue;
    }

    public ObservableField<R> getObservable() {
        return rawValue;
    }

    public ObservableField<D> getValue() {
        return value;
    }

    public ObservableField<D> getText() {
        return value;
    }

    public ObservableField<D> getData() {
        return value;
    }
}
