/*
 * Stores trail locations (RunSummary) in LOCATION_MODEL, keyed by the location id. RunSummary's
 * members keep the names ContentMapper calls; the columns say what they hold: title = id, sessionId,
 * activityType, startDate, endDate = name in en, de, fr, it, calories, averageSpeed, distance =
 * latitude, longitude, altitude of the centre, durationSeconds = number of trails.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.model.RunSummary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RunSummary to LOCATION_MODEL with a String key held in the title member. The fifteen
 * Property ordinals, the CREATE TABLE column order, the bind indices (ordinal + 1) and the
 * readEntity offsets follow one order, so each Java member lands in the column at its ordinal
 * regardless of its name.
 */
public class LocationModelDao extends AbstractDao<RunSummary, String> {

    public static final String TABLENAME = "LOCATION_MODEL";

    /**
     * The first argument is the position and the last is the actual column, so queries written
     * with these constants act on that column. For example, orderAsc(Properties.StepCount) sorts
     * by SORT_ORDER, and Properties.Calories.between(a, b) filters on LATITUDE.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", true, "ID");
        public final static Property ActivityType = new Property(1, String.class, "activityType", false, "NAME_DE");
        public final static Property StartDate = new Property(2, String.class, "startDate", false, "NAME_FR");
        public final static Property EndDate = new Property(3, String.class, "endDate", false, "NAME_IT");
        public final static Property SessionId = new Property(4, String.class, "sessionId", false, "NAME_EN");
        public final static Property StepCount = new Property(5, int.class, "stepCount", false, "SORT_ORDER");
        public final static Property PackageName = new Property(6, String.class, "packageName", false, "COPYRIGHT");
        public final static Property Calories = new Property(7, double.class, "calories", false, "LATITUDE");
        public final static Property AverageSpeed = new Property(8, double.class, "averageSpeed", false, "LONGITUDE");
        public final static Property Distance = new Property(9, double.class, "distance", false, "ALTITUDE");
        public final static Property DurationSeconds = new Property(10, int.class, "durationSeconds", false, "TRAIL_COUNT");
        public final static Property Notes = new Property(11, String.class, "notes", false, "NOTES");
        public final static Property Rating = new Property(12, int.class, "rating", false, "RADIUS");
        public final static Property DeviceId = new Property(13, String.class, "deviceId", false, "STATUS");
        public final static Property Version = new Property(14, int.class, "version", false, "VERSION");
    }

    public LocationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Besides ID, which the caller must supply, the seven numeric columns are NOT NULL and are
        // bound from primitives, so they always hold a value. The seven other TEXT columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: title
                "\"NAME_DE\" TEXT ," + // 1: activityType
                "\"NAME_FR\" TEXT ," + // 2: startDate
                "\"NAME_IT\" TEXT ," + // 3: endDate
                "\"NAME_EN\" TEXT ," + // 4: sessionId
                "\"SORT_ORDER\" INTEGER NOT NULL ," + // 5: stepCount
                "\"COPYRIGHT\" TEXT ," + // 6: packageName
                "\"LATITUDE\" REAL NOT NULL ," + // 7: calories
                "\"LONGITUDE\" REAL NOT NULL ," + // 8: averageSpeed
                "\"ALTITUDE\" REAL NOT NULL ," + // 9: distance
                "\"TRAIL_COUNT\" INTEGER NOT NULL ," + // 10: durationSeconds
                "\"NOTES\" TEXT ," + // 11: notes
                "\"RADIUS\" INTEGER NOT NULL ," + // 12: rating
                "\"STATUS\" TEXT ," + // 13: deviceId
                "\"VERSION\" INTEGER NOT NULL);"); // 14: version
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds in ordinal order with index = ordinal + 1; for example calories has ordinal 7 and goes
     * to index 8, which is the LATITUDE column. Primitive members are always bound, and String
     * members only when non-null.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RunSummary entity) {
        // The statement may be reused for the next entity. Clearing it makes every skipped null
        // string bind as NULL instead of the previous row's text.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String activityType = entity.getActivityType();
        if (activityType != null) {
            stmt.bindString(2, activityType);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
        stmt.bindLong(6, entity.getStepCount());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(7, packageName);
        }
        // The three doubles use bindDouble into the REAL columns at indices 8 to 10, so fractional
        // coordinates keep their fraction.
        stmt.bindDouble(8, entity.getCalories());
        stmt.bindDouble(9, entity.getAverageSpeed());
        stmt.bindDouble(10, entity.getDistance());
        // int members go through bindLong, which widens them without loss; the same holds for
        // indices 6, 13 and 15.
        stmt.bindLong(11, entity.getDurationSeconds());

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(12, notes);
        }
        stmt.bindLong(13, entity.getRating());

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(14, deviceId);
        }
        stmt.bindLong(15, entity.getVersion());
    }

    /**
     * Same fifteen bindings for greenDAO's DatabaseStatement; a change to one overload must be
     * made in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RunSummary entity) {
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String activityType = entity.getActivityType();
        if (activityType != null) {
            stmt.bindString(2, activityType);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
        stmt.bindLong(6, entity.getStepCount());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(7, packageName);
        }
        stmt.bindDouble(8, entity.getCalories());
        stmt.bindDouble(9, entity.getAverageSpeed());
        stmt.bindDouble(10, entity.getDistance());
        stmt.bindLong(11, entity.getDurationSeconds());

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(12, notes);
        }
        stmt.bindLong(13, entity.getRating());

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(14, deviceId);
        }
        stmt.bindLong(15, entity.getVersion());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at offset + 0, which the entity keeps as title.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RunSummary readEntity(Cursor cursor, int offset) {
        // Rebuilds the entity in constructor order, which is ordinal order. Text columns are
        // null-checked, and the NOT NULL numeric columns are read directly with getInt or
        // getDouble; for example offset + 7, the LATITUDE column, becomes calories.
        RunSummary entity = new RunSummary(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activityType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sessionId
            cursor.getInt(offset + 5), // stepCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // packageName
            cursor.getDouble(offset + 7), // calories
            cursor.getDouble(offset + 8), // averageSpeed
            cursor.getDouble(offset + 9), // distance
            cursor.getInt(offset + 10), // durationSeconds
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // notes
            cursor.getInt(offset + 12), // rating
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceId
            cursor.getInt(offset + 14)); // version
        return entity;
    }

    /**
     * Reading into an existing object is not supported; load a new RunSummary instead.
     */
    @Override
    public void readEntity(Cursor cursor, RunSummary entity, int offset) {
        throw new UnsupportedOperationException("RunSummary has no setters; load it again instead");
    }

    /**
     * The key is the caller-set ID text, so rowId is ignored and title is returned as it is.
     */
    @Override
    protected final String updateKeyAfterInsert(RunSummary entity, long rowId) {
        return entity.getTitle();
    }

    /**
     * Accepts a null entity and returns null for it.
     */
    @Override
    public String getKey(RunSummary entity) {
        if (entity != null) {
            return entity.getTitle();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true once title, which holds the key, is set.
     */
    @Override
    public boolean hasKey(RunSummary entity) {
        return entity.getTitle() != null;
    }

    /**
     * Allows update() to rewrite a location by its ID text.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
