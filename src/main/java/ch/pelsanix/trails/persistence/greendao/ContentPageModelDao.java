/*
 * Stores content pages in CONTENT_PAGE_MODEL, keyed by page name.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.content.ContentPageModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ContentPageModel to CONTENT_PAGE_MODEL with a String key that the caller supplies rather
 * than SQLite generating it. For both columns, the Property ordinal, the column position and the
 * bind index minus one line up.
 */
public class ContentPageModelDao extends AbstractDao<ContentPageModel, String> {

    public static final String TABLENAME = "CONTENT_PAGE_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }

    public ContentPageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so the caller must set the id before inserting. An
        // unbound (null) id makes the insert fail on the NOT NULL rule, and inserting the same id
        // twice fails on the key unless insertOrReplace is used.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_PAGE_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT);"); // 1: title
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_PAGE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds id to index 1 and title to index 2. Null values stay unbound after clearBindings, so
     * they are stored as NULL rather than as the previous entity's values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContentPageModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /**
     * Same two bindings for greenDAO's DatabaseStatement; keep both overloads alike.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContentPageModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Reads the columns at offset + 0 and offset + 1, mapping NULL to null.
     */
    @Override
    public ContentPageModel readEntity(Cursor cursor, int offset) {
        ContentPageModel entity = new ContentPageModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // title
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContentPageModel entity, int offset) {
        throw new UnsupportedOperationException("ContentPageModel has no setters; load it again instead");
    }

    /**
     * SQLite's row id is not this table's key, so rowId is ignored and the entity's own id is
     * returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(ContentPageModel entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ContentPageModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true whenever the caller has set an id.
     */
    @Override
    public boolean hasKey(ContentPageModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
