/*
 * Stores trail activities in TRAIL_ACTIVITY_MODEL, keyed by id.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.model.TrailActivityModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TrailActivityModel objects to a seventeen-column table keyed by a TEXT id: ten nullable id,
 * name and description columns, two coordinates, a link, a highlight flag, a rank and an icon.
 * Both bindValues overloads fill parameters 1 to 17 in ordinal order, leaving null strings unbound
 * so they are stored as NULL, while the doubles, the boolean and the int are always bound.
 * readEntity builds a new instance per row, and the in-place variant throws, so an existing
 * instance cannot be refreshed. The key is the id the caller sets, and the SQLite row id of an
 * insert is not used.
 */
public class TrailActivityModelDao extends AbstractDao<TrailActivityModel, String> {

    public static final String TABLENAME = "TRAIL_ACTIVITY_MODEL";

    public static class Properties {
        /**
         * The key is a String, matching the String key type given to AbstractDao.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * categoryId and responsibleId are plain nullable TEXT columns; this DAO does not check
         * them against rows of any other table.
         */
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ResponsibleId = new Property(2, String.class, "responsibleId", false, "RESPONSIBLE_ID");
        public final static Property NameDe = new Property(3, String.class, "nameDe", false, "NAME_DE");
        public final static Property NameFr = new Property(4, String.class, "nameFr", false, "NAME_FR");
        public final static Property NameIt = new Property(5, String.class, "nameIt", false, "NAME_IT");
        public final static Property NameEn = new Property(6, String.class, "nameEn", false, "NAME_EN");
        public final static Property DescriptionDe = new Property(7, String.class, "descriptionDe", false, "DESCRIPTION_DE");
        public final static Property DescriptionFr = new Property(8, String.class, "descriptionFr", false, "DESCRIPTION_FR");
        public final static Property DescriptionIt = new Property(9, String.class, "descriptionIt", false, "DESCRIPTION_IT");
        public final static Property DescriptionEn = new Property(10, String.class, "descriptionEn", false, "DESCRIPTION_EN");
        /**
         * Latitude and longitude are doubles stored as REAL, SQLite's 8-byte float, and read back
         * with getDouble, so values keep full precision.
         */
        public final static Property Latitude = new Property(11, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(12, double.class, "longitude", false, "LONGITUDE");
        public final static Property Link = new Property(13, String.class, "link", false, "LINK");
        /**
         * The entity exposes this flag through isHighlighted, while the column stores it as 1 or
         * 0.
         */
        public final static Property Highlighted = new Property(14, boolean.class, "highlighted", false, "HIGHLIGHTED");
        public final static Property Rank = new Property(15, int.class, "rank", false, "RANK");
        public final static Property Icon = new Property(16, String.class, "icon", false, "ICON");
    }

    public TrailActivityModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID, LATITUDE, LONGITUDE, HIGHLIGHTED and RANK are NOT NULL; every other column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIL_ACTIVITY_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CATEGORY_ID\" TEXT ," + // 1: categoryId
                "\"RESPONSIBLE_ID\" TEXT ," + // 2: responsibleId
                "\"NAME_DE\" TEXT ," + // 3: nameDe
                "\"NAME_FR\" TEXT ," + // 4: nameFr
                "\"NAME_IT\" TEXT ," + // 5: nameIt
                "\"NAME_EN\" TEXT ," + // 6: nameEn
                "\"DESCRIPTION_DE\" TEXT ," + // 7: descriptionDe
                "\"DESCRIPTION_FR\" TEXT ," + // 8: descriptionFr
                "\"DESCRIPTION_IT\" TEXT ," + // 9: descriptionIt
                "\"DESCRIPTION_EN\" TEXT ," + // 10: descriptionEn
                "\"LATITUDE\" REAL NOT NULL ," + // 11: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 12: longitude
                "\"LINK\" TEXT ," + // 13: link
                "\"HIGHLIGHTED\" INTEGER NOT NULL ," + // 14: highlighted
                "\"RANK\" INTEGER NOT NULL ," + // 15: rank
                "\"ICON\" TEXT);"); // 16: icon
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIL_ACTIVITY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrailActivityModel entity) {
        // clearBindings resets all seventeen parameters to NULL, so each skipped string below is
        // stored as NULL instead of a value left from the previous activity.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and the NOT NULL primary key then makes SQLite reject
        // the row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String responsibleId = entity.getResponsibleId();
        if (responsibleId != null) {
            stmt.bindString(3, responsibleId);
        }

        // Names take parameters 4 to 7 and descriptions 8 to 11, always ordinal plus one.
        String nameDe = entity.getNameDe();
        if (nameDe != null) {
            stmt.bindString(4, nameDe);
        }

        String nameFr = entity.getNameFr();
        if (nameFr != null) {
            stmt.bindString(5, nameFr);
        }

        String nameIt = entity.getNameIt();
        if (nameIt != null) {
            stmt.bindString(6, nameIt);
        }

        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(7, nameEn);
        }

        String descriptionDe = entity.getDescriptionDe();
        if (descriptionDe != null) {
            stmt.bindString(8, descriptionDe);
        }

        String descriptionFr = entity.getDescriptionFr();
        if (descriptionFr != null) {
            stmt.bindString(9, descriptionFr);
        }

        String descriptionIt = entity.getDescriptionIt();
        if (descriptionIt != null) {
            stmt.bindString(10, descriptionIt);
        }

        String descriptionEn = entity.getDescriptionEn();
        if (descriptionEn != null) {
            stmt.bindString(11, descriptionEn);
        }
        // The coordinates are primitives bound unconditionally, matching their NOT NULL columns; a
        // NULL location cannot be stored.
        stmt.bindDouble(12, entity.getLatitude());
        stmt.bindDouble(13, entity.getLongitude());

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(14, link);
        }
        // Parameter 15 is ordinal 14; true is stored as 1 and false as 0.
        stmt.bindLong(15, entity.isHighlighted() ? 1L : 0L);
        // rank is an int, widened to long for binding.
        stmt.bindLong(16, entity.getRank());

        // icon is the last column, parameter 17 for ordinal 16.
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(17, icon);
        }
    }

    /**
     * Must fill the same seventeen parameters in the same order as the SQLiteStatement overload,
     * or the two statement paths would write different rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrailActivityModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String responsibleId = entity.getResponsibleId();
        if (responsibleId != null) {
            stmt.bindString(3, responsibleId);
        }

        String nameDe = entity.getNameDe();
        if (nameDe != null) {
            stmt.bindString(4, nameDe);
        }

        String nameFr = entity.getNameFr();
        if (nameFr != null) {
            stmt.bindString(5, nameFr);
        }

        String nameIt = entity.getNameIt();
        if (nameIt != null) {
            stmt.bindString(6, nameIt);
        }

        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(7, nameEn);
        }

        String descriptionDe = entity.getDescriptionDe();
        if (descriptionDe != null) {
            stmt.bindString(8, descriptionDe);
        }

        String descriptionFr = entity.getDescriptionFr();
        if (descriptionFr != null) {
            stmt.bindString(9, descriptionFr);
        }

        String descriptionIt = entity.getDescriptionIt();
        if (descriptionIt != null) {
            stmt.bindString(10, descriptionIt);
        }

        String descriptionEn = entity.getDescriptionEn();
        if (descriptionEn != null) {
            stmt.bindString(11, descriptionEn);
        }
        stmt.bindDouble(12, entity.getLatitude());
        stmt.bindDouble(13, entity.getLongitude());

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(14, link);
        }
        stmt.bindLong(15, entity.isHighlighted() ? 1L : 0L);
        stmt.bindLong(16, entity.getRank());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(17, icon);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL ID; the schema forbids one, so this only matters for cursors
        // from other queries.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TrailActivityModel readEntity(Cursor cursor, int offset) {
        // Reads column n at offset+n. For example, with offset 0, latitude comes from cursor
        // column 11 and icon from column 16. highlighted is true for any nonzero stored value, and
        // only the text columns are checked for NULL.
        TrailActivityModel entity = new TrailActivityModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // responsibleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameDe
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nameFr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nameIt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nameEn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // descriptionDe
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // descriptionFr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // descriptionIt
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // descriptionEn
            cursor.getDouble(offset + 11), // latitude
            cursor.getDouble(offset + 12), // longitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // link
            cursor.getShort(offset + 14) != 0, // highlighted
            cursor.getInt(offset + 15), // rank
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16)); // icon
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrailActivityModel entity, int offset) {
        // Every call throws UnsupportedOperationException, so greenDAO operations that reload into
        // an existing instance fail, and activities must be loaded as new objects.
        throw new UnsupportedOperationException("TrailActivityModel has no setters; load it again instead");
    }

    /**
     * rowId is SQLite's internal row id, not the TEXT key, so the caller's id is returned as the
     * entity's key.
     */
    @Override
    protected final String updateKeyAfterInsert(TrailActivityModel entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(TrailActivityModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False only for an activity without an id, which the NOT NULL ID column would refuse to
     * insert.
     */
    @Override
    public boolean hasKey(TrailActivityModel entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run updates on these entities, matched by their id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
