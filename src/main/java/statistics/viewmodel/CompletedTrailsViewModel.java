/*
 * View-model state for a completed-trails statistics screen, exposed through data binding and
 * RxJava. Bindable fields hold the item list, an enabled flag and the selected start and end
 * dates; the two date fields are also bridged into rx Observables that emit on every change.
 * Relays carry item selections and sort-mode choices. Nine formatter objects turn numbers into
 * text and draw the unit suffix at a smaller size.
 */
package statistics.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ch.pelsanix.trails.ui.shared.vo.DateValue;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trails.ui.statistics.viewmodels.SortMode;
import ch.pelsanix.trailsapp.R;

import util.DurationFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * View model holding the statistics list, the selected date range and the formatted totals.
 */
public class CompletedTrailsViewModel {
    private final ObservableField<List<StatisticItem>> items = new ObservableField<>(new ArrayList<>());
    private final com.jakewharton.rxrelay.PublishRelay<StatisticItem> selectionRelay = com.jakewharton.rxrelay.PublishRelay.create();
    private final ObservableBoolean enabled = new ObservableBoolean(true);
    private com.jakewharton.rxrelay.PublishRelay<SortMode> sortModeRelay = com.jakewharton.rxrelay.PublishRelay.create();
    private final DateValue startTime = new DateValue();
    /**
     * Must stay below startTime: field initializers run in textual order, so above it startTime
     * would still be null; the same holds for endTimes and endTime.
     */
    private final rx.Observable<Long> startTimes = observeField(this.startTime.getField());
    private final DateValue endTime = new DateValue();
    private final rx.Observable<Long> endTimes = observeField(this.endTime.getField());
    private final FormattedLong hours;
    private final FormattedInteger calories;
    private final FormattedFloat kilometers;
    private final FormattedInteger elevation;
    private final FormattedLong hoursText;
    private final FormattedFloat distanceText;
    private final FormattedFloat ratioText;
    private final FormattedInteger pointsText;
    private final FormattedInteger countText;

    /**
     * Each formatter gets its unit from string resources; countText gets an empty unit, so it
     * prints only the number and a trailing space.
     */
    public CompletedTrailsViewModel(Context context) {
        hoursText = new FormattedLong(context.getString(R.string.unit_h));
        countText = new FormattedInteger("");
        ratioText = new FormattedFloat(context.getString(R.string.unit_kmh));
        distanceText = new FormattedFloat(context.getString(R.string.unit_km));
        pointsText = new FormattedInteger(context.getString(R.string.unit_hm));
        hours = new FormattedLong(context.getString(R.string.unit_h));
        calories = new FormattedInteger(context.getString(R.string.unit_cal));
        kilometers = new FormattedFloat(context.getString(R.string.unit_km));
        elevation = new FormattedInteger(context.getString(R.string.unit_hm));
    }

    private <T> rx.Observable<T> observeField(ObservableField<T> field) {
        // Cold observable: each subscriber registers its own property-changed callback, and
        // nothing is emitted on subscription, only on later changes.
        return rx.Observable.create(subscriber -> emitFieldChanges(field, subscriber));
    }

    // Emits the field's current value each time the field changes, until unsubscribed.
    private void emitFieldChanges(final ObservableField field, final Subscriber subscriber) {
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Guards against delivering after unsubscribe in case a notification arrives
                // before the removal below has run.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(field.get());
                }
            }
        };
        field.addOnPropertyChangedCallback(callback);
        // Removing the callback on unsubscribe stops the field from keeping a reference to the
        // finished subscriber.
        subscriber.add(Subscriptions.create(() -> field.removeOnPropertyChangedCallback(callback)));
    }

    public FormattedFloat maxDistance() {
        return distanceText;
    }

    public com.jakewharton.rxrelay.PublishRelay<StatisticItem> getSelectionRelay() {
        return selectionRelay;
    }

    public ObservableField<List<StatisticItem>> getItems() {
        return items;
    }

    public DateValue getEndTime() {
        return endTime;
    }

    /**
     * Returns the formatter built with the unit_cal string.
     */
    public FormattedInteger totalSteps() {
        return calories;
    }

    public FormattedFloat totalDistance() {
        return kilometers;
    }

    public FormattedLong totalDuration() {
        return hours;
    }

    public FormattedInteger totalAscent() {
        return elevation;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }

    public rx.Observable<Long> getEndTimes() {
        return endTimes;
    }

    public com.jakewharton.rxrelay.PublishRelay<SortMode> getSortModeRelay() {
        return sortModeRelay;
    }

    public rx.Observable<Long> getStartTimes() {
        return startTimes;
    }

    public DateValue getStartTime() {
        return startTime;
    }

    public FormattedInteger maxAscent() {
        return pointsText;
    }

    public FormattedFloat averageSpeed() {
        return ratioText;
    }

    public FormattedLong maxDuration() {
        return hoursText;
    }

    /**
     * Returns countText, the formatter with an empty unit.
     */
    public FormattedInteger maxSteps() {
        return countText;
    }

    public static class FormattedFloat extends FormattedValue<Float, CharSequence> {
        FormattedFloat(final String str) {
            // The lambda captures the unit, so every conversion appends the same suffix.
            setRawToDisplay(f -> formatFloat(str, f));
        }

        private static CharSequence formatFloat(String unit, Float f) {
            // Uses the device locale, e.g. 12.5f with unit km gives 12.50 km, or 12,50 km in a
            // German locale.
            String text = String.format(Locale.getDefault(), "%.2f %s", f, unit);
            SpannableString styled = new SpannableString(text);
            // Shrinks only the unit suffix to 70% size: for 12.50 km, length 8 minus unit length 2
            // gives the span 6..8. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and with an empty
            // unit the span is empty.
            styled.setSpan(new RelativeSizeSpan(0.7f), text.length() - unit.length(), text.length(), 33);
            return styled;
        }
    }

    public static class FormattedInteger extends FormattedValue<Integer, CharSequence> {
        FormattedInteger(final String str) {
            setRawToDisplay(i -> formatInteger(str, i));
        }

        private static CharSequence formatInteger(String unit, Integer i) {
            // Same layout as formatFloat but for integers: 1200 with unit hm gives 1200 hm, and
            // the span covers 5..7.
            String text = String.format(Locale.getDefault(), "%d %s", i, unit);
            SpannableString styled = new SpannableString(text);
            styled.setSpan(new RelativeSizeSpan(0.7f), text.length() - unit.length(), text.length(), 33);
            return styled;
        }
    }

    public static class FormattedLong extends FormattedValue<Long, CharSequence> {
        FormattedLong(final String str) {
            setRawToDisplay(i -> formatLong(str, i));
        }

        private static CharSequence formatLong(String unit, Long duration) {
            // The duration text comes from DurationFormat, and the unit follows a single space so
            // that the span below again covers just the unit.
            String text = DurationFormat.format(duration) + " " + unit;
            SpannableString styled = new SpannableString(text);
            styled.setSpan(new RelativeSizeSpan(0.7f), text.length() - unit.length(), text.length(), 33);
            return styled;
        }
    }
}
