/*
 * Holds the observable state a trail details screen binds to. The presenter writes the
 * data-binding fields and lists, the view pushes into click relays that the presenter subscribes
 * to, and formatter objects turn raw numbers into display text. Several getter pairs return the
 * same field, so a write through either name changes one value. The two spanned formatters are
 * built in the constructor from a Context; every other field is created at its declaration.
 */
package ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels;

import android.content.Context;
import android.text.SpannableString;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import de.renvivex.mvplib.recycler.MvpRecyclerItem;

import app.view.clicks.ClickEvent;

import ch.pelsanix.trails.ui.shared.vo.FormattedValue;

import com.jakewharton.rxrelay.PublishRelay;

import util.DurationFormat;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TrailDetailsViewModel {


    private final ObservableInt segmentCount = new ObservableInt();
    private final ObservableField<String> title = new ObservableField<>();
    /**
     * hasNotes starts false and subtitle starts as an empty string, so bound views show no notes
     * until a trail arrives.
     */
    private final ObservableBoolean hasNotes = new ObservableBoolean(false);
    private ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Starts as an immutable empty list so isEmpty checks never meet null; the presenter replaces
     * the list with set rather than changing it in place.
     */
    private final ObservableField<List<Coordinate>> points = new ObservableField<>(Collections.emptyList());
    private final ObservableField<String> startDate = new ObservableField<>();
    private final ObservableField<String> endDate = new ObservableField<>();
    private final DurationFormatter durationFormatter = new DurationFormatter();
    private final DurationFormatter speedFormatter = new DurationFormatter();
    private final IntegerFormatter integerFormatter = new IntegerFormatter();
    private final ObservableField<String> distance = new ObservableField<>();
    private final ObservableField<String> elevation = new ObservableField<>();
    private final ObservableField<String> altitude = new ObservableField<>();
    /**
     * ObservableArrayList reports each clear and add to its listeners, so the list rebuilt in
     * showTrail updates bound views item by item.
     */
    private final ObservableList<MvpRecyclerItem> photos = new ObservableArrayList<>();

    private ObservableBoolean favorite = new ObservableBoolean(false);
    private ObservableBoolean mapVisible = new ObservableBoolean(false);
    private ObservableBoolean elevationVisible = new ObservableBoolean(false);
    private final ObservableInt routeColor = new ObservableInt();

    /**
     * PublishRelay delivers only to current subscribers and never terminates, so clicks sent
     * before subscription are dropped and no error can end the stream.
     */
    private PublishRelay<ClickEvent> favoriteClicks = PublishRelay.create();
    private PublishRelay<ClickEvent> mapClicks = PublishRelay.create();
    private PublishRelay<ClickEvent> shareClicks = PublishRelay.create();
    private PublishRelay<ClickEvent> openClicks = PublishRelay.create();
    private PublishRelay<ClickEvent> noteClicks = PublishRelay.create();
    private PublishRelay<ClickEvent> elevationClicks = PublishRelay.create();

    private final SpannedKmFormatter spannedKmFormatter;
    private final SpannedIntegerFormatter spannedIntegerFormatter;

    public DurationFormatter getSpeedFormatter() {
        return speedFormatter;
    }

    public DurationFormatter getDurationFormatter() {
        return durationFormatter;
    }

    public ObservableField<String> getAltitude() {
        return altitude;
    }

    public ObservableField<String> getDistance() {
        return distance;
    }

    public ObservableField<String> getElevation() {
        return elevation;
    }

    public PublishRelay<ClickEvent> getOpenClicks() {
        return openClicks;
    }

    public ObservableField<String> getEndDate() {
        return endDate;
    }

    public ObservableBoolean getHasNotes() {
        return hasNotes;
    }

    public ObservableBoolean getElevationVisible() {
        return elevationVisible;
    }

    public ObservableBoolean getFavorite() {
        return favorite;
    }

    public ObservableBoolean getMapVisible() {
        return mapVisible;
    }



    public IntegerFormatter getIntegerFormatter() {
        return integerFormatter;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;

    }

    public ObservableField<String> getStartDate() {
        return startDate;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public PublishRelay<ClickEvent> getShareClicks() {
        return shareClicks;
    }

    public PublishRelay<ClickEvent> getFavoriteClicks() {
        return favoriteClicks;
    }

    public PublishRelay<ClickEvent> getMapClicks() {
        return mapClicks;
    }

    public ObservableList<MvpRecyclerItem> getPhotos() {
        return photos;
    }

    public ObservableInt getSegmentCount() {
        return segmentCount;
    }

    public SpannedKmFormatter getSpannedKmFormatter() {
        return spannedKmFormatter;
    }

    public SpannedIntegerFormatter getSpannedIntegerFormatter() {
        return spannedIntegerFormatter;
    }

    public PublishRelay<ClickEvent> getElevationClicks() {
        return elevationClicks;
    }

    public PublishRelay<ClickEvent> getNoteClicks() {
        return noteClicks;
    }

    public ObservableField<List<Coordinate>> getPoints() {
        return points;
    }

    /**
     * Same field as getPoints.
     */
    public ObservableField<List<Coordinate>> getCoordinates() {
        return points;
    }

    public ObservableInt getRouteColor() {
        return routeColor;
    }

    /**
     * Returns the elevation field, the same one as getElevation.
     */
    public ObservableField<String> getAddress() {
        return elevation;
    }

    /**
     * Returns the altitude field, the same one as getAltitude.
     */
    public ObservableField<String> getPhone() {
        return altitude;
    }

    /**
     * Returns the favorite flag, the same one as getFavorite.
     */
    public ObservableBoolean getLoadingFlag() {
        return favorite;
    }

    /**
     * Returns the elevationVisible flag.
     */
    public ObservableBoolean getExpandedFlag() {
        return elevationVisible;
    }

    /**
     * Returns the mapVisible flag.
     */
    public ObservableBoolean getFavoriteFlag() {
        return mapVisible;
    }

    /**
     * getFirstValue, getSecondValue and getThirdValue return the duration, speed and integer
     * formatters, in that order.
     */
    public DurationFormatter getFirstValue() {
        return durationFormatter;
    }

    public DurationFormatter getSecondValue() {
        return speedFormatter;
    }

    public IntegerFormatter getThirdValue() {
        return integerFormatter;
    }

    /**
     * Only the spanned formatters take the context, which is why they are final fields assigned
     * here.
     */
    public TrailDetailsViewModel(Context context) {
        spannedKmFormatter = new SpannedKmFormatter(context);
        spannedIntegerFormatter = new SpannedIntegerFormatter(context);
    }

    public static class SpannedIntegerFormatter extends FormattedValue<Integer, CharSequence> {
        SpannedIntegerFormatter(Context context) {
            setFormatter(SpannedIntegerFormatter::formatSpanned);
        }

        /**
         * Formats the integer with %d in the default locale and returns the text as a
         * SpannableString.
         */
        private static CharSequence formatSpanned(Integer source) {
            final String string = String.format(Locale.getDefault(), "%d", source);
            return new SpannableString(string);
        }
    }

    public static class IntegerFormatter extends FormattedValue<Integer, CharSequence> {
        IntegerFormatter() {
            setFormatter(IntegerFormatter::formatInteger);
        }

        /**
         * Same digits as the spanned variant, but returned as a plain String.
         */
        private static CharSequence formatInteger(Integer source) {
            return String.format(Locale.getDefault(), "%d", source);
        }
    }


    public static class SpannedKmFormatter extends FormattedValue<Integer, CharSequence> {
        SpannedKmFormatter(Context context) {
            setFormatter(SpannedKmFormatter::formatKilometers);
        }

        // Converts meters to kilometers with two decimals.
        private static CharSequence formatKilometers(Integer Source) {
            // Example: 12345 becomes 12.35. Float division keeps the fraction that integer
            // division would drop, and String.format does the rounding.
            final String string = String.format(Locale.getDefault(), "%.2f", (float) Source / 1000f);
            return new SpannableString(string);
        }
    }

    public static class DurationFormatter extends FormattedValue<Long, CharSequence> {
        DurationFormatter() {
            // Leaves the text for each Long value entirely to DurationFormat.format.
            setFormatter(DurationFormat::format);
        }
    }


    /**
     * Immutable latitude, longitude and altitude triple; the presenter's onLocationClicked reads
     * latitude and longitude from the first one.
     */
    public static class Coordinate {
        private final double latitude;
        private final double longitude;
        private final double altitude;

        public Coordinate(double latitude, double longitude, double altitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
        }

        public double getAltitude() {
            return altitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
