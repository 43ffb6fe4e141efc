/*
 * Stores the responsibles (contacts) of trails in RESPONSIBLE_MODEL, keyed by id.
 */
package ch.pelsanix.trails.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import app.model.ResponsibleModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ResponsibleModel to RESPONSIBLE_MODEL with a String key the caller supplies. All ten
 * columns are TEXT, and the column order, Property ordinals, bind indices (ordinal + 1) and
 * readEntity offsets share one order.
 */
public class ResponsibleModelDao extends AbstractDao<ResponsibleModel, String> {

    public static final String TABLENAME = "RESPONSIBLE_MODEL";

    /**
     * The address languages here run EN, DE, FR, IT, so addressEn has ordinal 4 and binds to index
     * 5. Keep this order in the table, both bindValues overloads and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property AddressEn = new Property(4, String.class, "addressEn", false, "ADDRESS_EN");
        public final static Property AddressDe = new Property(5, String.class, "addressDe", false, "ADDRESS_DE");
        public final static Property AddressFr = new Property(6, String.class, "addressFr", false, "ADDRESS_FR");
        public final static Property AddressIt = new Property(7, String.class, "addressIt", false, "ADDRESS_IT");
        public final static Property Contact = new Property(8, String.class, "contact", false, "CONTACT");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
    }

    public ResponsibleModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL; every other column accepts NULL, so an entity that has only an id
        // is still a valid row. The id must be set before insert, or the NOT NULL rule rejects the
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"RESPONSIBLE_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PHONE\" TEXT ," + // 2: phone
                "\"EMAIL\" TEXT ," + // 3: email
                "\"ADDRESS_EN\" TEXT ," + // 4: addressEn
                "\"ADDRESS_DE\" TEXT ," + // 5: addressDe
                "\"ADDRESS_FR\" TEXT ," + // 6: addressFr
                "\"ADDRESS_IT\" TEXT ," + // 7: addressIt
                "\"CONTACT\" TEXT ," + // 8: contact
                "\"URL\" TEXT);"); // 9: url
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESPONSIBLE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Every member is a String, so each is bound only when non-null. For example, an entity with
     * only id and name binds indices 1 and 2, and the other eight columns are stored as NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResponsibleModel entity) {
        // Needed because the statement may be reused: without the clear, a null member would keep
        // the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        // Indices 5 to 8 follow the column order EN, DE, FR, IT. Swapping two of these bindings
        // would store one language's address in another's column without any error.
        String addressEn = entity.getAddressEn();
        if (addressEn != null) {
            stmt.bindString(5, addressEn);
        }

        String addressDe = entity.getAddressDe();
        if (addressDe != null) {
            stmt.bindString(6, addressDe);
        }

        String addressFr = entity.getAddressFr();
        if (addressFr != null) {
            stmt.bindString(7, addressFr);
        }

        String addressIt = entity.getAddressIt();
        if (addressIt != null) {
            stmt.bindString(8, addressIt);
        }

        // contact and url take the last two indices, 9 and 10, matching ordinals 8 and 9.
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(9, contact);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
    }

    /**
     * Same ten bindings for greenDAO's DatabaseStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ResponsibleModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String addressEn = entity.getAddressEn();
        if (addressEn != null) {
            stmt.bindString(5, addressEn);
        }

        String addressDe = entity.getAddressDe();
        if (addressDe != null) {
            stmt.bindString(6, addressDe);
        }

        String addressFr = entity.getAddressFr();
        if (addressFr != null) {
            stmt.bindString(7, addressFr);
        }

        String addressIt = entity.getAddressIt();
        if (addressIt != null) {
            stmt.bindString(8, addressIt);
        }

        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(9, contact);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from ID at offset + 0; null if the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ResponsibleModel readEntity(Cursor cursor, int offset) {
        // Reads offset + 0 through offset + 9 in constructor order. Every column is null-checked,
        // so a NULL anywhere becomes null instead of causing a failure.
        ResponsibleModel entity = new ResponsibleModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // addressEn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // addressDe
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // addressFr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // addressIt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contact
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)); // url
        return entity;
    }

    /**
     * Reading into an existing object is not supported; build a new entity with readEntity(cursor,
     * offset).
     */
    @Override
    public void readEntity(Cursor cursor, ResponsibleModel entity, int offset) {
        throw new UnsupportedOperationException("ResponsibleModel has no setters; load it again instead");
    }

    /**
     * The key is the caller-supplied id, so the SQLite row id is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(ResponsibleModel entity, long rowId) {
        return entity.getId();
    }

    /**
     * Accepts a null entity and returns null for it.
     */
    @Override
    public String getKey(ResponsibleModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true once an id is set.
     */
    @Override
    public boolean hasKey(ResponsibleModel entity) {
        return entity.getId() != null;
    }

    /**
     * Allows update() to rewrite a responsible's row by its ID.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
