/*
 * Stores the sections of content pages in CONTENT_MODEL, one row per section with a row id of
 * its own; PAGE_ID names the page and POSITION the section's place in it.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.content.ContentModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ContentModel to CONTENT_MODEL with a Long key. The table columns, Property ordinals, bind
 * indices (ordinal + 1) and readEntity offsets share the same six positions and must change
 * together.
 */
public class ContentModelDao extends AbstractDao<ContentModel, Long> {

    public static final String TABLENAME = "CONTENT_MODEL";

    /**
     * Query builders use these constants, for example Properties.PageId.eq(pageName) together with
     * orderAsc(Properties.Position) to list a page's sections in order.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property PageId = new Property(1, String.class, "pageId", false, "PAGE_ID");
        public final static Property SectionId = new Property(2, String.class, "sectionId", false, "SECTION_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
    }

    public ContentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID takes its value from SQLite when it is bound as NULL. AUTOINCREMENT keeps ids from
        // being reused after a delete, so a stored row id keeps pointing at the same section or at
        // none.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_MODEL\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAGE_ID\" TEXT ," + // 1: pageId
                "\"SECTION_ID\" TEXT ," + // 2: sectionId
                "\"TITLE\" TEXT ," + // 3: title
                "\"TYPE\" TEXT ," + // 4: type
                "\"POSITION\" INTEGER NOT NULL);"); // 5: position
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * The parameter index is the Property ordinal + 1; for example type has ordinal 4 and goes to
     * index 5, and position goes to index 6. Null text fields stay unbound and are stored as NULL,
     * which depends on clearBindings running first on a statement that may be reused.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContentModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(2, pageId);
        }

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        // position is a primitive int and is always bound, as its NOT NULL column requires.
        stmt.bindLong(6, entity.getPosition());
    }

    /**
     * Same bindings for greenDAO's DatabaseStatement; both overloads must stay identical index for
     * index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContentModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(2, pageId);
        }

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(3, sectionId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        stmt.bindLong(6, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key only, at offset + 0; returns null when ID is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContentModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so table column k is read at
        // offset + k. The five nullable columns map NULL to null, while POSITION is NOT NULL and
        // is read directly.
        ContentModel entity = new ContentModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sectionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.getInt(offset + 5)); // position
        return entity;
    }

    /**
     * Reading into an existing object is not supported; build a new entity with readEntity(cursor,
     * offset) instead.
     */
    @Override
    public void readEntity(Cursor cursor, ContentModel entity, int offset) {
        throw new UnsupportedOperationException("ContentModel has no setters; load it again instead");
    }

    /**
     * The row id SQLite chose becomes the entity's id, so a later update or delete targets that
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ContentModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Accepts a null entity and returns null for it.
     */
    @Override
    public Long getKey(ContentModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; false means the section has no id and so was never inserted.
     */
    @Override
    public boolean hasKey(ContentModel entity) {
        return entity.getId() != null;
    }

    /**
     * Allows update() to rewrite a section by its ID.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
