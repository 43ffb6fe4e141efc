/*
 * Stores RunRecord objects in the TRAIL_MODEL SQLite table through greenDAO, keyed by the string
 * from getSessionKey. createTable and dropTable manage the schema. The two bindValues overloads
 * write an entity's 45 values into insert or update statements by position, and readEntity
 * rebuilds a RunRecord from a cursor row in the same column order. Values are matched only by
 * position, so the Properties ordinals, the column order in createTable, the bind indexes (ordinal
 * plus one) and the argument order in readEntity must all stay aligned. The photo id list is the
 * only value that passes through StringListConverter, both on the way in and on the way out.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;

import java.util.List;

import app.model.RunRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import converter.StringListConverter;

/**
 * Typed with RunRecord as the entity and String as the key, so each row's key comes from the
 * entity itself rather than from SQLite's numeric rowid.
 */
public class TrailModelDao extends AbstractDao<RunRecord, String> {

    /**
     * The same name is also written out inside the SQL strings of createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "TRAIL_MODEL";

    /**
     * One converter per DAO instance, shared by both bindValues overloads and readEntity, turns
     * the photo id list into one TEXT value and back again.
     */
    private final StringListConverter listConverter = new StringListConverter();

    /**
     * Column metadata used for queries. Each Property gives its ordinal, Java type, property name,
     * primary-key flag and column name. The ordinal equals the column's position in createTable
     * and its offset in readEntity, and the bind index in bindValues is that ordinal plus one.
     */
    public static class Properties {
        /**
         * The only primary-key property. It is a String to match the DAO's key type, and it names
         * the ID column that getKey, readKey and hasKey work with.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property LocationId = new Property(1, String.class, "locationId", false, "LOCATION_ID");
        public final static Property ResponsibleId = new Property(2, String.class, "responsibleId", false, "RESPONSIBLE_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0, and read back as true for
         * any non-zero value; PUBLISHED, CLOSED and IS_FAVORITE all follow this rule.
         */
        public final static Property Published = new Property(4, boolean.class, "published", false, "PUBLISHED");
        public final static Property NameDe = new Property(5, String.class, "nameDe", false, "NAME_DE");
        public final static Property NameFr = new Property(6, String.class, "nameFr", false, "NAME_FR");
        public final static Property NameIt = new Property(7, String.class, "nameIt", false, "NAME_IT");
        public final static Property NameEn = new Property(8, String.class, "nameEn", false, "NAME_EN");
        public final static Property DescriptionDe = new Property(9, String.class, "descriptionDe", false, "DESCRIPTION_DE");
        public final static Property DescriptionFr = new Property(10, String.class, "descriptionFr", false, "DESCRIPTION_FR");
        public final static Property DescriptionIt = new Property(11, String.class, "descriptionIt", false, "DESCRIPTION_IT");
        public final static Property DescriptionEn = new Property(12, String.class, "descriptionEn", false, "DESCRIPTION_EN");
        /**
         * Double properties map to REAL NOT NULL columns, so these values are never NULL in the
         * table and always come back as a number.
         */
        public final static Property StartLat = new Property(13, double.class, "startLat", false, "START_LAT");
        public final static Property StartLng = new Property(14, double.class, "startLng", false, "START_LNG");
        public final static Property StartAddressDe = new Property(15, String.class, "startAddressDe", false, "START_ADDRESS_DE");
        public final static Property StartAddressFr = new Property(16, String.class, "startAddressFr", false, "START_ADDRESS_FR");
        public final static Property StartAddressIt = new Property(17, String.class, "startAddressIt", false, "START_ADDRESS_IT");
        public final static Property StartAddressEn = new Property(18, String.class, "startAddressEn", false, "START_ADDRESS_EN");
        public final static Property FinishLat = new Property(19, double.class, "finishLat", false, "FINISH_LAT");
        public final static Property FinishLng = new Property(20, double.class, "finishLng", false, "FINISH_LNG");
        public final static Property FinishAddressDe = new Property(21, String.class, "finishAddressDe", false, "FINISH_ADDRESS_DE");
        public final static Property FinishAddressFr = new Property(22, String.class, "finishAddressFr", false, "FINISH_ADDRESS_FR");
        public final static Property FinishAddressIt = new Property(23, String.class, "finishAddressIt", false, "FINISH_ADDRESS_IT");
        public final static Property FinishAddressEn = new Property(24, String.class, "finishAddressEn", false, "FINISH_ADDRESS_EN");
        /**
         * Int properties map to INTEGER NOT NULL columns and are read with getInt in readEntity.
         */
        public final static Property Distance = new Property(25, int.class, "distance", false, "DISTANCE");
        public final static Property Climb = new Property(26, int.class, "climb", false, "CLIMB");
        public final static Property Descent = new Property(27, int.class, "descent", false, "DESCENT");
        public final static Property RunCount = new Property(28, int.class, "runCount", false, "RUN_COUNT");
        public final static Property Closed = new Property(29, boolean.class, "closed", false, "CLOSED");
        public final static Property CloseReasonDe = new Property(30, String.class, "closeReasonDe", false, "CLOSE_REASON_DE");
        public final static Property CloseReasonFr = new Property(31, String.class, "closeReasonFr", false, "CLOSE_REASON_FR");
        public final static Property CloseReasonIt = new Property(32, String.class, "closeReasonIt", false, "CLOSE_REASON_IT");
        public final static Property CloseReasonEn = new Property(33, String.class, "closeReasonEn", false, "CLOSE_REASON_EN");
        public final static Property Modified = new Property(34, String.class, "modified", false, "MODIFIED");
        public final static Property Created = new Property(35, String.class, "created", false, "CREATED");
        public final static Property WayPoints = new Property(36, String.class, "wayPoints", false, "WAY_POINTS");
        public final static Property GpxFile = new Property(37, String.class, "gpxFile", false, "GPX_FILE");
        public final static Property IsFavorite = new Property(38, boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property TechnicalDistance = new Property(39, int.class, "technicalDistance", false, "TECHNICAL_DISTANCE");
        /**
         * Declared as String because the column is TEXT, while the entity side is a List<String>
         * that goes through listConverter.
         */
        public final static Property ActivityIds = new Property(40, String.class, "activityIds", false, "ACTIVITY_IDS");
        public final static Property SpecialDe = new Property(41, String.class, "specialDe", false, "SPECIAL_DE");
        public final static Property SpecialFr = new Property(42, String.class, "specialFr", false, "SPECIAL_FR");
        public final static Property SpecialIt = new Property(43, String.class, "specialIt", false, "SPECIAL_IT");
        public final static Property SpecialEn = new Property(44, String.class, "specialEn", false, "SPECIAL_EN");
    }

    /**
     * The session is passed to AbstractDao; apart from that, the only state this DAO holds is
     * listConverter.
     */
    public TrailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the columns in ordinal order. With ifNotExists true, the call can run on a database
     * that already has the table without raising an error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID and the numeric or boolean columns are NOT NULL, and every other TEXT column
        // accepts NULL, which is how null strings from the entity are stored. An insert with a
        // null session key leaves ID unbound, so it breaks the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIL_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LOCATION_ID\" TEXT," + // 1: locationId
                "\"RESPONSIBLE_ID\" TEXT," + // 2: responsibleId
                "\"TYPE\" TEXT," + // 3: type
                "\"PUBLISHED\" INTEGER NOT NULL ," + // 4: published
                "\"NAME_DE\" TEXT," + // 5: nameDe
                "\"NAME_FR\" TEXT," + // 6: nameFr
                "\"NAME_IT\" TEXT," + // 7: nameIt
                "\"NAME_EN\" TEXT," + // 8: nameEn
                "\"DESCRIPTION_DE\" TEXT," + // 9: descriptionDe
                "\"DESCRIPTION_FR\" TEXT," + // 10: descriptionFr
                "\"DESCRIPTION_IT\" TEXT," + // 11: descriptionIt
                "\"DESCRIPTION_EN\" TEXT," + // 12: descriptionEn
                "\"START_LAT\" REAL NOT NULL ," + // 13: startLat
                "\"START_LNG\" REAL NOT NULL ," + // 14: startLng
                "\"START_ADDRESS_DE\" TEXT," + // 15: startAddressDe
                "\"START_ADDRESS_FR\" TEXT," + // 16: startAddressFr
                "\"START_ADDRESS_IT\" TEXT," + // 17: startAddressIt
                "\"START_ADDRESS_EN\" TEXT," + // 18: startAddressEn
                "\"FINISH_LAT\" REAL NOT NULL ," + // 19: finishLat
                "\"FINISH_LNG\" REAL NOT NULL ," + // 20: finishLng
                "\"FINISH_ADDRESS_DE\" TEXT," + // 21: finishAddressDe
                "\"FINISH_ADDRESS_FR\" TEXT," + // 22: finishAddressFr
                "\"FINISH_ADDRESS_IT\" TEXT," + // 23: finishAddressIt
                "\"FINISH_ADDRESS_EN\" TEXT," + // 24: finishAddressEn
                "\"DISTANCE\" INTEGER NOT NULL ," + // 25: distance
                "\"CLIMB\" INTEGER NOT NULL ," + // 26: climb
                "\"DESCENT\" INTEGER NOT NULL ," + // 27: descent
                "\"RUN_COUNT\" INTEGER NOT NULL ," + // 28: runCount
                "\"CLOSED\" INTEGER NOT NULL ," + // 29: closed
                "\"CLOSE_REASON_DE\" TEXT," + // 30: closeReasonDe
                "\"CLOSE_REASON_FR\" TEXT," + // 31: closeReasonFr
                "\"CLOSE_REASON_IT\" TEXT," + // 32: closeReasonIt
                "\"CLOSE_REASON_EN\" TEXT," + // 33: closeReasonEn
                "\"MODIFIED\" TEXT," + // 34: modified
                "\"CREATED\" TEXT," + // 35: created
                "\"WAY_POINTS\" TEXT," + // 36: wayPoints
                "\"GPX_FILE\" TEXT," + // 37: gpxFile
                "\"IS_FAVORITE\" INTEGER NOT NULL ," + // 38: isFavorite
                "\"TECHNICAL_DISTANCE\" INTEGER NOT NULL ," + // 39: technicalDistance
                "\"ACTIVITY_IDS\" TEXT," + // 40: activityIds
                "\"SPECIAL_DE\" TEXT," + // 41: specialDe
                "\"SPECIAL_FR\" TEXT," + // 42: specialFr
                "\"SPECIAL_IT\" TEXT," + // 43: specialIt
                "\"SPECIAL_EN\" TEXT);"); // 44: specialEn
    }

    /**
     * Removes the table together with all its rows. With ifExists true, the call does nothing on a
     * database that lacks the table instead of raising an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIL_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity when greenDAO has a plain Android
     * SQLiteStatement. Bind indexes are 1-based: ordinal 0 (ID) binds at 1, and ordinal 44
     * (SPECIAL_EN) binds at 45.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RunRecord entity) {
        // Statements are reused across entities, so old bindings are cleared first. A null field
        // is then simply skipped and its column gets NULL, not the value bound for the previous
        // entity.
        stmt.clearBindings();

        // The session key fills the ID primary-key column; when it is null, nothing is bound at
        // index 1.
        String id = entity.getSessionKey();
        if (id != null) {
            stmt.bindString(1, id);
        }

        // getUserName fills LOCATION_ID and getStartTime fills RESPONSIBLE_ID; the local variable
        // names follow the column, not the getter.
        String locationId = entity.getUserName();
        if (locationId != null) {
            stmt.bindString(2, locationId);
        }

        String responsibleId = entity.getStartTime();
        if (responsibleId != null) {
            stmt.bindString(3, responsibleId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        // The flag is encoded as 1L for true and 0L for false in an INTEGER NOT NULL column.
        stmt.bindLong(5, entity.isActive() ? 1L : 0L);

        // Indexes 6 to 13 take eight nullable strings, from label through serial number, into
        // NAME_DE..NAME_EN and then DESCRIPTION_DE..DESCRIPTION_EN, in that order.
        String nameDe = entity.getLabel();
        if (nameDe != null) {
            stmt.bindString(6, nameDe);
        }

        String nameFr = entity.getDescription();
        if (nameFr != null) {
            stmt.bindString(7, nameFr);
        }

        String nameIt = entity.getSummary();
        if (nameIt != null) {
            stmt.bindString(8, nameIt);
        }

        String nameEn = entity.getCategory();
        if (nameEn != null) {
            stmt.bindString(9, nameEn);
        }

        String descriptionDe = entity.getBrand();
        if (descriptionDe != null) {
            stmt.bindString(10, descriptionDe);
        }

        String descriptionFr = entity.getModel();
        if (descriptionFr != null) {
            stmt.bindString(11, descriptionFr);
        }

        String descriptionIt = entity.getManufacturer();
        if (descriptionIt != null) {
            stmt.bindString(12, descriptionIt);
        }

        String descriptionEn = entity.getSerialNumber();
        if (descriptionEn != null) {
            stmt.bindString(13, descriptionEn);
        }
        // Bound without a null check, matching the NOT NULL REAL columns START_LAT and START_LNG
        // at indexes 14 and 15.
        stmt.bindDouble(14, entity.getLatitude());
        stmt.bindDouble(15, entity.getLongitude());

        // Indexes 16 to 19 fill START_ADDRESS_DE..EN, in order, from end place, route, heart rate
        // average and city.
        String startAddressDe = entity.getEndPlace();
        if (startAddressDe != null) {
            stmt.bindString(16, startAddressDe);
        }

        String startAddressFr = entity.getRoute();
        if (startAddressFr != null) {
            stmt.bindString(17, startAddressFr);
        }

        String startAddressIt = entity.getHeartRateAverage();
        if (startAddressIt != null) {
            stmt.bindString(18, startAddressIt);
        }

        String startAddressEn = entity.getCity();
        if (startAddressEn != null) {
            stmt.bindString(19, startAddressEn);
        }
        // Elevation gain and loss go into FINISH_LAT and FINISH_LNG at indexes 20 and 21, and come
        // back through cursor positions 19 and 20 in readEntity.
        stmt.bindDouble(20, entity.getElevationGain());
        stmt.bindDouble(21, entity.getElevationLoss());

        // Indexes 22 to 25 fill FINISH_ADDRESS_DE..EN, in order, from weather, surface, terrain
        // and track name.
        String finishAddressDe = entity.getWeather();
        if (finishAddressDe != null) {
            stmt.bindString(22, finishAddressDe);
        }

        String finishAddressFr = entity.getSurface();
        if (finishAddressFr != null) {
            stmt.bindString(23, finishAddressFr);
        }

        String finishAddressIt = entity.getTerrain();
        if (finishAddressIt != null) {
            stmt.bindString(24, finishAddressIt);
        }

        String finishAddressEn = entity.getTrackName();
        if (finishAddressEn != null) {
            stmt.bindString(25, finishAddressEn);
        }
        // Laps, splits, pauses and steps fill DISTANCE, CLIMB, DESCENT and RUN_COUNT at indexes 26
        // to 29. They are bound as longs, while readEntity reads them back with getInt.
        stmt.bindLong(26, entity.getLaps());
        stmt.bindLong(27, entity.getSplits());
        stmt.bindLong(28, entity.getPauses());
        stmt.bindLong(29, entity.getSteps());
        // isPaused is stored in the CLOSED column as 1 or 0.
        stmt.bindLong(30, entity.isPaused() ? 1L : 0L);

        // Indexes 31 to 38 carry eight nullable strings into CLOSE_REASON_DE..EN, MODIFIED,
        // CREATED, WAY_POINTS and GPX_FILE, in that order.
        String red = entity.getPhotoUrl();
        if (red != null) {
            stmt.bindString(31, red);
        }

        String closeReasonFr = entity.getVideoUrl();
        if (closeReasonFr != null) {
            stmt.bindString(32, closeReasonFr);
        }

        String closeReasonIt = entity.getNotesText();
        if (closeReasonIt != null) {
            stmt.bindString(33, closeReasonIt);
        }

        String closeReasonEn = entity.getShareUrl();
        if (closeReasonEn != null) {
            stmt.bindString(34, closeReasonEn);
        }

        String purple = entity.getMapImageUrl();
        if (purple != null) {
            stmt.bindString(35, purple);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(36, tag);
        }

        String notes = entity.getFeeling2();
        if (notes != null) {
            stmt.bindString(37, notes);
        }

        String start_time = entity.getComment();
        if (start_time != null) {
            stmt.bindString(38, start_time);
        }
        // isFavorite fills IS_FAVORITE at index 39 (ordinal 38), and getSourceApp fills
        // TECHNICAL_DISTANCE at index 40.
        stmt.bindLong(39, entity.isFavorite() ? 1L : 0L);
        stmt.bindLong(40, entity.getSourceApp());

        // A null list leaves ACTIVITY_IDS as NULL, which readEntity turns back into a null list
        // without calling the converter. Any non-null list, including an empty one, goes to
        // toDatabaseValue and is stored as the single string that call returns.
        List<String> photoIds = entity.getPhotoIds();
        if (photoIds != null) {
            stmt.bindString(41, listConverter.toDatabaseValue(photoIds));
        }

        // Indexes 42 to 45 fill SPECIAL_DE..EN from start place, import id, external id and
        // feeling; 45 is the highest index and matches the table's 45 columns.
        String start_place = entity.getStartPlace();
        if (start_place != null) {
            stmt.bindString(42, start_place);
        }

        String import_id = entity.getImportId();
        if (import_id != null) {
            stmt.bindString(43, import_id);
        }

        String external_id = entity.getExternalId();
        if (external_id != null) {
            stmt.bindString(44, external_id);
        }

        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(45, feeling);
        }
    }

    /**
     * The same mapping as the SQLiteStatement overload, written through greenDAO's
     * DatabaseStatement wrapper, which greenDAO uses when the database isn't a plain Android
     * SQLiteDatabase. Any change to the indexes or getters in one overload has to be repeated in
     * the other, or rows will differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RunRecord entity) {
        // Clearing matters here for the same reason: skipped null fields must end up as NULL, not
        // as the previous entity's values.
        stmt.clearBindings();

        String id = entity.getSessionKey();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String locationId = entity.getUserName();
        if (locationId != null) {
            stmt.bindString(2, locationId);
        }

        String responsibleId = entity.getStartTime();
        if (responsibleId != null) {
            stmt.bindString(3, responsibleId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.isActive() ? 1L : 0L);

        String nameDe = entity.getLabel();
        if (nameDe != null) {
            stmt.bindString(6, nameDe);
        }

        String nameFr = entity.getDescription();
        if (nameFr != null) {
            stmt.bindString(7, nameFr);
        }

        String nameIt = entity.getSummary();
        if (nameIt != null) {
            stmt.bindString(8, nameIt);
        }

        String nameEn = entity.getCategory();
        if (nameEn != null) {
            stmt.bindString(9, nameEn);
        }

        String descriptionDe = entity.getBrand();
        if (descriptionDe != null) {
            stmt.bindString(10, descriptionDe);
        }

        String descriptionFr = entity.getModel();
        if (descriptionFr != null) {
            stmt.bindString(11, descriptionFr);
        }

        String descriptionIt = entity.getManufacturer();
        if (descriptionIt != null) {
            stmt.bindString(12, descriptionIt);
        }

        String descriptionEn = entity.getSerialNumber();
        if (descriptionEn != null) {
            stmt.bindString(13, descriptionEn);
        }
        stmt.bindDouble(14, entity.getLatitude());
        stmt.bindDouble(15, entity.getLongitude());

        String startAddressDe = entity.getEndPlace();
        if (startAddressDe != null) {
            stmt.bindString(16, startAddressDe);
        }

        String startAddressFr = entity.getRoute();
        if (startAddressFr != null) {
            stmt.bindString(17, startAddressFr);
        }

        String startAddressIt = entity.getHeartRateAverage();
        if (startAddressIt != null) {
            stmt.bindString(18, startAddressIt);
        }

        String startAddressEn = entity.getCity();
        if (startAddressEn != null) {
            stmt.bindString(19, startAddressEn);
        }
        stmt.bindDouble(20, entity.getElevationGain());
        stmt.bindDouble(21, entity.getElevationLoss());

        String finishAddressDe = entity.getWeather();
        if (finishAddressDe != null) {
            stmt.bindString(22, finishAddressDe);
        }

        String finishAddressFr = entity.getSurface();
        if (finishAddressFr != null) {
            stmt.bindString(23, finishAddressFr);
        }

        String finishAddressIt = entity.getTerrain();
        if (finishAddressIt != null) {
            stmt.bindString(24, finishAddressIt);
        }

        String finishAddressEn = entity.getTrackName();
        if (finishAddressEn != null) {
            stmt.bindString(25, finishAddressEn);
        }
        stmt.bindLong(26, entity.getLaps());
        stmt.bindLong(27, entity.getSplits());
        stmt.bindLong(28, entity.getPauses());
        stmt.bindLong(29, entity.getSteps());
        stmt.bindLong(30, entity.isPaused() ? 1L : 0L);

        String red = entity.getPhotoUrl();
        if (red != null) {
            stmt.bindString(31, red);
        }

        String closeReasonFr = entity.getVideoUrl();
        if (closeReasonFr != null) {
            stmt.bindString(32, closeReasonFr);
        }

        String closeReasonIt = entity.getNotesText();
        if (closeReasonIt != null) {
            stmt.bindString(33, closeReasonIt);
        }

        String closeReasonEn = entity.getShareUrl();
        if (closeReasonEn != null) {
            stmt.bindString(34, closeReasonEn);
        }

        String purple = entity.getMapImageUrl();
        if (purple != null) {
            stmt.bindString(35, purple);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(36, tag);
        }

        String notes = entity.getFeeling2();
        if (notes != null) {
            stmt.bindString(37, notes);
        }

        String start_time = entity.getComment();
        if (start_time != null) {
            stmt.bindString(38, start_time);
        }
        stmt.bindLong(39, entity.isFavorite() ? 1L : 0L);
        stmt.bindLong(40, entity.getSourceApp());

        // The converter is applied exactly as in the other overload, so both write the same string
        // for the same list.
        List<String> photoIds = entity.getPhotoIds();
        if (photoIds != null) {
            stmt.bindString(41, listConverter.toDatabaseValue(photoIds));
        }

        String start_place = entity.getStartPlace();
        if (start_place != null) {
            stmt.bindString(42, start_place);
        }

        String import_id = entity.getImportId();
        if (import_id != null) {
            stmt.bindString(43, import_id);
        }

        String external_id = entity.getExternalId();
        if (external_id != null) {
            stmt.bindString(44, external_id);
        }

        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(45, feeling);
        }
    }

    /**
     * The key is the entity's own session key, not the numeric rowId that SQLite assigns, so rowId
     * is ignored and the entity is left unchanged after the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(RunRecord entity, long rowId) {
        return entity.getSessionKey();
    }

    /**
     * Accepts a null entity and returns a null key for it instead of throwing.
     */
    @Override
    public String getKey(RunRecord entity) {
        if (entity != null) {
            return entity.getSessionKey();
        } else {
            return null;
        }
    }

    /**
     * Rebuilds a RunRecord from one cursor row. offset is the cursor index of this table's ID
     * column, and every other column is read relative to it: with offset 3, ID comes from index 3
     * and SPECIAL_EN from index 47.
     */
    @Override
    public RunRecord readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor strictly in column order, one per column. Nullable TEXT
        // columns become null when the cursor holds NULL, NOT NULL numeric columns are read
        // directly, and flags are true for any non-zero value, so a stored 2 also reads as true.
        RunRecord entity = new RunRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // locationId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // responsibleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.getShort(offset + 4) != 0, // published
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nameDe
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nameFr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nameIt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nameEn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // descriptionDe
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // descriptionFr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // descriptionIt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // descriptionEn
            cursor.getDouble(offset + 13), // startLat
            cursor.getDouble(offset + 14), // startLng
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // startAddressDe
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // startAddressFr
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // startAddressIt
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // startAddressEn
            cursor.getDouble(offset + 19), // finishLat
            cursor.getDouble(offset + 20), // finishLng
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // finishAddressDe
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // finishAddressFr
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // finishAddressIt
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // finishAddressEn
            cursor.getInt(offset + 25), // distance
            cursor.getInt(offset + 26), // climb
            cursor.getInt(offset + 27), // descent
            cursor.getInt(offset + 28), // runCount
            cursor.getShort(offset + 29) != 0, // closed
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // closeReasonDe
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // closeReasonFr
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // closeReasonIt
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // closeReasonEn
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // modified
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // created
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // wayPoints
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // gpxFile
            cursor.getShort(offset + 38) != 0, // isFavorite
            cursor.getInt(offset + 39), // technicalDistance
            cursor.isNull(offset + 40) ? null : listConverter.toEntityProperty(cursor.getString(offset + 40)), // activityIds
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // specialDe
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // specialFr
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // specialIt
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44)); // specialEn
        return entity;
    }

    /**
     * Reads only the ID column at offset and returns null when it holds NULL, so callers get the
     * key without building the whole entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Filling an existing RunRecord from a cursor is not supported. Every call throws, so any path
     * that refreshes an instance in place ends in this exception, and callers must build a new
     * instance with readEntity(cursor, offset) instead.
     */
    @Override
    public void readEntity(Cursor cursor, RunRecord entity, int offset) {
        throw new UnsupportedOperationException("RunRecord has no setters; load it again instead");
    }

    /**
     * True when the session key is non-null; unlike getKey, this method expects a non-null entity.
     */
    @Override
    public boolean hasKey(RunRecord entity) {
        return entity.getSessionKey() != null;
    }

    /**
     * Returning true lets greenDAO run UPDATE statements for RunRecord, and those updates take
     * their column values from the bindValues overloads above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
