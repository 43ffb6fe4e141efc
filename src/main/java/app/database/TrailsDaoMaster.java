/*
 * Owns the database handle and the schema of the app's thirteen entity tables. Constructing it
 * registers one DAO class per table, from which AbstractDaoMaster keeps a template config per DAO,
 * and newSession hands those templates to a fresh DaoSession. The static helpers create or drop
 * every table, and the nested open helpers call them when Android creates the database file or
 * finds an older schema version.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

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

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class TrailsDaoMaster extends AbstractDaoMaster {
    /**
     * Wraps the given framework database.
     */
    public TrailsDaoMaster(SQLiteDatabase db) {
        // StandardDatabase adapts the framework SQLiteDatabase to greenDAO's Database interface,
        // so both constructors share the registration below.
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    /**
     * Registers the DAO classes of all entities for schema version 4.
     */
    public TrailsDaoMaster(org.greenrobot.greendao.database.Database db) {
        // The same number 4 is passed to the open helper below; the helper's value is the one
        // Android compares with the file's stored version to choose onCreate or onUpgrade.
        super(db, 4);
        // registerDaoClass reads each DAO's table description into a config kept in daoConfigMap;
        // DaoSession's constructor looks up all thirteen classes, so a DAO left out of this list
        // makes session creation fail.
        this.registerDaoClass(ContentBlockModelDao.class);
        this.registerDaoClass(ContentModelDao.class);
        this.registerDaoClass(ContentPageModelDao.class);
        this.registerDaoClass(RunSessionModelDao.class);
        this.registerDaoClass(TrackModelDao.class);
        this.registerDaoClass(TrackSegmentModelDao.class);
        this.registerDaoClass(LocationModelDao.class);
        this.registerDaoClass(ResponsibleModelDao.class);
        this.registerDaoClass(TrailActivityCategoryModelDao.class);
        this.registerDaoClass(TrailActivityIconModelDao.class);
        this.registerDaoClass(TrailActivityModelDao.class);
        this.registerDaoClass(TrailImageModelDao.class);
        this.registerDaoClass(TrailModelDao.class);
    }

    /**
     * With ifNotExists false, greenDAO omits IF NOT EXISTS and a CREATE fails when its table
     * already exists; passing true tolerates existing tables.
     */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        ContentBlockModelDao.createTable(db, ifNotExists);
        ContentModelDao.createTable(db, ifNotExists);
        ContentPageModelDao.createTable(db, ifNotExists);
        RunSessionModelDao.createTable(db, ifNotExists);
        TrackModelDao.createTable(db, ifNotExists);
        TrackSegmentModelDao.createTable(db, ifNotExists);
        LocationModelDao.createTable(db, ifNotExists);
        ResponsibleModelDao.createTable(db, ifNotExists);
        TrailActivityCategoryModelDao.createTable(db, ifNotExists);
        TrailActivityIconModelDao.createTable(db, ifNotExists);
        TrailActivityModelDao.createTable(db, ifNotExists);
        TrailImageModelDao.createTable(db, ifNotExists);
        TrailModelDao.createTable(db, ifNotExists);
    }

    /**
     * ifExists true lets the drop skip tables that are missing instead of failing; every row in
     * the dropped tables is lost.
     */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        ContentBlockModelDao.dropTable(db, ifExists);
        ContentModelDao.dropTable(db, ifExists);
        ContentPageModelDao.dropTable(db, ifExists);
        RunSessionModelDao.dropTable(db, ifExists);
        TrackModelDao.dropTable(db, ifExists);
        TrackSegmentModelDao.dropTable(db, ifExists);
        LocationModelDao.dropTable(db, ifExists);
        ResponsibleModelDao.dropTable(db, ifExists);
        TrailActivityCategoryModelDao.dropTable(db, ifExists);
        TrailActivityIconModelDao.dropTable(db, ifExists);
        TrailActivityModelDao.dropTable(db, ifExists);
        TrailImageModelDao.dropTable(db, ifExists);
        TrailModelDao.dropTable(db, ifExists);
    }

    /**
     * Uses IdentityScopeType.Session; each call returns a new DaoSession with its own caches over
     * the same db.
     */
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    /**
     * For example, IdentityScopeType.None yields a session whose DAOs keep no cache, so each load
     * builds a new object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Creates all tables when the database is created.
     */
    public static abstract class CreateHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public CreateHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing 4 makes the open helper call onCreate for a new file and onUpgrade when the
            // file's stored version is lower.
            super(context, name, factory, 4);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version 4");
            // false is enough here because the file was just created, so no table can exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class UpgradeHelper extends CreateHelper {
        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping comes before recreating: an upgrade from version 3 to 4 discards every
            // stored row, and onCreate then builds empty version 4 tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
