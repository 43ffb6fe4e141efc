/*
 * Keeps trail data in a local store and exposes it as RxJava streams. The store is filled from two
 * sources: the bundled initial data, written when the store is not marked populated or the saved
 * version is not "3.6", and a server update fetched when no update has succeeded on the current
 * calendar day. Both sources are written through saveResponseToStorage in one transaction. After a
 * bulk write, storageUpdated fires so observeAllLocations re-reads the store, while favorite
 * changes fire refreshRequested so the favorite streams reload. The populated flag, saved version
 * and last-update time are kept in private SharedPreferences.
 */
package ch.pelsanix.trails.logic.trails;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.model.KeyValuePair;
import app.model.ResponsibleModel;
import app.model.RunRecord;
import app.model.RunSummary;
import app.model.TrailActivityCategoryModel;
import app.model.TrailActivityModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.trails.store.TrailsDataSource;

import util.VersionUtils;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

import route.model.Attribution;
import route.model.Marker;
import route.model.PlaceResult;
import route.model.TextLabel;
import route.model.Trail;

import mapping.ContentMapper;
import mapping.ItemMapper;
import mapping.PlaceMapper;
import mapping.ProductMapper;
import mapping.SectionMapper;
import mapping.TagMapper;
import mapping.VariantMapper;

import api.TrailsApi;

import dto.PlaceDto;
import dto.ProductDto;
import dto.RunSummaryDto;
import dto.SectionDto;
import dto.TagDto;
import dto.TrailsResponse;
import dto.VariantDto;

import schedulers.RxSchedulers;

public class TrailsRepository {

    /**
     * Name of the private SharedPreferences file that holds the keys "localStoragePopulated",
     * "installed-version" and "lastUpdate".
     */
    private static final String preferencesName = "z";

    private final TrailsApi api;
    private final TrailsDataSource storage;
    private final SharedPreferences preferences;
    private final InitialTrailsLoader initialLoader;

    /**
     * Fires after a bulk write of bundled or server data, and observeAllLocations turns each
     * signal into a fresh read of the store. A PublishSubject does not replay, so a subscriber
     * only sees signals sent after it subscribed.
     */
    private PublishSubject<Void> storageUpdated = PublishSubject.create();
    /**
     * Fires after setFavoriteAsync completes. observeIsFavorite and observeFavorites subscribe
     * their source again on each signal.
     */
    private PublishSubject<Void> refreshRequested = PublishSubject.create();
    /**
     * Formats the last-update time as local date and time to the second, with a literal T and no
     * time zone. This is the string passed to loadTrailsSince.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    /**
     * Set while a server update is in flight so that a second updateIfStale call does not start
     * another fetch. onUpdateSuccess or onUpdateError clears it.
     */
    private boolean updating;

    public TrailsRepository(TrailsApi api, TrailsDataSource storage, Context context) {
        this.api = api;
        this.storage = storage;
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        initialLoader = new InitialTrailsLoader(context);
    }

    /**
     * Starts the bundled-data load and the daily server update as side effects when this method is
     * called, not when the stream is subscribed. The returned stream first emits the stored
     * locations and then emits again each time storageUpdated fires.
     */
    public Observable<List<PlaceResult>> observeAllLocations() {
        refreshIfNeeded();

        updateIfStale();

        return Observable.merge(observeStoredLocations(), storageUpdated.flatMap(this::reloadFromStorage))
                .subscribeOn(RxSchedulers.computation());
    }

    /**
     * defer delays the storage work until subscription, so it runs on the io scheduler and not on
     * the caller's thread.
     */
    public Observable<List<Trail>> observeTrailsFor(String referenceId) {
        return Observable.defer(() -> loadTrailsFor(referenceId))
                .subscribeOn(RxSchedulers.io());
    }

    public Observable<List<Trail>> getTrails(String locationId) {
        return observeTrailsFor(locationId);
    }

    /**
     * Emits the stored trail with its activities and responsible resolved. If no trail has this
     * id, the filter drops the null and the stream completes with no item. An error from the
     * conversion is logged and also ends the stream with no item.
     */
    private Observable<Trail> findTrailById(String id) {
        return Observable.just(storage.getTrail(id))
                .filter(runRecord -> isPresent(runRecord))
                .map(this::toLocationModel)
                .onErrorResumeNext(TrailsRepository::onFindTrailError);
    }

    private static Observable onFindTrailError(Throwable error) {
        Log.e("PelsanixTrailsManager", "exception on find trail by id", error);
        return Observable.empty();
    }

    /**
     * The signal carries no value. Each signal gets a new deferred read, so every emission
     * reflects the store at that moment.
     */
    private Observable<List<PlaceResult>> reloadFromStorage(Void nothing) {
        return observeStoredLocations();
    }

    private Observable<List<PlaceResult>> observeStoredLocations() {
        return Observable.defer(this::readStoredLocations);
    }

    /**
     * First ensures the bundled data is stored. This write runs synchronously on the subscribing
     * thread. The method then emits every stored trail of the location as one list. If the bundled
     * write throws, markLocalStoragePopulated is skipped and the next call tries the write again.
     */
    private Observable<List<Trail>> loadTrailsFor(String referenceId) {

        if (!isLocalStoragePopulated() || isVersionOutdated()) {
            saveResponseToStorage(initialLoader.loadInitialTrails());
            markLocalStoragePopulated();
        }

        return Observable.from(storage.loadTrailsByLocation(referenceId))
                .map(this::toLocationModel)
                .toList();
    }

    /**
     * Builds all locations inside one storage transaction. Any exception is logged, and the stream
     * completes with no item instead of signalling an error.
     */
    private Observable<List<PlaceResult>> readStoredLocations() {

        try {
            return Observable.just(storage.callInTransaction(this::buildLocationsFromStorage));
        } catch (Exception e) {
            Log.e("PelsanixTrailsManager", "error on getting all location from Storage", e);
            return Observable.empty();
        }
    }

    /**
     * Joins the stored tables in memory. Responsibles and categories are first indexed by id, then
     * each activity takes its category and responsible from those maps, and finally each location
     * gets its trails, each with a responsible and its activities looked up by photo id. An id
     * that is not found gives null (a null category or responsible, or a null element in the
     * activity list) rather than an exception.
     */
    private List<PlaceResult> buildLocationsFromStorage() {

        List<RunSummary> runSummaries = storage.loadCategories();
        List<PlaceResult> results = new ArrayList<>(runSummaries.size());

        List<TrailActivityModel> activities = storage.loadWaypoints();
        List<KeyValuePair> responsiblesModel = storage.loadRoutes();
        List<TrailActivityCategoryModel> categories = storage.loadTags();

        Map<String, Attribution> responsibles = new HashMap<>();

        if (responsiblesModel != null) {
            for (KeyValuePair responsible : responsiblesModel) {
                responsibles.put(responsible.getKey(), TagMapper.toDtoFunction.call(responsible));
            }
            // The source list is emptied once it has been indexed, because only the map is used
            // from here on.
            responsiblesModel.clear();
        }

        Map<String, TextLabel> categoriesMap = new HashMap<>();


        if (categories != null) {
            for (TrailActivityCategoryModel category : categories) {
                TextLabel mappedCategory = SectionMapper.toDtoFunction.call(category);
                categoriesMap.put(category.getId(), mappedCategory);
            }
            categories.clear();
        }

        Map<String, Marker> activitiesMap = new HashMap<>();

        if (activities != null) {

            for (TrailActivityModel activity : activities) {

                Marker placeActivity = PlaceMapper.toDtoFunction.call(activity);
                placeActivity.setCategory(categoriesMap.get(activity.getCategoryId()));
                placeActivity.setResponsible(responsibles.get(activity.getResponsibleId()));

                activitiesMap.put(activity.getId(), placeActivity);
            }

            activities.clear();
        }

        // Trails are read with one storage query per location.
        for (RunSummary summary : runSummaries) {
            final PlaceResult place = ContentMapper.toModelFunction.call(summary);

            final List<RunRecord> runRecords = storage.loadTrailsByLocation(place.getId());
            final List<Trail> records = new ArrayList<>(runRecords.size());

            for (RunRecord record : runRecords) {
                Trail placeRecord = ProductMapper.toDtoFunction.call(record);

                // The trail's responsible is looked up with getLocation using the record's
                // getStartTime value, the same key that toLocationModel uses.
                ResponsibleModel responsible = storage.getLocation(record.getStartTime());
                placeRecord.setResponsible(toResponsible(responsible));

                if (record.getPhotoIds() != null) {
                    List<Marker> placeActivities = new ArrayList<>();

                    // The order of the photo ids is kept. An id that is missing from activitiesMap
                    // adds a null element to the list.
                    for (String activityId : record.getPhotoIds()) {
                        placeActivities.add(activitiesMap.get(activityId));
                    }

                    placeRecord.setActivities(placeActivities);
                }

                records.add(placeRecord);
            }

            place.setRecords(records);
            results.add(place);
        }

        return results;
    }

    /**
     * Emits the stored flag once, then reads it again each time setFavoriteAsync changes a
     * favorite. concat fits here because the first source completes after its single item and the
     * refreshRequested branch then takes over. That branch never completes, so the stream stays
     * open.
     */
    public Observable<Boolean> observeIsFavorite(String id) {
        final Observable observable = Observable.defer(() -> readTrailsFor(id))
                .subscribeOn(RxSchedulers.io());

        return Observable.concat(observable, refreshRequested.flatMap(nothing -> passResultOnly(observable, nothing)));
    }

    public Observable<Boolean> isFavorite(String id) {
        return observeIsFavorite(id);
    }

    /**
     * Observable.just reads the flag when the defer factory runs, which happens on each
     * subscription, so each refresh gets the current value.
     */
    private Observable readTrailsFor(String id) {
        return Observable.just(storage.isFavorite(id));
    }

    /*
     * Ignores the refresh signal and returns the given observable, so it is subscribed again.
     */
    private static Observable passResultOnly(Observable result, Void anything) {
        return result;
    }

    /**
     * Follows the same pattern as observeIsFavorite, but for the list of favorite trails: one
     * initial load, then a new load after every favorite change.
     */
    public Observable<List<Trail>> observeFavorites() {
        final Observable observable = Observable.defer(this::loadFavorites)
                .subscribeOn(RxSchedulers.io());

        return Observable.concat(observable, refreshRequested.flatMap(result -> passResult(observable, result)));
    }

    /**
     * Maps each stored favorite with ProductMapper only. Unlike toLocationModel, it does not
     * resolve activities or the responsible. A mapping error is logged and ends this load with no
     * item.
     */
    private Observable<List<Trail>> loadFavorites() {
        return Observable.just(storage.loadFavoriteTrails())
                .flatMap(TrailsRepository::toFavoriteTrails)
                .onErrorResumeNext(TrailsRepository::onFavoritesError);
    }

    private static Observable<List<Trail>> onFavoritesError(Throwable error) {
        Log.e("PelsanixTrailsManager", "exception finding all favorite trails", error);
        return Observable.empty();
    }

    private static Observable<List<Trail>> toFavoriteTrails(List<RunRecord> records) {
        return Observable.from(records)
                .map(ProductMapper.toDtoFunction)
                .toList();
    }

    /*
     * Ignores the refresh signal and returns the given observable, so it is subscribed again.
     */
    private static Observable passResult(Observable result, Void ignored) {
        return result;
    }

    /**
     * Writes the flag on an io thread. Only after the write succeeds does it fire
     * refreshRequested, so that open favorite streams reload. Nothing runs until the Completable
     * is subscribed.
     */
    public Completable setFavoriteAsync(String id, boolean isFavorite) {
        return Completable.fromAction(() -> setFavoriteStored(id, isFavorite))
                .doOnCompleted(this::notifyRefreshed)
                .subscribeOn(RxSchedulers.io());
    }

    public Completable setFavorite(String id, boolean isFavorite) {
        return setFavoriteAsync(id, isFavorite);
    }

    private void setFavoriteStored(String id, boolean isFavorite) {
        storage.setFavorite(id, isFavorite);
    }

    private void notifyRefreshed() {
        refreshRequested.onNext(null);
    }

    /**
     * Maps the stored location with this id. The work runs at subscription time on an io thread.
     */
    public Single<PlaceResult> getLocationSingle(String id) {
        return Single.fromCallable(() -> buildSingleLocation(id))
                .subscribeOn(RxSchedulers.io());
    }

    public Single<PlaceResult> getPlace(String id) {
        return getLocationSingle(id);
    }

    private PlaceResult buildSingleLocation(String id) {
        return ContentMapper.toModelFunction.call(storage.getCategory(id));
    }

    public Observable<Trail> observeTrailById(String id){
        return Observable.defer(() -> findTrailById(id))
                .subscribeOn(RxSchedulers.io());
    }

    public Observable<Trail> getTrail(String id) {
        return observeTrailById(id);
    }

    private static Boolean isPresent(RunRecord record){
        return record != null;
    }

    /**
     * Starts a background fetch of all changes since the last successful update, but only if no
     * update succeeded today and none is in flight. The response is written to the store. On
     * success the current time is saved and storageUpdated fires. On error only the in-flight flag
     * is cleared, so a later call retries. With no saved time the value is 0, and that time is
     * what gets formatted into the request.
     */
    public void updateIfStale() {
        if (!updating && !isUpdatedToday()) {
            updating = true;

            api.loadTrailsSince(dateFormat.format(getLastUpdate().getTime()))
                    .subscribeOn(RxSchedulers.io())
                    .map(TrailsRepository::passThroughResponse)
                    .doOnNext(this::saveResponseToStorage)
                    .onErrorResumeNext(this::onUpdateError)
                    .subscribe(this::onUpdateSuccess);
        }
    }

    private static TrailsResponse passThroughResponse(TrailsResponse updates) {
        return updates;
    }

    /**
     * Clearing the flag lets the next updateIfStale call retry. The empty result means
     * onUpdateSuccess never runs, so lastUpdate stays unchanged.
     */
    private Observable<TrailsResponse> onUpdateError(Throwable e) {
        updating = false;

        return Observable.empty();
    }

    private void onUpdateSuccess(TrailsResponse updates) {
        updating = false;
        saveLastUpdate();

        storageUpdated.onNext(null);
    }

    /**
     * Loads the bundled data in the background when the store is not populated or the saved
     * version is outdated. A failure is swallowed, which leaves the populated flag unset so the
     * next observeAllLocations call retries.
     */
    private void refreshIfNeeded() {

        if (!isLocalStoragePopulated() || isVersionOutdated()) {
            Observable.defer(this::loadRemoteLocations)
                    .subscribeOn(RxSchedulers.io())
                    .onErrorResumeNext(Observable.<TrailsResponse>empty())
                    .subscribe(this::onLocationsUpdated);
        }
    }

    private Observable<TrailsResponse> loadRemoteLocations() {
        return Observable.just(initialLoader.loadInitialTrails())
                .doOnNext(this::saveResponseToStorage);
    }

    /**
     * Runs only after saveResponseToStorage succeeded, because a throw in doOnNext turns into an
     * error that onErrorResumeNext swallows before this subscriber is reached.
     */
    private void onLocationsUpdated(TrailsResponse locationsResponse) {
        markLocalStoragePopulated();

        storageUpdated.onNext(null);
    }

    /**
     * Wraps the whole write in one storage transaction. A failure is logged and rethrown as a
     * RuntimeException, so the caller's error path runs and the success steps (populated flag,
     * last-update time) are skipped.
     */
    private void saveResponseToStorage(TrailsResponse response) {
        try     {
            storage.runInTransaction(() -> saveLocationsToStorage(response));
        } catch (Exception e) {
            Log.e("PelsanixTrailsManager", "error on save Locations Response To Storage", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes categories and responsibles first, then each active location with its trails, each
     * trail's responsible and its activities. Images are saved for every location, active or not.
     * When the saved version is outdated, the database flags are reset and "3.6" is recorded
     * before anything else is written.
     */
    private void saveLocationsToStorage(TrailsResponse response) {

        if (isVersionOutdated()) {
            storage.resetDatabaseFlags();

            preferences.edit()
                    .putString("installed-version", "3.6")
                    .apply();
        }

        if (response.getCategories() != null) {
            for (SectionDto category : response.getCategories()) {
                storage.saveTag(SectionMapper.toModelFunction.call(category));
            }
        }

        if (response.getResponsibles() != null) {
            for (TagDto responsible : response.getResponsibles()) {
                storage.saveRoute(TagMapper.toModelFunction.call(responsible));
            }
        }

        // Activities are collected by id and saved after all trails are written, so an activity
        // shared by several trails is stored only once.
        Map<String, TrailActivityModel> activities = new HashMap<>();

        for (RunSummaryDto trail : response.getTrails()) {

            if (trail.isActive()) {

                storage.saveCategory(ContentMapper.toDtoFunction.call(trail));

                for (ProductDto section : trail.getTrails()) {
                    storage.saveTrail(ProductMapper.toModelFunction.call(section));

                    if (section.getResponsible() != null) {
                        storage.saveLocation(ItemMapper.toModelFunction.call(section.getResponsible()));
                    } else {
                        Log.e(getClass().getSimpleName(), "Responsible not present for trail id " + section.getId());
                    }

                    if (section.getActivities() != null) {
                        for (PlaceDto activity : section.getActivities()) {
                            // Null entries in the activity list are skipped. A later activity with
                            // the same id replaces the earlier one in the map.
                            if (activity != null) {
                                activities.put(activity.getId(), PlaceMapper.toModelFunction.call(activity));
                            }
                        }
                    }
                }
            } else {

                if (trail.isActive()) {
                }
            }

            for (VariantDto session : trail.getImages()) {
                storage.saveMedia(VariantMapper.toModelFunction.call(session));
            }
        }

        for (TrailActivityModel activity : activities.values()) {
            storage.saveWaypoint(activity);
        }
    }

    private void saveLastUpdate() {
        preferences.edit()
                .putLong("lastUpdate", Calendar.getInstance().getTimeInMillis())
                .apply();
    }

    private Calendar getLastUpdate() {
        Calendar lastUpdate = Calendar.getInstance();
        // When no update was ever saved, the default of 0 sets the calendar to time 0.
        lastUpdate.setTimeInMillis(preferences.getLong("lastUpdate", 0));

        return lastUpdate;
    }

    /**
     * Compares the calendar year and day of year in the default time zone. An update made late
     * yesterday therefore counts as stale right after midnight, and time 0 never counts as today.
     */
    private boolean isUpdatedToday() {
        Calendar today = Calendar.getInstance();
        Calendar lastUpdate = getLastUpdate();

        return today.get(Calendar.YEAR) == lastUpdate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == lastUpdate.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A missing saved version also counts as outdated. A first install and any version change both
     * trigger the bundled load and the flag reset.
     */
    private boolean isVersionOutdated() {

        final String versionSaved = preferences.getString("installed-version", null);

        return versionSaved == null || !VersionUtils.isSameVersion(versionSaved, "3.6");
    }

    private boolean isLocalStoragePopulated() {
        return preferences.getBoolean("localStoragePopulated", false);
    }

    private void markLocalStoragePopulated() {
        preferences.edit().putBoolean("localStoragePopulated", true)
                .apply();
    }

    /**
     * Builds a Trail by looking up each photo id's waypoint directly in storage, then that
     * waypoint's route and tag. The responsible is looked up by start time. This serves
     * single-trail and per-location reads, instead of the full in-memory indexes that
     * buildLocationsFromStorage builds.
     */
    private Trail toLocationModel(RunRecord record) {

        final Trail placeRecord = ProductMapper.toDtoFunction.call(record);

        if (record.getPhotoIds() != null && !record.getPhotoIds().isEmpty()) {

            List<Marker> activities = new ArrayList<>();

            for (String photoId : record.getPhotoIds()) {

                TrailActivityModel photo = storage.getWaypoint(photoId);

                Marker placeActivity = PlaceMapper.toDtoFunction.call(photo);
                placeActivity.setResponsible(toActivityResponsible(storage.getRoute(photo.getResponsibleId())));
                placeActivity.setCategory(toCategory(storage.getTag(photo.getCategoryId())));

                activities.add(placeActivity);
            }

            placeRecord.setActivities(activities);
        }

        // This is the same start-time lookup as in buildLocationsFromStorage, so both paths attach
        // the same responsible.
        ResponsibleModel responsible = storage.getLocation(record.getStartTime());
        placeRecord.setResponsible(toResponsible(responsible));

        return placeRecord;
    }

    /*
     * The stored responsible, category and activity responsible of a trail may be missing (a trail
     * without them, or ids the server did not send); the trail then has none instead of failing.
     */
    private static route.model.Step toResponsible(ResponsibleModel responsible) {
        return responsible != null ? ItemMapper.toDtoFunction.call(responsible) : null;
    }

    private static TextLabel toCategory(TrailActivityCategoryModel category) {
        return category != null ? SectionMapper.toDtoFunction.call(category) : null;
    }

    private static Attribution toActivityResponsible(KeyValuePair responsible) {
        return responsible != null ? TagMapper.toDtoFunction.call(responsible) : null;
    }
}
