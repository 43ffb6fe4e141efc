/*
 * Holds the bindable state and click streams behind a run's finish screen: observable fields for
 * points, route points and colour, chart data, loading and visibility flags, elapsed time and a
 * transfer button state, plus PublishRelays that turn button taps into ClickEvent emissions. No
 * method in the class writes the observable fields; callers reach them through the getters, set
 * them, and data binding reads them. Three nested formatters turn a duration, an integer or a
 * float into a SpannableString, each registering its static formatText with FormattedValue in its
 * constructor.
 */
package ch.pelsanix.trails.ui.run.finish.viewmodels;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import ch.pelsanix.trails.ui.shared.PointsTransferButtonState;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;

import app.view.clicks.ClickEvent;

import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxrelay.PublishRelay;

import util.DurationFormat;

import java.util.List;
import java.util.Locale;

import track.TrackSegment;

public class FinishViewModel {

    private final ObservableInt pointsCount = new ObservableInt();
    private final ObservableField<List<TrackSegment>> transferRecords = new ObservableField<>();
    private final ObservableField<List<LatLng>> routePoints = new ObservableField<>();
    private final ObservableField<LineDataSet> chartData = new ObservableField<>();
    private final ObservableBoolean loading = new ObservableBoolean();
    /**
     * Set to false explicitly, so the transfer action starts disabled until a caller turns it on.
     */
    private final ObservableBoolean transferEnabled = new ObservableBoolean(false);
    private final ObservableInt routeColor = new ObservableInt();

    /**
     * PublishRelays keep no value and replay nothing: an emission reaches only the subscribers
     * present at that moment and is dropped if there are none.
     */
    private final PublishRelay<Integer> selectedIndexRelay = PublishRelay.create();
    private final PublishRelay<ClickEvent> confirmRelay = PublishRelay.create();
    private final PublishRelay<ClickEvent> detailsRelay = PublishRelay.create();
    private final PublishRelay<ClickEvent> shareRelay = PublishRelay.create();
    private final PublishRelay<ClickEvent> cancelRelay = PublishRelay.create();
    private final PublishRelay<ClickEvent> transferRelay = PublishRelay.create();

    /**
     * Starts as HIDDEN, so the button state is never null before the first caller sets it.
     */
    private final ObservableField<PointsTransferButtonState> buttonState =
            new ObservableField<>(PointsTransferButtonState.HIDDEN);
    private final ObservableLong elapsedMillis = new ObservableLong();
    private final ObservableBoolean visible = new ObservableBoolean();

    /**
     * Separate instances per metric even where the formatting matches, each exposed through its
     * own getter.
     */
    private final FloatFormatter scoreFormatter = new FloatFormatter();
    private final DurationFormatter durationFormatter = new DurationFormatter();
    private final FloatFormatter distanceFormatter = new FloatFormatter();
    private final IntFormatter intFormatter = new IntFormatter();
    private final FloatFormatter speedFormatter = new FloatFormatter();
    private final FloatFormatter paceFormatter = new FloatFormatter();


    public FinishViewModel(Context context) {
    }

    /**
     * Pushes a new ClickEvent into transferRelay; subscribers obtained through getTransfer()
     * receive it synchronously on the calling thread.
     */
    public void requestTransfer() {
        transferRelay.call(new ClickEvent());
    }

    /**
     * Same pattern as requestTransfer, routed to the relay returned by getCancel().
     */
    public void requestCancel() {
        cancelRelay.call(new ClickEvent());
    }

    public ObservableField<LineDataSet> getChartData() {
        return chartData;
    }

    public IntFormatter getIntFormatter() {
        return intFormatter;
    }

    public PublishRelay<ClickEvent> getTransfer() {
        return transferRelay;
    }

    public PublishRelay<ClickEvent> getCancel() {
        return cancelRelay;
    }

    public PublishRelay<ClickEvent> getDetails() {
        return detailsRelay;
    }


    public FloatFormatter getScoreFormatter() {
        return scoreFormatter;
    }

    public DurationFormatter getDurationFormatter() {
        return durationFormatter;
    }

    public FloatFormatter getSpeedFormatter() {
        return speedFormatter;
    }

    public ObservableBoolean getTransferEnabled() {
        return transferEnabled;
    }

    public ObservableInt getPointsCount() {
        return pointsCount;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }


    public PublishRelay<ClickEvent> getShare() {
        return shareRelay;
    }

    public ObservableLong getElapsedMillis() {
        return elapsedMillis;
    }

    public PublishRelay<Integer> getSelectedIndex() {
        return selectedIndexRelay;
    }

    public PublishRelay<ClickEvent> getConfirm() {
        return confirmRelay;
    }

    public ObservableField<PointsTransferButtonState> getButtonState() {
        return buttonState;
    }

    public FloatFormatter getDistanceFormatter() {
        return distanceFormatter;
    }

    public FloatFormatter getPaceFormatter() {
        return paceFormatter;
    }

    public ObservableField<List<TrackSegment>> getTransferRecords() {
        return transferRecords;
    }

    public ObservableInt getRouteColor() {
        return routeColor;
    }

    public ObservableField<List<LatLng>> getRoutePoints() {
        return routePoints;
    }

    /**
     * Leaves the text itself to DurationFormat.format and only wraps the result in a
     * SpannableString carrying a RelativeSizeSpan of 0.7.
     */
    public static class DurationFormatter extends FormattedValue<Long, CharSequence> {

        DurationFormatter() {
            setFormatter(DurationFormatter::formatText);
        }

        private static CharSequence formatText(Long duration) {
            final String text = DurationFormat.format(duration);

            SpannableString s = new SpannableString(text);
            s.setSpan(new RelativeSizeSpan(0.7f), text.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return s;
        }

    }

    public static class IntFormatter extends FormattedValue<Integer, CharSequence> {

        IntFormatter() {
            setFormatter(IntFormatter::formatText);
        }

        private static CharSequence formatText(Integer count) {
            // "%d" under the default locale adds no grouping separators, so 12345 becomes "12345";
            // java.util.Formatter renders a null count as "null".
            final String text = String.format(Locale.getDefault(), "%d", count);

            SpannableString s = new SpannableString(text);
            s.setSpan(new RelativeSizeSpan(0.7f), text.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return s;
        }
    }

    public static class FloatFormatter extends FormattedValue<Float, CharSequence> {

        FloatFormatter() {
            setFormatter(FloatFormatter::formatText);
        }

        private static CharSequence formatText(Float value) {
            // "%.2f" rounds half-up to two decimals using the default locale's decimal separator,
            // so 3.456f becomes "3.46", or "3,46" under a comma locale; a null value renders as
            // "null".
            final String text = String.format(Locale.getDefault(), "%.2f", value);

            SpannableString s = new SpannableString(text);
            s.setSpan(new RelativeSizeSpan(0.7f), text.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return s;
        }

    }


}
