/*
 * Implements TrailsDataSource on one greenDAO DaoSession: each method takes one DAO from the
 * session and forwards to it, holding no copies of data itself. The DAO used does not follow the
 * interface's names: routes go through getTrailActivityIconDao, categories (RunSummary) through
 * getLocationDao and locations (ResponsibleModel) through getResponsibleDao.
 */
package app.trails.store;

import ch.pelsanix.trails.persistence.greendao.TrailModelDao;

import java.util.List;
import java.util.concurrent.Callable;

import app.database.DaoSession;
import app.model.KeyValuePair;
import app.model.ResponsibleModel;
import app.model.RunRecord;
import app.model.RunSummary;
import app.model.TrailActivityCategoryModel;
import app.model.TrailActivityModel;
import app.model.TrailImageModel;

import org.greenrobot.greendao.AbstractDao;

public class LocalTrailsDataSource implements TrailsDataSource {
    /**
     * Every DAO and both transaction helpers come from this one session.
     */
    private final DaoSession app;

    public LocalTrailsDataSource(DaoSession daoSession) {
        this.app = daoSession;
    }

    public void saveRoute(KeyValuePair route) {
        this.app.getTrailActivityIconDao().insertOrReplace(route);
    }

    public List<KeyValuePair> loadRoutes() {
        return this.app.getTrailActivityIconDao().loadAll();
    }

    public void saveWaypoint(TrailActivityModel trailActivityModel) {
        this.app.getTrailActivityDao().insertOrReplace(trailActivityModel);
    }

    public void saveCategory(RunSummary summary) {
        this.app.getLocationDao().insertOrReplace(summary);
    }

    public RunSummary getCategory(String locationId) {
        return app.getLocationDao().load(locationId);
    }

    /**
     * The load and the update run inside runInTx so reading the record and writing the changed
     * flag happen in one transaction.
     */
    public void setFavorite(final String trailId, final boolean isFavorite) {
        this.app.runInTx(new Runnable() {
            public void run() {
                LocalTrailsDataSource.this.updateFavorite(trailId, isFavorite);
            }
        });
    }

    /**
     * Precondition: a trail with this id must be stored; greenDAO's load returns null for an
     * unknown key and the record is used unchecked, so a missing id throws NullPointerException
     * inside the transaction.
     */
    private void updateFavorite(String trailId, boolean isFavorite) {
        AbstractDao<RunRecord, String> dao = this.app.getTrailDao();
        RunRecord runData = (RunRecord) dao.load(trailId);
        runData.setFavorite(isFavorite);
        dao.update(runData);
    }

    public ResponsibleModel getLocation(String locationId) {
        return (ResponsibleModel) this.app.getResponsibleDao().load(locationId);
    }

    public void saveLocation(ResponsibleModel location) {
        this.app.getResponsibleDao().insertOrReplace(location);
    }

    public KeyValuePair getRoute(String routeId) {
        return (KeyValuePair) this.app.getTrailActivityIconDao().load(routeId);
    }

    /**
     * Empties the trail tables only; run sessions and content pages are not trail data and stay.
     */
    public void resetDatabaseFlags() {
        this.app.getLocationDao().deleteAll();
        this.app.getTrailDao().deleteAll();
        this.app.getResponsibleDao().deleteAll();
        this.app.getTrailActivityCategoryDao().deleteAll();
        this.app.getTrailActivityIconDao().deleteAll();
        this.app.getTrailActivityDao().deleteAll();
        this.app.getTrailImageDao().deleteAll();
    }

    /**
     * Same precondition as updateFavorite: an unknown trailId makes load return null and the
     * isFavorite call throw.
     */
    public boolean isFavorite(String trailId) {
        return ((RunRecord) this.app.getTrailDao().load(trailId)).isFavorite();
    }

    public List<RunSummary> loadCategories() {
        return this.app.getLocationDao().loadAll();
    }

    public List<TrailActivityCategoryModel> loadTags() {
        return this.app.getTrailActivityCategoryDao().loadAll();
    }

    public void saveTag(TrailActivityCategoryModel tag) {
        this.app.getTrailActivityCategoryDao().insertOrReplace(tag);
    }

    public RunRecord getTrail(String trailId) {
        return app.getTrailDao().load(trailId);
    }

    public List<RunRecord> loadFavoriteTrails() {
        // Filters in the database through a query on the IsFavorite property with Boolean true,
        // rather than loading every trail.
        return this.app.getTrailDao().queryBuilder().where(TrailModelDao.Properties.IsFavorite.eq(Boolean.valueOf(true))).list();
    }

    public List<TrailActivityModel> loadWaypoints() {
        return this.app.getTrailActivityDao().loadAll();
    }

    public void runInTransaction(Runnable run) {
        this.app.runInTx(run);
    }

    /**
     * A trail saved again, as every sync does, keeps the favourite flag the user set on it.
     */
    public void saveTrail(RunRecord runData) {
        RunRecord stored = this.app.getTrailDao().load(runData.getSessionKey());
        if (stored != null && stored.isFavorite()) {
            runData.setFavorite(true);
        }
        this.app.getTrailDao().insertOrReplace(runData);
    }

    public TrailActivityModel getWaypoint(String waypointId) {
        return (TrailActivityModel) this.app.getTrailActivityDao().load(waypointId);
    }

    /**
     * Declared to throw Exception so anything from the session's callInTx reaches the caller.
     */
    public <T> T callInTransaction(Callable<T> call) throws Exception {
        return this.app.callInTx(call);
    }

    public TrailActivityCategoryModel getTag(String tagId) {
        return (TrailActivityCategoryModel) this.app.getTrailActivityCategoryDao().load(tagId);
    }

    public void saveMedia(TrailImageModel media) {
        this.app.getTrailImageDao().insertOrReplace(media);
    }

    public List<RunRecord> loadTrailsByLocation(String locationId) {
        return this.app.getTrailDao().queryBuilder().where(TrailModelDao.Properties.LocationId.eq(locationId)).list();
    }
}
