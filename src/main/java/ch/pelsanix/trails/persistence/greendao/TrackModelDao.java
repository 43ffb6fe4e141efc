/*
 * Stores the track header of each run session in TRACK_MODEL, keyed by START_TIME, which
 * RunSessionModel holds as its trackId.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.tracking.model.TrackModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TrackModel objects to a four-column table whose key is the nullable Long startTime. It uses
 * the same greenDAO hooks as the other DAOs here: bindValues fills a statement, readEntity builds
 * or refreshes an entity, and the key methods tell AbstractDao whether a key exists and which key
 * an insert produced. When startTime is null at insert, SQLite chooses the row id and
 * updateKeyAfterInsert copies it back into the entity. attachEntity passes the stored DaoSession
 * to each attached entity.
 */
public class TrackModelDao extends AbstractDao<TrackModel, Long> {

    public static final String TABLENAME = "TRACK_MODEL";

    private final DaoSession daoSession;

    public static class Properties {
        /**
         * Declared as Long rather than long, so the key can be absent until an insert assigns one.
         */
        public final static Property StartTime = new Property(0, Long.class, "startTime", true, "START_TIME");
        public final static Property EndTime = new Property(1, Long.class, "endTime", false, "END_TIME");
        public final static Property Altitude = new Property(2, float.class, "altitude", false, "ALTITUDE");
        public final static Property Speed = new Property(3, float.class, "speed", false, "SPEED");
    }

    public TrackModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // START_TIME is an INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes SQLite
        // pick the row id. END_TIME may be NULL too, while ALTITUDE and SPEED may not.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_MODEL\" (" +
                "\"START_TIME\" INTEGER PRIMARY KEY ," + // 0: startTime
                "\"END_TIME\" INTEGER ," + // 1: endTime
                "\"ALTITUDE\" REAL NOT NULL ," + // 2: altitude
                "\"SPEED\" REAL NOT NULL);"); // 3: speed
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackModel entity) {
        // clearBindings leaves parameters 1 and 2 NULL whenever the matching Long is null.
        stmt.clearBindings();

        // A null startTime stays unbound, and that NULL is what lets SQLite generate the key.
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(1, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(2, endTime);
        }
        stmt.bindDouble(3, entity.getAltitude());
        stmt.bindDouble(4, entity.getSpeed());
    }

    /**
     * Must bind exactly as the SQLiteStatement overload above does.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackModel entity) {
        stmt.clearBindings();

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(1, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(2, endTime);
        }
        stmt.bindDouble(3, entity.getAltitude());
        stmt.bindDouble(4, entity.getSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column rather than 0, since getLong would yield 0 for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrackModel readEntity(Cursor cursor, int offset) {
        TrackModel entity = new TrackModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // startTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // endTime
            cursor.getFloat(offset + 2), // altitude
            cursor.getFloat(offset + 3)); // speed
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrackModel entity, int offset) {
        entity.setStartTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAltitude(cursor.getFloat(offset + 2));
        entity.setSpeed(cursor.getFloat(offset + 3));
    }

    /**
     * Writes the generated row id back into startTime and returns it. For example, a track
     * inserted with startTime null into a table whose largest key is 41 comes back with startTime
     * 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrackModel entity, long rowId) {
        entity.setStartTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrackModel entity) {
        if (entity != null) {
            return entity.getStartTime();
        } else {
            return null;
        }
    }

    /**
     * False only while startTime is null, which tells AbstractDao the entity has no key yet.
     */
    @Override
    public boolean hasKey(TrackModel entity) {
        return entity.getStartTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The superclass attach runs first, then the entity receives the DaoSession kept at
     * construction.
     */
    @Override
    protected final void attachEntity(TrackModel entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }
}
