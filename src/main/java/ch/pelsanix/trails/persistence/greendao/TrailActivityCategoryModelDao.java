/*
 * Stores activity categories in TRAIL_ACTIVITY_CATEGORY_MODEL, keyed by id.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.model.TrailActivityCategoryModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TrailActivityCategoryModel objects, a String id plus four nullable name texts, to a
 * five-column table keyed by the TEXT ID column. Every column is bound as a string when present
 * and left NULL otherwise. readEntity creates a new instance from each cursor row, while the
 * in-place variant throws, so existing instances cannot be refreshed and must be loaded again.
 * Because the key is text, the SQLite row id returned by an insert plays no part in the entity's
 * key.
 */
public class TrailActivityCategoryModelDao extends AbstractDao<TrailActivityCategoryModel, String> {

    public static final String TABLENAME = "TRAIL_ACTIVITY_CATEGORY_MODEL";

    public static class Properties {
        /**
         * The key is a String, matching the String key type given to AbstractDao.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property NameDe = new Property(1, String.class, "nameDe", false, "NAME_DE");
        public final static Property NameFr = new Property(2, String.class, "nameFr", false, "NAME_FR");
        public final static Property NameIt = new Property(3, String.class, "nameIt", false, "NAME_IT");
        public final static Property NameEn = new Property(4, String.class, "nameEn", false, "NAME_EN");
    }

    public TrailActivityCategoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, and all four name columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIL_ACTIVITY_CATEGORY_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME_DE\" TEXT ," + // 1: nameDe
                "\"NAME_FR\" TEXT ," + // 2: nameFr
                "\"NAME_IT\" TEXT ," + // 3: nameIt
                "\"NAME_EN\" TEXT);"); // 4: nameEn
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIL_ACTIVITY_CATEGORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrailActivityCategoryModel entity) {
        // After clearBindings, any null name below is stored as NULL and not as a value left over
        // from the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and the NOT NULL constraint on ID then makes SQLite
        // reject the row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        // Each name is bound only when present; parameter n+1 holds ordinal n, so nameDe goes to
        // parameter 2 and nameEn to 5.
        String nameDe = entity.getNameDe();
        if (nameDe != null) {
            stmt.bindString(2, nameDe);
        }

        String nameFr = entity.getNameFr();
        if (nameFr != null) {
            stmt.bindString(3, nameFr);
        }

        String nameIt = entity.getNameIt();
        if (nameIt != null) {
            stmt.bindString(4, nameIt);
        }

        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(5, nameEn);
        }
    }

    /**
     * Must match the SQLiteStatement overload above, parameter for parameter.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrailActivityCategoryModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String nameDe = entity.getNameDe();
        if (nameDe != null) {
            stmt.bindString(2, nameDe);
        }

        String nameFr = entity.getNameFr();
        if (nameFr != null) {
            stmt.bindString(3, nameFr);
        }

        String nameIt = entity.getNameIt();
        if (nameIt != null) {
            stmt.bindString(4, nameIt);
        }

        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(5, nameEn);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL ID; the schema does not allow one, so this only matters for
        // cursors from other queries.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TrailActivityCategoryModel readEntity(Cursor cursor, int offset) {
        // Builds a new instance from columns offset to offset+4, turning NULL text into null.
        TrailActivityCategoryModel entity = new TrailActivityCategoryModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nameDe
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameFr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameIt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // nameEn
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrailActivityCategoryModel entity, int offset) {
        // Throws on every call, so any greenDAO path that reloads data into an existing instance
        // fails with UnsupportedOperationException.
        throw new UnsupportedOperationException("TrailActivityCategoryModel has no setters; load it again instead");
    }

    /**
     * rowId is SQLite's internal row id, unrelated to the TEXT key, so the id set by the caller is
     * returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(TrailActivityCategoryModel entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(TrailActivityCategoryModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False only for a category without an id, which could not be inserted anyway because ID is
     * NOT NULL.
     */
    @Override
    public boolean hasKey(TrailActivityCategoryModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
