/*
 * Stores location images in TRAIL_IMAGE_MODEL, keyed by id (the table came with schema 4).
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.model.TrailImageModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TrailImageModelDao extends AbstractDao<TrailImageModel, String> {

    /**
     * The table name is also written out literally in createTable and dropTable, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "TRAIL_IMAGE_MODEL";

    /**
     * Each property's ordinal is the column's position in createTable and the index that
     * readEntity adds to its offset, and its binding index is that ordinal plus one; the three
     * must move together. Only Id is marked as primary key, matching the TEXT PRIMARY KEY column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property NameFr = new Property(2, String.class, "nameFr", false, "NAME_FR");
        public final static Property NameIt = new Property(3, String.class, "nameIt", false, "NAME_IT");
        public final static Property NameEn = new Property(4, String.class, "nameEn", false, "NAME_EN");
        public final static Property NameDe = new Property(5, String.class, "nameDe", false, "NAME_DE");
        public final static Property SortOrder = new Property(6, int.class, "sortOrder", false, "SORT_ORDER");
        public final static Property Width = new Property(7, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(8, int.class, "height", false, "HEIGHT");
        public final static Property IsDefault = new Property(9, boolean.class, "isDefault", false, "IS_DEFAULT");
        public final static Property FileSize = new Property(10, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
    }

    public TrailImageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "TRAIL_IMAGE_MODEL",
     * so running it on a database that already has the table does nothing; with false it fails
     * there. The numeric and boolean columns are NOT NULL because their Java fields are primitives
     * with no null to store.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIL_IMAGE_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"URL\" TEXT ," + // 1: url
                "\"NAME_FR\" TEXT ," + // 2: nameFr
                "\"NAME_IT\" TEXT ," + // 3: nameIt
                "\"NAME_EN\" TEXT ," + // 4: nameEn
                "\"NAME_DE\" TEXT ," + // 5: nameDe
                "\"SORT_ORDER\" INTEGER NOT NULL ," + // 6: sortOrder
                "\"WIDTH\" INTEGER NOT NULL ," + // 7: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 8: height
                "\"IS_DEFAULT\" INTEGER NOT NULL ," + // 9: isDefault
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 10: fileSize
                "\"TYPE\" TEXT);"); // 11: type
    }

    /**
     * With ifExists false, dropping a table that does not exist is an SQLite error; with true it
     * does nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIL_IMAGE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrailImageModel entity) {
        // Clearing first matters because a statement is reused. A null string is left unbound
        // rather than bound as NULL, and an unbound parameter reads as NULL only once the previous
        // entity's values are cleared.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id stays NULL, which the NOT NULL primary key rejects, so an entity needs its
            // id before insert.
            stmt.bindString(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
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

        String nameDe = entity.getNameDe();
        if (nameDe != null) {
            stmt.bindString(6, nameDe);
        }
        stmt.bindLong(7, entity.getSortOrder());
        stmt.bindLong(8, entity.getWidth());
        stmt.bindLong(9, entity.getHeight());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(10, entity.isDefault() ? 1L : 0L);
        stmt.bindLong(11, entity.getFileSize());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
    }

    /**
     * Same binding order and null handling as the SQLiteStatement overload, for greenDAO's
     * Database abstraction; a change to one has to be made in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrailImageModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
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

        String nameDe = entity.getNameDe();
        if (nameDe != null) {
            stmt.bindString(6, nameDe);
        }
        stmt.bindLong(7, entity.getSortOrder());
        stmt.bindLong(8, entity.getWidth());
        stmt.bindLong(9, entity.getHeight());
        stmt.bindLong(10, entity.isDefault() ? 1L : 0L);
        stmt.bindLong(11, entity.getFileSize());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's part of the row. The offset is where that part
        // starts, 0 when the cursor holds only this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TrailImageModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the property
        // ordinals. Nullable text columns are checked with isNull before getString, and the NOT
        // NULL numeric ones are read directly. With offset 3, id comes from cursor column 3 and
        // type from column 14.
        TrailImageModel entity = new TrailImageModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameFr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameIt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nameEn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nameDe
            cursor.getInt(offset + 6), // sortOrder
            cursor.getInt(offset + 7), // width
            cursor.getInt(offset + 8), // height
            cursor.getShort(offset + 9) != 0, // isDefault
            cursor.getLong(offset + 10), // fileSize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)); // type
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrailImageModel entity, int offset) {
        // Any path that would fill an existing instance from a cursor ends in this exception. The
        // entity has to be read again through the other readEntity.
        throw new UnsupportedOperationException("TrailImageModel has no setters; load it again instead");
    }

    @Override
    protected final String updateKeyAfterInsert(TrailImageModel entity, long rowId) {
        // The key is the string id set before insert, so the SQLite rowId is not used and the
        // entity keeps the id it had.
        return entity.getId();
    }

    @Override
    public String getKey(TrailImageModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrailImageModel entity) {
        // An entity counts as keyed whenever its id is non-null; an empty string still counts.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type can be passed to its update operations.
        return true;
    }
}
