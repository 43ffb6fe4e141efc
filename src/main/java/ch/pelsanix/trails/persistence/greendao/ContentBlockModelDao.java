/*
 * Stores the fields of content page sections in CONTENT_BLOCK_MODEL, one row per field with a
 * row id of its own; CONTENT_ID is the row id of its section, POSITION the field's place in it.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.content.ContentBlockModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ContentBlockModel to CONTENT_BLOCK_MODEL through greenDAO's AbstractDao with a Long key.
 * The createTable column order, the Property ordinals, the bind indices (ordinal + 1) and the
 * readEntity cursor offsets all follow the same ten positions, so adding or moving a column means
 * changing all four together.
 */
public class ContentBlockModelDao extends AbstractDao<ContentBlockModel, Long> {

    public static final String TABLENAME = "CONTENT_BLOCK_MODEL";

    /**
     * Each Property holds the ordinal, Java type, field name, primary-key flag and column name.
     * Query builders use these constants in where and order clauses, for example
     * Properties.ContentId.eq(sectionRowId) to pick the fields of one section.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ContentId = new Property(1, long.class, "contentId", false, "CONTENT_ID");
        public final static Property FieldId = new Property(2, String.class, "fieldId", false, "FIELD_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        public final static Property TextDe = new Property(5, String.class, "textDe", false, "TEXT_DE");
        public final static Property TextFr = new Property(6, String.class, "textFr", false, "TEXT_FR");
        public final static Property TextIt = new Property(7, String.class, "textIt", false, "TEXT_IT");
        public final static Property TextEn = new Property(8, String.class, "textEn", false, "TEXT_EN");
        public final static Property Position = new Property(9, int.class, "position", false, "POSITION");
    }

    public ContentBlockModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing when the table already exists; with false,
        // CREATE TABLE fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because ID is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the row id when ID is
        // bound as NULL. It takes one more than the largest id ever used in this table, so an id
        // freed by a delete is never handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_BLOCK_MODEL\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT_ID\" INTEGER NOT NULL ," + // 1: contentId
                "\"FIELD_ID\" TEXT ," + // 2: fieldId
                "\"TYPE\" TEXT ," + // 3: type
                "\"VALUE\" TEXT ," + // 4: value
                "\"TEXT_DE\" TEXT ," + // 5: textDe
                "\"TEXT_FR\" TEXT ," + // 6: textFr
                "\"TEXT_IT\" TEXT ," + // 7: textIt
                "\"TEXT_EN\" TEXT ," + // 8: textEn
                "\"POSITION\" INTEGER NOT NULL);"); // 9: position
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_BLOCK_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to an insert or update statement in column order, with parameter index =
     * Property ordinal + 1; for example textEn has ordinal 8 and binds to index 9. greenDAO uses
     * this overload for Android's SQLiteStatement and the next one for its own DatabaseStatement,
     * so both bodies must bind the same values to the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContentBlockModel entity) {
        // Clearing first matters because a statement can be reused for the next entity. A null
        // field is simply not bound, and without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, which is NULL, so SQLite assigns a new row id on insert;
        // updateKeyAfterInsert then writes that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // contentId and position are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getContentId());

        String fieldId = entity.getFieldId();
        if (fieldId != null) {
            stmt.bindString(3, fieldId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }

        String textDe = entity.getTextDe();
        if (textDe != null) {
            stmt.bindString(6, textDe);
        }

        String textFr = entity.getTextFr();
        if (textFr != null) {
            stmt.bindString(7, textFr);
        }

        String textIt = entity.getTextIt();
        if (textIt != null) {
            stmt.bindString(8, textIt);
        }

        String textEn = entity.getTextEn();
        if (textEn != null) {
            stmt.bindString(9, textEn);
        }
        stmt.bindLong(10, entity.getPosition());
    }

    /**
     * Same bindings as the SQLiteStatement overload, for greenDAO's Database abstraction; keep the
     * two in step index for index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContentBlockModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getContentId());

        String fieldId = entity.getFieldId();
        if (fieldId != null) {
            stmt.bindString(3, fieldId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }

        String textDe = entity.getTextDe();
        if (textDe != null) {
            stmt.bindString(6, textDe);
        }

        String textFr = entity.getTextFr();
        if (textFr != null) {
            stmt.bindString(7, textFr);
        }

        String textIt = entity.getTextIt();
        if (textIt != null) {
            stmt.bindString(8, textIt);
        }

        String textEn = entity.getTextEn();
        if (textEn != null) {
            stmt.bindString(9, textEn);
        }
        stmt.bindLong(10, entity.getPosition());
    }

    /**
     * Reads only the key, at offset + 0, where offset is the index of this entity's first column
     * in the cursor; returns null when ID is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from columns offset + 0 through offset + 9 in Property order. Nullable
     * text columns are checked with isNull so that NULL becomes null, while CONTENT_ID and
     * POSITION are NOT NULL and are read directly as primitives.
     */
    @Override
    public ContentBlockModel readEntity(Cursor cursor, int offset) {
        ContentBlockModel entity = new ContentBlockModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // contentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fieldId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // textDe
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // textFr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // textIt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // textEn
            cursor.getInt(offset + 9)); // position
        return entity;
    }

    /**
     * Refreshing an existing entity in place is not supported, so any greenDAO path that reads
     * into an existing object, such as refresh, ends in this exception. Callers get a new object
     * from readEntity(cursor, offset) or by loading it by key.
     */
    @Override
    public void readEntity(Cursor cursor, ContentBlockModel entity, int offset) {
        throw new UnsupportedOperationException("ContentBlockModel has no setters; load it again instead");
    }

    /**
     * After an insert, the row id SQLite chose is the key, because ID is an INTEGER PRIMARY KEY.
     * It is stored in the entity so later update or delete calls find the row; for example, an
     * entity inserted with a null id and given row 42 then reports getId() == 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ContentBlockModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Accepts a null entity and returns null. A null id also gives null, meaning the entity was
     * never inserted.
     */
    @Override
    public Long getKey(ContentBlockModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getId() directly, so the entity must not be null.
     */
    @Override
    public boolean hasKey(ContentBlockModel entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets update() write a changed entity back to its row by ID.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
