/*
 * Holds the map screen's bindable fields and its relays. The observable fields carry values toward
 * the views and fire change callbacks when set. The relays carry user input and events away,
 * emitting only to subscribers present at that moment. The get-prefixed accessors return the same
 * objects as searchHint, searchEnabled, listClicks and favoritesClicks, plus loading, which has no
 * other accessor.
 */
package ch.pelsanix.trails.ui.run.trails.map;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxrelay.PublishRelay;

import java.util.Collections;
import java.util.List;

import app.view.clicks.ClickEvent;
import maps.CameraUpdate;

/**
 * State of the trails map: the places and search results that the presenter publishes, the camera
 * moves it asks for, and the streams of what the user types, picks and taps. The search bar's
 * binding reads the hint, the enabled flag and the two buttons (list and favourites) under its
 * own names.
 */
public class SearchViewModel {

    /**
     * Both list fields start as empty lists rather than null, so readers can iterate them before
     * the first result is published.
     */
    private final ObservableField<List<TrailPlace>> mapPlaces = new ObservableField<>(Collections.<TrailPlace>emptyList());
    private final ObservableField<CameraUpdate> cameraUpdate = new ObservableField<>();
    private final ObservableField<LatLng> userLocation = new ObservableField<>();
    private final ObservableField<List<TrailItem>> searchResults = new ObservableField<>(Collections.<TrailItem>emptyList());
    /**
     * Results start hidden and the search bar starts enabled.
     */
    private final ObservableBoolean resultsVisible = new ObservableBoolean(false);
    private final ObservableField<String> searchHint = new ObservableField<>();
    private final ObservableBoolean searchEnabled = new ObservableBoolean(true);
    private final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Relays have no error or completion event, so they stay open for the whole life of the view
     * model.
     */
    private final PublishRelay<String> searchQueries = PublishRelay.create();
    private final PublishRelay<TrailItem> trailSelections = PublishRelay.create();
    private final PublishRelay<TrailPlace> placeSelections = PublishRelay.create();
    private final PublishRelay<ClickEvent> placesLoaded = PublishRelay.create();
    private final PublishRelay<ClickEvent> listClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> favoritesClicks = PublishRelay.create();

    public ObservableField<List<TrailPlace>> mapPlaces() {
        return mapPlaces;
    }

    public ObservableField<CameraUpdate> cameraUpdate() {
        return cameraUpdate;
    }

    public ObservableField<LatLng> userLocation() {
        return userLocation;
    }

    public ObservableField<List<TrailItem>> searchResults() {
        return searchResults;
    }

    public ObservableBoolean resultsVisible() {
        return resultsVisible;
    }

    public ObservableField<String> searchHint() {
        return searchHint;
    }

    public ObservableBoolean searchEnabled() {
        return searchEnabled;
    }

    public PublishRelay<String> searchQueries() {
        return searchQueries;
    }

    public PublishRelay<TrailItem> trailSelections() {
        return trailSelections;
    }

    public PublishRelay<TrailPlace> placeSelections() {
        return placeSelections;
    }

    public PublishRelay<ClickEvent> placesLoaded() {
        return placesLoaded;
    }

    public PublishRelay<ClickEvent> listClicks() {
        return listClicks;
    }

    public PublishRelay<ClickEvent> favoritesClicks() {
        return favoritesClicks;
    }

    /**
     * Same object as searchHint(), so a value set through either accessor is seen by bindings on
     * both.
     */
    public ObservableField<String> getHint() {
        return searchHint;
    }

    public ObservableBoolean getEnabled() {
        return searchEnabled;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    /**
     * The action button and the list button share one relay, so subscribers of listClicks()
     * receive these clicks; the cancel button shares favoritesClicks in the same way.
     */
    public PublishRelay<ClickEvent> getActionClicked() {
        return listClicks;
    }

    public PublishRelay<ClickEvent> getCancelClicked() {
        return favoritesClicks;
    }
}
