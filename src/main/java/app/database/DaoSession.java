/*
 * Builds one greenDAO session over a shared database. The constructor copies each DAO's
 * configuration from the map supplied by TrailsDaoMaster, gives each copy an identity scope of the
 * requested type, builds the thirteen DAOs on those copies and registers each under an entity
 * class. Callers then reach a DAO through the getters, and the session's inherited generic
 * operations send an object to the DAO registered for its class. Because the configurations are
 * cloned, a session's identity caches are its own and are not shared with other sessions opened on
 * the same master.
 */
package app.database;

import ch.pelsanix.trails.persistence.greendao.ContentBlockModelDao;
import ch.pelsanix.trails.persistence.greendao.ContentModelDao;
import ch.pelsanix.trails.persistence.greendao.ContentPageModelDao;
import ch.pelsanix.trails.persistence.greendao.LocationModelDao;
import ch.pelsanix.trails.persistence.greendao.ResponsibleModelDao;
import ch.pelsanix.trails.persistence.greendao.RunSessionModelDao;
import ch.pelsanix.trails.persistence.greendao.TrackModelDao;
import ch.pelsanix.trails.persistence.greendao.TrackSegmentModelDao;
import ch.pelsanix.trails.persistence.greendao.TrailActivityCategoryModelDao;
import ch.pelsanix.trails.persistence.greendao.TrailActivityIconModelDao;
import ch.pelsanix.trails.persistence.greendao.TrailActivityModelDao;
import ch.pelsanix.trails.persistence.greendao.TrailImageModelDao;
import ch.pelsanix.trails.persistence.greendao.TrailModelDao;

import app.content.ContentBlockModel;
import app.content.ContentModel;
import app.content.ContentPageModel;

import app.tracking.model.RunSessionModel;
import app.tracking.model.TrackModel;
import app.tracking.model.TrackSegmentModel;

import app.model.KeyValuePair;
import app.model.ResponsibleModel;
import app.model.RunRecord;
import app.model.RunSummary;
import app.model.TrailActivityCategoryModel;
import app.model.TrailActivityModel;
import app.model.TrailImageModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per DAO, each a clone owned by this session; the clone carries the
     * identity scope its DAO uses to cache loaded entities.
     */
    private final org.greenrobot.greendao.internal.DaoConfig contentBlockModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig contentModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig contentPageModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig runSessionModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackSegmentModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig locationModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig responsibleModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trailActivityCategoryModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trailActivityIconModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trailActivityModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trailImageModelDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trailModelDaoConfig;

    /**
     * Each is created once in the constructor and returned as the same instance by every getter
     * call for the session's lifetime.
     */
    private final ContentBlockModelDao contentBlockModelDao;
    private final ContentModelDao contentModelDao;
    private final ContentPageModelDao contentPageModelDao;
    private final RunSessionModelDao runSessionModelDao;
    private final TrackModelDao trackModelDao;
    private final TrackSegmentModelDao trackSegmentModelDao;
    private final LocationModelDao locationModelDao;
    private final ResponsibleModelDao responsibleModelDao;
    private final TrailActivityCategoryModelDao trailActivityCategoryModelDao;
    private final TrailActivityIconModelDao trailActivityIconModelDao;
    private final TrailActivityModelDao trailActivityModelDao;
    private final TrailImageModelDao trailImageModelDao;
    private final TrailModelDao trailModelDao;

    /**
     * The map must hold an entry for each of the thirteen DAO classes, as TrailsDaoMaster
     * registers them; a missing key makes map.get return null and the clone call throws
     * NullPointerException. type decides caching: with IdentityScopeType.Session, loading the same
     * key twice in this session returns the same cached object, while None keeps no cache.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> map) {
        super(db);


        // Each config is cloned from the master's template before its scope is initialised, so the
        // scope set up here belongs to this session only and the template stays unchanged for the
        // next newSession call.
        this.contentBlockModelDaoConfig = map.get(ContentBlockModelDao.class).clone();
        this.contentBlockModelDaoConfig.initIdentityScope(type);
        this.contentModelDaoConfig = map.get(ContentModelDao.class).clone();
        this.contentModelDaoConfig.initIdentityScope(type);
        this.contentPageModelDaoConfig = map.get(ContentPageModelDao.class).clone();
        this.contentPageModelDaoConfig.initIdentityScope(type);
        this.runSessionModelDaoConfig = map.get(RunSessionModelDao.class).clone();
        this.runSessionModelDaoConfig.initIdentityScope(type);
        this.trackModelDaoConfig = map.get(TrackModelDao.class).clone();
        this.trackModelDaoConfig.initIdentityScope(type);
        this.trackSegmentModelDaoConfig = map.get(TrackSegmentModelDao.class).clone();
        this.trackSegmentModelDaoConfig.initIdentityScope(type);
        this.locationModelDaoConfig = map.get(LocationModelDao.class).clone();
        this.locationModelDaoConfig.initIdentityScope(type);
        this.responsibleModelDaoConfig = map.get(ResponsibleModelDao.class).clone();
        this.responsibleModelDaoConfig.initIdentityScope(type);
        this.trailActivityCategoryModelDaoConfig = map.get(TrailActivityCategoryModelDao.class).clone();
        this.trailActivityCategoryModelDaoConfig.initIdentityScope(type);
        this.trailActivityIconModelDaoConfig = map.get(TrailActivityIconModelDao.class).clone();
        this.trailActivityIconModelDaoConfig.initIdentityScope(type);
        this.trailActivityModelDaoConfig = map.get(TrailActivityModelDao.class).clone();
        this.trailActivityModelDaoConfig.initIdentityScope(type);
        this.trailImageModelDaoConfig = map.get(TrailImageModelDao.class).clone();
        this.trailImageModelDaoConfig.initIdentityScope(type);
        this.trailModelDaoConfig = map.get(TrailModelDao.class).clone();
        this.trailModelDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because a greenDAO
        // DAO takes its identity scope from the config when it is constructed; passing this gives
        // each DAO its owning session.
        this.contentBlockModelDao = new ContentBlockModelDao(this.contentBlockModelDaoConfig, this);
        this.contentModelDao = new ContentModelDao(this.contentModelDaoConfig, this);
        this.contentPageModelDao = new ContentPageModelDao(this.contentPageModelDaoConfig, this);
        this.runSessionModelDao = new RunSessionModelDao(this.runSessionModelDaoConfig, this);
        this.trackModelDao = new TrackModelDao(this.trackModelDaoConfig, this);
        this.trackSegmentModelDao = new TrackSegmentModelDao(this.trackSegmentModelDaoConfig, this);
        this.locationModelDao = new LocationModelDao(this.locationModelDaoConfig, this);
        this.responsibleModelDao = new ResponsibleModelDao(this.responsibleModelDaoConfig, this);
        this.trailActivityCategoryModelDao = new TrailActivityCategoryModelDao(this.trailActivityCategoryModelDaoConfig, this);
        this.trailActivityIconModelDao = new TrailActivityIconModelDao(this.trailActivityIconModelDaoConfig, this);
        this.trailActivityModelDao = new TrailActivityModelDao(this.trailActivityModelDaoConfig, this);
        this.trailImageModelDao = new TrailImageModelDao(this.trailImageModelDaoConfig, this);
        this.trailModelDao = new TrailModelDao(this.trailModelDaoConfig, this);

        // registerDao records which DAO handles objects of a class; AbstractDaoSession consults
        // this table in generic calls such as insert, load or delete on an entity object, so those
        // calls fail for an object whose class is not registered here.
        this.registerDao(ContentBlockModel.class, this.contentBlockModelDao);
        this.registerDao(ContentModel.class, this.contentModelDao);
        this.registerDao(ContentPageModel.class, this.contentPageModelDao);
        this.registerDao(RunSessionModel.class, this.runSessionModelDao);
        this.registerDao(TrackModel.class, this.trackModelDao);
        this.registerDao(TrackSegmentModel.class, this.trackSegmentModelDao);
        this.registerDao(RunSummary.class, this.locationModelDao);
        this.registerDao(ResponsibleModel.class, this.responsibleModelDao);
        this.registerDao(TrailActivityCategoryModel.class, this.trailActivityCategoryModelDao);
        this.registerDao(KeyValuePair.class, this.trailActivityIconModelDao);
        this.registerDao(TrailActivityModel.class, this.trailActivityModelDao);
        this.registerDao(TrailImageModel.class, this.trailImageModelDao);
        this.registerDao(RunRecord.class, this.trailModelDao);
    }

    /**
     * Getters return the DAOs created in the constructor; they do no lookup and never return null
     * once construction has finished.
     */
    public ContentBlockModelDao getContentBlockDao() {
        return this.contentBlockModelDao;
    }

    public ContentModelDao getContentDao() {
        return this.contentModelDao;
    }

    public ContentPageModelDao getContentPageDao() {
        return this.contentPageModelDao;
    }

    public LocationModelDao getLocationDao() {
        return this.locationModelDao;
    }

    public ResponsibleModelDao getResponsibleDao() {
        return this.responsibleModelDao;
    }

    public RunSessionModelDao getRunSessionDao() {
        return this.runSessionModelDao;
    }

    public TrackModelDao getTrackDao() {
        return this.trackModelDao;
    }

    /**
     * Returns the same instance as getRunSessionDao, so both names share one DAO and one identity
     * scope.
     */
    public RunSessionModelDao getRunSessionModelDao() {
        return this.runSessionModelDao;
    }

    /**
     * Returns the same instance as getTrackDao.
     */
    public TrackModelDao getTrackModelDao() {
        return this.trackModelDao;
    }

    public TrackSegmentModelDao getTrackSegmentDao() {
        return this.trackSegmentModelDao;
    }

    public TrailActivityCategoryModelDao getTrailActivityCategoryDao() {
        return this.trailActivityCategoryModelDao;
    }

    public TrailActivityIconModelDao getTrailActivityIconDao() {
        return this.trailActivityIconModelDao;
    }

    public TrailActivityModelDao getTrailActivityDao() {
        return this.trailActivityModelDao;
    }

    public TrailImageModelDao getTrailImageDao() {
        return this.trailImageModelDao;
    }

    public TrailModelDao getTrailDao() {
        return this.trailModelDao;
    }
}
