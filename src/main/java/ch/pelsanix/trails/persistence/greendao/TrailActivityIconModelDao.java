/*
 * Stores the responsibles of activities as key (id) and value (name) pairs in
 * TRAIL_ACTIVITY_ICON_MODEL, keyed by key.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.model.KeyValuePair;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps KeyValuePair objects to a two-column table whose KEY text column is the primary key and
 * whose VALUE column may be NULL. Binding, reading and key handling follow
 * TrailActivityCategoryModelDao: null strings are left unbound, each cursor row yields a new pair,
 * and refreshing an existing pair throws. The key comes from the pair itself, never from the
 * SQLite row id.
 */
public class TrailActivityIconModelDao extends AbstractDao<KeyValuePair, String> {

    public static final String TABLENAME = "TRAIL_ACTIVITY_ICON_MODEL";

    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public TrailActivityIconModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY may not be NULL, while VALUE may.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIL_ACTIVITY_ICON_MODEL\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIL_ACTIVITY_ICON_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyValuePair entity) {
        // Clearing first means a null value is stored as NULL, not as the previous pair's value.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the
        // insert fails.
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    /**
     * Must bind the same two parameters as the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyValuePair entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KeyValuePair readEntity(Cursor cursor, int offset) {
        // Builds a new pair from columns offset and offset+1; NULL text becomes null.
        KeyValuePair entity = new KeyValuePair(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // value
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyValuePair entity, int offset) {
        // Every call throws, so reloading an existing pair in place is not possible; load a new
        // one instead.
        throw new UnsupportedOperationException("KeyValuePair has no setters; load it again instead");
    }

    /**
     * Returns the pair's own text key; the SQLite row id passed in does not identify the row for
     * this DAO.
     */
    @Override
    protected final String updateKeyAfterInsert(KeyValuePair entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(KeyValuePair entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * False only when the key is null.
     */
    @Override
    public boolean hasKey(KeyValuePair entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
