/*
 * Defines the storage contract for trail data: each record type has String-keyed getters, save
 * methods taking a model object and loaders returning every stored row, with loadFavoriteTrails
 * and loadTrailsByLocation as the only filtered reads. runInTransaction (no result) and
 * callInTransaction (with a result) let callers group several of these calls into one transaction.
 */
package app.trails.store;

import java.util.List;
import java.util.concurrent.Callable;

import app.model.KeyValuePair;
import app.model.ResponsibleModel;
import app.model.RunRecord;
import app.model.RunSummary;
import app.model.TrailActivityCategoryModel;
import app.model.TrailActivityModel;
import app.model.TrailImageModel;

public interface TrailsDataSource {

    void saveRoute(KeyValuePair obj);

    List<KeyValuePair> loadRoutes();

    void saveWaypoint(TrailActivityModel obj);

    void saveCategory(RunSummary obj);

    RunSummary getCategory(String str);

    void setFavorite(String str, boolean z);

    ResponsibleModel getLocation(String str);

    void saveLocation(ResponsibleModel obj);

    KeyValuePair getRoute(String str);

    void resetDatabaseFlags();

    boolean isFavorite(String obj);

    List<RunSummary> loadCategories();

    List<TrailActivityCategoryModel> loadTags();

    void saveTag(TrailActivityCategoryModel obj);

    RunRecord getTrail(String str);

    List<RunRecord> loadFavoriteTrails();

    List<TrailActivityModel> loadWaypoints();

    void runInTransaction(Runnable obj);

    void saveTrail(RunRecord obj);

    TrailActivityModel getWaypoint(String str);
	
	<T> T callInTransaction(Callable<T> obj) throws Exception;

    TrailActivityCategoryModel getTag(String str);

    void saveMedia(TrailImageModel obj);

	List<RunRecord> loadTrailsByLocation(String str);
}
