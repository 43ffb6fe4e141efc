/*
 * Stores the segments of tracks in TRACK_SEGMENT_MODEL, one row per segment with a row id of
 * its own; TRACK_ID names the track and COUNT the segment's place in it.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.tracking.model.TrackSegmentModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TrackSegmentModel objects to a six-column table whose RECORD_ID key SQLite generates when
 * the entity's recordId is null. bindValues fills parameters 1 to 6 in ordinal order, and
 * readEntity builds or refreshes an entity from a cursor. After an insert, updateKeyAfterInsert
 * copies the new id into the entity. Unlike TrackModelDao and RunSessionModelDao, it keeps no
 * DaoSession and overrides no attachEntity, so segments get only the superclass attach step.
 * trackId is a plain NOT NULL integer; nothing here ties it to rows of another table.
 */
public class TrackSegmentModelDao extends AbstractDao<TrackSegmentModel, Long> {

    public static final String TABLENAME = "TRACK_SEGMENT_MODEL";

    public static class Properties {
        /**
         * A nullable Long, so a segment can exist in memory before SQLite assigns its key.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property TrackId = new Property(5, long.class, "trackId", false, "TRACK_ID");
    }

    public TrackSegmentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse a key, not even that of a deleted row holding the
        // largest id, which a plain INTEGER PRIMARY KEY may do. SQLite keeps the counter in its
        // sqlite_sequence table. LABEL is the only column other than the key that may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_SEGMENT_MODEL\" (" +
                "\"RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"LABEL\" TEXT ," + // 1: label
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"WEIGHT\" REAL NOT NULL ," + // 3: weight
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 4: timestamp
                "\"TRACK_ID\" INTEGER NOT NULL);"); // 5: trackId
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_SEGMENT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackSegmentModel entity) {
        // Resetting all bindings first keeps a null recordId or label as NULL instead of a value
        // left over from an earlier entity.
        stmt.clearBindings();

        // A null recordId leaves parameter 1 NULL, which makes SQLite generate the next
        // AUTOINCREMENT value.
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        // count, weight, timestamp and trackId are primitives and always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(3, entity.getCount());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getTimestamp());
        stmt.bindLong(6, entity.getTrackId());
    }

    /**
     * Mirror of the SQLiteStatement overload; the parameter order must stay the same in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackSegmentModel entity) {
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getTimestamp());
        stmt.bindLong(6, entity.getTrackId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when RECORD_ID is NULL, because getLong alone would report 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrackSegmentModel readEntity(Cursor cursor, int offset) {
        // Reads column n at offset+n; for example, with offset 0 the trackId comes from cursor
        // column 5.
        TrackSegmentModel entity = new TrackSegmentModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.getInt(offset + 2), // count
            cursor.getFloat(offset + 3), // weight
            cursor.getLong(offset + 4), // timestamp
            cursor.getLong(offset + 5)); // trackId
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrackSegmentModel entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
        entity.setTrackId(cursor.getLong(offset + 5));
    }

    /**
     * Stores the id SQLite produced in the entity and returns it. If the highest id ever handed
     * out is 7, even after that row was deleted, the next segment gets 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrackSegmentModel entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrackSegmentModel entity) {
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /**
     * False only for a segment whose recordId is still null, such as one never inserted.
     */
    @Override
    public boolean hasKey(TrackSegmentModel entity) {
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
