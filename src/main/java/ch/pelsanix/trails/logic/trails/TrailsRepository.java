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

import storage.TrailsDataSource;

import util.VersionUtils;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

import model.PlaceRecord;
import model.PlaceResult;
import model.Responsible;
import model.TrailActivity;
import model.TrailActivityCategory;

import converter.ActivityConverter;
import converter.CategoryConverter;
import converter.RecordConverter;
import converter.ResponsibleConverter;
import converter.ResponsibleModelConverter;
import converter.RunRecordConverter;
import converter.TrailConverter;

import api.TrailsApi;

import dto.ActivityDto;
import dto.CategoryDto;
import dto.ResponsibleDto;
import dto.SectionDto;
import dto.SessionDto;
import dto.TrailDto;
import dto.TrailsResponse;

import schedulers.RxSchedulers;

public class TrailsRepository {

    private static final String preferencesName = "z";

    private final TrailsApi api;
    private final TrailsDataSource storage;
    private final SharedPreferences preferences;
    private final InitialTrailsLoader initialLoader;

    private PublishSubject<Void> storageUpdated = PublishSubject.create();
    private PublishSubject<Void> refreshRequested = PublishSubject.create();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    private boolean updating;

    public TrailsRepository(TrailsApi api, TrailsDataSource storage, Context context) {
        this.api = api;
        this.storage = storage;
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        initialLoader = new InitialTrailsLoader(context);
    }

    public Observable<List<PlaceResult>> observeAllLocations() {
        refreshIfNeeded();

        updateIfStale();

        return Observable.I(observeStoredLocations(), storageUpdated.flatMap(this::reloadFromStorage))
                .h0(RxSchedulers.computation());
    }

    public Observable<List<PlaceRecord>> observeTrailsFor(String referenceId) {
        return Observable.defer(() -> loadTrailsFor(referenceId))
                .h0(RxSchedulers.io());
    }

    private Observable<PlaceRecord> findTrailById(String id) {
        return Observable.D(storage.getRunById(id))
                .v(runRecord -> isPresent(runRecord))
                .G(this::toLocationModel)
                .O(TrailsRepository::onFindTrailError);
    }

    private static Observable onFindTrailError(Throwable error) {
        Log.e("PelsanixTrailsManager", "exception on find trail by id", error);
        return Observable.empty();
    }

    private Observable<List<PlaceResult>> reloadFromStorage(Void nothing) {
        return observeStoredLocations();
    }

    private Observable<List<PlaceResult>> observeStoredLocations() {
        return Observable.defer(this::readStoredLocations);
    }

    private Observable<List<PlaceRecord>> loadTrailsFor(String referenceId) {

        if (!isLocalStoragePopulated() || isVersionOutdated()) {
            saveResponseToStorage(initialLoader.loadInitialTrails());
        }

        return Observable.A(storage.getRunsFor(referenceId))
                .G(this::toLocationModel)
                .q0();
    }

    private Observable<List<PlaceResult>> readStoredLocations() {

        try {
            return Observable.D(storage.readAll(this::buildLocationsFromStorage));
        } catch (Exception e) {
            Log.e("PelsanixTrailsManager", "error on getting all location from Storage", e);
            return Observable.empty();
        }
    }

    private List<PlaceResult> buildLocationsFromStorage() {

        List<RunSummary> runSummaries = storage.getSummaries();
        List<PlaceResult> results = new ArrayList<>(runSummaries.size());

        List<TrailActivityModel> activities = storage.getActivities();
        List<KeyValuePair> responsiblesModel = storage.getResponsibles();
        List<TrailActivityCategoryModel> categories = storage.getCategories();

        Map<String, Responsible> responsibles = new HashMap<>();

        if (responsiblesModel != null) {
            for (KeyValuePair responsible : responsiblesModel) {
                responsibles.put(responsible.getKey(), ResponsibleConverter.toPlace.call(responsible));
            }
            responsiblesModel.clear();
        }

        Map<String, TrailActivityCategory> categoriesMap = new HashMap<>();


        if (categories != null) {
            for (TrailActivityCategoryModel category : categories) {
                TrailActivityCategory mappedCategory = CategoryConverter.toPlace.call(category);
                categoriesMap.put(category.getId(), mappedCategory);
            }
            categories.clear();
        }

        Map<String, TrailActivity> activitiesMap = new HashMap<>();

        if (activities != null) {

            for (TrailActivityModel activity : activities) {

                TrailActivity placeActivity = ActivityConverter.toPlace.call(activity);
                placeActivity.setCategory(categoriesMap.get(activity.getCategoryId()));
                placeActivity.setResponsible(responsibles.get(activity.getResponsibleId()));

                activitiesMap.put(activity.getId(), placeActivity);
            }

            activities.clear();
        }

        for (RunSummary summary : runSummaries) {
            final PlaceResult place = TrailConverter.toPlace.call(summary);

            final List<RunRecord> runRecords = storage.getRunsFor(place.getId());
            final List<PlaceRecord> records = new ArrayList<>(runRecords.size());

            for (RunRecord record : runRecords) {
                PlaceRecord placeRecord = RecordConverter.toPlace.call(record);

                ResponsibleModel responsible = storage.getResponsibleFor(record.getStartTime());
                placeRecord.setResponsible(ResponsibleModelConverter.toPlace.call(responsible));

                if (record.getPhotoIds() != null) {
                    List<TrailActivity> placeActivities = new ArrayList<>();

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

    public Observable<Boolean> observeIsFavorite(String id) {
        final Observable observable = Observable.defer(() -> readTrailsFor(id))
                .subscribeOn(RxSchedulers.io());

        return Observable.concat(observable, refreshRequested.flatMap(nothing -> passResultOnly(observable, nothing)));
    }

    private Observable readTrailsFor(String id) {
        return Observable.D(storage.getTrailsFor(id));
    }

    /*
     * Ignores the refresh signal and returns the given observable, so it is subscribed again.
     */
    private static Observable passResultOnly(Observable result, Void anything) {
        return result;
    }

    public Observable<List<PlaceRecord>> observeFavorites() {
        final Observable observable = Observable.defer(this::loadFavorites)
                .subscribeOn(RxSchedulers.io());

        return Observable.concat(observable, refreshRequested.flatMap(result -> passResult(observable, result)));
    }

    private Observable loadFavorites() {
        return Observable.D(storage.getFavorites())
                .w(TrailsRepository::toFavoriteTrails)
                .O(TrailsRepository::onFavoritesError);
    }

    private static Observable onFavoritesError(Throwable error) {
        Log.e("PelsanixTrailsManager", "exception finding all favorite trails", error);
        return Observable.empty();
    }

    private static Observable toFavoriteTrails(List<RunRecord> records) {
        return Observable.from(records)
                .G(RecordConverter.toPlace)
                .q0();
    }

    /*
     * Ignores the refresh signal and returns the given observable, so it is subscribed again.
     */
    private static Observable passResult(Observable result, Void ignored) {
        return result;
    }

    public Completable setFavoriteAsync(String id, boolean isFavorite) {
        return Completable.fromAction(() -> setFavoriteStored(id, isFavorite))
                .doOnCompleted(this::notifyRefreshed)
                .subscribeOn(RxSchedulers.io());
    }

    private void setFavoriteStored(String id, boolean isFavorite) {
        storage.setFavorite(id, isFavorite);
    }

    private void notifyRefreshed() {
        refreshRequested.onNext(null);
    }

    public Single<PlaceResult> getLocationSingle(String id) {
        return Single.fromCallable(() -> buildSingleLocation(id))
                .subscribeOn(RxSchedulers.io());
    }

    private Single buildSingleLocation(String id) {
        return Single.e(storage.getSummary(id))
                .f(TrailConverter.toPlace);
    }

    public Observable<PlaceRecord> observeTrailById(String id){
        return Observable.defer(() -> findTrailById(id))
                .subscribeOn(RxSchedulers.io());
    }

    private static Boolean isPresent(RunRecord record){
        return record != null;
    }

    public void updateIfStale() {
        if (!updating && !isUpdatedToday()) {
            updating = true;

            api.loadTrailsSince(dateFormat.format(getLastUpdate().getTime()))
                    .G(TrailsRepository::passThroughResponse)
                    .s(this::saveResponseToStorage)
                    .O(this::onUpdateError)
                    .f0(this::onUpdateSuccess);
        }
    }

    private static TrailsResponse passThroughResponse(TrailsResponse updates) {
        return updates;
    }

    private Observable onUpdateError(Throwable e) {
        updating = false;

        return Observable.empty();
    }

    private void onUpdateSuccess(TrailsResponse updates) {
        updating = false;
        saveLastUpdate();

        storageUpdated.onNext(null);
    }

    private void refreshIfNeeded() {

        if (!isLocalStoragePopulated() || isVersionOutdated()) {
            Observable.defer(this::loadRemoteLocations)
                    .subscribeOn(RxSchedulers.io())
                    .subscribe(this::onLocationsUpdated);
        }
    }

    private Observable loadRemoteLocations() {
        return Observable.D(initialLoader.loadInitialTrails())
                .s(this::saveResponseToStorage);
    }

    private void onLocationsUpdated(TrailsResponse locationsResponse) {
        markLocalStoragePopulated();

        storageUpdated.onNext(null);
    }

    private void saveResponseToStorage(TrailsResponse response) {
        try     {
            storage.runInTransaction(() -> saveLocationsToStorage(response));
        } catch (Exception e) {
            Log.e("PelsanixTrailsManager", "error on save Locations Response To Storage", e);
        }
    }

    private void saveLocationsToStorage(TrailsResponse response) {

        if (isVersionOutdated()) {
            storage.clearAll();

            preferences.edit()
                    .putString("installed-version", "3.6")
                    .apply();
        }

        if (response.getCategories() != null) {
            for (CategoryDto category : response.getCategories()) {
                storage.saveCategory(CategoryConverter.fromDto.call(category));
            }
        }

        if (response.getResponsibles() != null) {
            for (ResponsibleDto responsible : response.getResponsibles()) {
                storage.saveResponsible(ResponsibleConverter.fromDto.call(responsible));
            }
        }

        Map<String, TrailActivityModel> activities = new HashMap<>();

        for (TrailDto trail : response.getTrails()) {

            if (trail.isActive()) {

                storage.saveTrail(TrailConverter.fromDto.call(trail));

                for (SectionDto section : trail.getSections()) {
                    storage.saveRunRecord(RecordConverter.fromDto.call(section));

                    if (section.getResponsible() != null) {
                        storage.saveResponsibleFor(ResponsibleModelConverter.fromDto.call(section.getResponsible()));
                    } else {
                        Log.e(getClass().getSimpleName(), "Responsible not present for trail id " + section.getId());
                    }

                    if (section.getItems() != null) {
                        for (ActivityDto activity : section.getItems()) {
                            if (activity != null) {
                                activities.put(activity.getKey(), ActivityConverter.fromDto.call(activity));
                            }
                        }
                    }
                }
            } else {

                if (trail.isActive()) {
                }
            }

            for (SessionDto session : trail.getRecords()) {
                storage.saveSession(RunRecordConverter.fromDto.call(session));
            }
        }

        for (TrailActivityModel activity : activities.values()) {
            storage.saveActivity(activity);
        }
    }

    private void saveLastUpdate() {
        preferences.edit()
                .putLong("lastUpdate", Calendar.getInstance().getTimeInMillis())
                .apply();
    }

    private Calendar getLastUpdate() {
        Calendar lastUpdate = Calendar.getInstance();
        lastUpdate.setTimeInMillis(preferences.getLong("lastUpdate", 0));

        return lastUpdate;
    }

    private boolean isUpdatedToday() {
        Calendar today = Calendar.getInstance();
        Calendar lastUpdate = getLastUpdate();

        return today.get(Calendar.YEAR) == lastUpdate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == lastUpdate.get(Calendar.DAY_OF_YEAR);
    }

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

    private PlaceRecord toLocationModel(RunRecord record) {

        final PlaceRecord placeRecord = RecordConverter.toPlace.call(record);

        if (record.getPhotoIds() != null && !record.getPhotoIds().isEmpty()) {

            List<TrailActivity> activities = new ArrayList<>();

            for (String photoId : record.getPhotoIds()) {

                TrailActivityModel photo = storage.getActivity(photoId);

                TrailActivity placeActivity = ActivityConverter.toPlace.call(photo);
                placeActivity.setResponsible(ResponsibleConverter.toPlace.call(storage.getKeyValue(photo.getResponsibleId())));
                placeActivity.setCategory(CategoryConverter.toPlace.call(storage.getCategory(photo.getCategoryId())));

                activities.add(placeActivity);
            }

            placeRecord.setActivities(activities);
        }

        ResponsibleModel responsible = storage.getResponsibleFor(record.getStartTime());
        placeRecord.setResponsible(ResponsibleModelConverter.toPlace.call(responsible));

        return placeRecord;
    }
}
