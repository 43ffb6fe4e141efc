/*
 * Stores run sessions in RUN_SESSION_MODEL, keyed by the session id. Each row links to its
 * TrackModel through TRACK_ID; the session is attached to the DaoSession when loaded, so getTrack can
 * resolve it. The favorite flag sits in H_PLUS_SHARED, the column schema 3 added.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.tracking.model.RunSessionModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RunSessionModel objects to and from a fourteen-column SQLite table through greenDAO's
 * AbstractDao, which calls the methods here. createTable and dropTable manage the schema, the two
 * bindValues overloads write an entity into an insert or update statement, and the readEntity
 * overloads build or refresh an entity from a cursor row. Each Properties ordinal, each
 * createTable column and each bind index minus one refer to the same column, so all four lists
 * must change together. The key is the primitive sessionId, which the caller sets rather than
 * SQLite generating it. attachEntity hands each attached entity the DaoSession kept in daoSession.
 */
public class RunSessionModelDao extends AbstractDao<RunSessionModel, Long> {

    /**
     * The same table name is written literally into the SQL of createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "RUN_SESSION_MODEL";

    /**
     * Kept so attachEntity can pass the session to each entity; the superclass constructor
     * receives the same object.
     */
    private final DaoSession daoSession;

    /**
     * Each Property takes an ordinal, the Java type, the entity property name, whether it is the
     * primary key, and the column name. The ordinal is the column's position in createTable and
     * the cursor offset that readEntity adds to its base offset.
     */
    public static class Properties {
        public final static Property SessionId = new Property(0, long.class, "sessionId", true, "SESSION_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property TrackId = new Property(2, long.class, "trackId", false, "TRACK_ID");
        public final static Property Kind = new Property(3, int.class, "kind", false, "KIND");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property PauseTime = new Property(6, long.class, "pauseTime", false, "PAUSE_TIME");
        public final static Property Laps = new Property(7, int.class, "laps", false, "LAPS");
        public final static Property Distance = new Property(8, float.class, "distance", false, "DISTANCE");
        public final static Property Speed = new Property(9, float.class, "speed", false, "SPEED");
        public final static Property HeartRate = new Property(10, int.class, "heartRate", false, "HEART_RATE");
        public final static Property Synced = new Property(11, boolean.class, "synced", false, "SYNCED");
        /**
         * The entity property is favorite but the column is H_PLUS_SHARED. Queries built from this
         * Property use the right column, while raw SQL must name H_PLUS_SHARED.
         */
        public final static Property HPlusShared = new Property(12, boolean.class, "favorite", false, "H_PLUS_SHARED");
        public final static Property Pace = new Property(13, float.class, "pace", false, "PACE");
    }

    public RunSessionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
     * if the table is already there. When it is false, running it against an existing table makes
     * execSQL throw.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SESSION_ID is an INTEGER PRIMARY KEY, so in SQLite it is the row id itself. NAME is the
        // only column that accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RUN_SESSION_MODEL\" (" +
                "\"SESSION_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: sessionId
                "\"NAME\" TEXT ," + // 1: name
                "\"TRACK_ID\" INTEGER NOT NULL ," + // 2: trackId
                "\"KIND\" INTEGER NOT NULL ," + // 3: kind
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"PAUSE_TIME\" INTEGER NOT NULL ," + // 6: pauseTime
                "\"LAPS\" INTEGER NOT NULL ," + // 7: laps
                "\"DISTANCE\" REAL NOT NULL ," + // 8: distance
                "\"SPEED\" REAL NOT NULL ," + // 9: speed
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 10: heartRate
                "\"SYNCED\" INTEGER NOT NULL ," + // 11: synced
                "\"H_PLUS_SHARED\" INTEGER NOT NULL ," + // 12: favorite
                "\"PACE\" REAL NOT NULL);"); // 13: pace
    }

    /**
     * With ifExists false, dropping a table that is not there throws instead of being ignored.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUN_SESSION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RunSessionModel entity) {
        // clearBindings resets every parameter to NULL. A column skipped below, such as a null
        // name, is then stored as NULL instead of keeping the value bound for the previous entity
        // when the statement is reused.
        stmt.clearBindings();
        // Parameter indexes are 1-based: parameter n+1 fills the column with ordinal n, so
        // sessionId (ordinal 0) goes to parameter 1.
        stmt.bindLong(1, entity.getSessionId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTrackId());
        stmt.bindLong(4, entity.getKind());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getPauseTime());
        stmt.bindLong(8, entity.getLaps());
        stmt.bindDouble(9, entity.getDistance());
        stmt.bindDouble(10, entity.getSpeed());
        stmt.bindLong(11, entity.getHeartRate());
        // Booleans are stored as 1 or 0; readEntity reads any nonzero value back as true.
        stmt.bindLong(12, entity.getSynced() ? 1L : 0L);
        // Parameter 13 is ordinal 12, the H_PLUS_SHARED column, filled from the favorite flag.
        stmt.bindLong(13, entity.getFavorite() ? 1L : 0L);
        stmt.bindDouble(14, entity.getPace());
    }

    /**
     * Same binding as the SQLiteStatement overload, applied through greenDAO's database
     * abstraction. The two must stay identical, or a row's contents would depend on which
     * statement type the DAO happens to use.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RunSessionModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSessionId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTrackId());
        stmt.bindLong(4, entity.getKind());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getPauseTime());
        stmt.bindLong(8, entity.getLaps());
        stmt.bindDouble(9, entity.getDistance());
        stmt.bindDouble(10, entity.getSpeed());
        stmt.bindLong(11, entity.getHeartRate());
        stmt.bindLong(12, entity.getSynced() ? 1L : 0L);
        stmt.bindLong(13, entity.getFavorite() ? 1L : 0L);
        stmt.bindDouble(14, entity.getPace());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // SESSION_ID is NOT NULL, so the key is read as a long with no null check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public RunSessionModel readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, and column n is read at
        // offset+n. For example, with offset 5, NAME comes from cursor column 6 and PACE from
        // column 18. Only NAME is checked for NULL; the flags at offset+11 and offset+12 become
        // true for any nonzero value.
        RunSessionModel entity = new RunSessionModel(
            cursor.getLong(offset + 0), // sessionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // trackId
            cursor.getInt(offset + 3), // kind
            cursor.getLong(offset + 4), // startTime
            cursor.getLong(offset + 5), // endTime
            cursor.getLong(offset + 6), // pauseTime
            cursor.getInt(offset + 7), // laps
            cursor.getFloat(offset + 8), // distance
            cursor.getFloat(offset + 9), // speed
            cursor.getInt(offset + 10), // heartRate
            cursor.getShort(offset + 11) != 0, // synced
            cursor.getShort(offset + 12) != 0, // favorite
            cursor.getFloat(offset + 13)); // pace
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RunSessionModel entity, int offset) {
        // Overwrites every field of an existing instance, using the same column mapping as the
        // constructor call above.
        entity.setSessionId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrackId(cursor.getLong(offset + 2));
        entity.setKind(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setPauseTime(cursor.getLong(offset + 6));
        entity.setLaps(cursor.getInt(offset + 7));
        entity.setDistance(cursor.getFloat(offset + 8));
        entity.setSpeed(cursor.getFloat(offset + 9));
        entity.setHeartRate(cursor.getInt(offset + 10));
        entity.setSynced(cursor.getShort(offset + 11) != 0);
        entity.setFavorite(cursor.getShort(offset + 12) != 0);
        entity.setPace(cursor.getFloat(offset + 13));
    }

    /**
     * The inserted row id is ignored and the caller's sessionId is returned. Because SESSION_ID is
     * an INTEGER PRIMARY KEY, SQLite uses that bound value as the row id, so the two agree.
     */
    @Override
    protected final Long updateKeyAfterInsert(RunSessionModel entity, long rowId) {
        return entity.getSessionId();
    }

    @Override
    public Long getKey(RunSessionModel entity) {
        if (entity != null) {
            return entity.getSessionId();
        } else {
            return null;
        }
    }

    /**
     * Always true because sessionId is a primitive long. An entity whose id was never set still
     * counts as keyed, with id 0, so inserting two such entities collides on the primary key.
     */
    @Override
    public boolean hasKey(RunSessionModel entity) {
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Runs the superclass attach step first, then hands the entity the DaoSession stored at
     * construction.
     */
    @Override
    protected final void attachEntity(RunSessionModel entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }
}
