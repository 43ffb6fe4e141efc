/*
 * Bridges the platform SQLite open helper to the Database interface: each lifecycle callback wraps
 * the raw database through wrapDatabase and forwards it to create, upgrade or open. Subclasses
 * must supply create and upgrade, while open does nothing unless overridden.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String databaseName;
    private boolean initialized;
    private final int version;

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
        this.initialized = true;
        this.context = context;
        this.databaseName = name;
        this.version = version;
    }

    public abstract void create(Database database);

    public void open(Database database) {
    }

    public abstract void upgrade(Database database, int oldVersion, int newVersion);

    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        create(wrapDatabase(sqLiteDatabase));
    }

    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        open(wrapDatabase(sqLiteDatabase));
    }

    /**
     * Called afresh on every callback, so each create, upgrade or open gets a new wrapper;
     * override it to supply another Database implementation.
     */
    protected Database wrapDatabase(SQLiteDatabase sqLiteDatabase) {
        return new FrameworkDatabase(sqLiteDatabase);
    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        upgrade(wrapDatabase(sqLiteDatabase), oldVersion, newVersion);
    }
}
