/*
 * Implements Database by forwarding each call unchanged to one wrapped SQLiteDatabase, so the
 * platform rules apply: a transaction begun with beginTransaction commits on endTransaction only
 * if setTransactionSuccessful was called in between.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class FrameworkDatabase implements Database {
    private final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase sqLiteDatabase) {
        this.database = sqLiteDatabase;
    }

    /**
     * True only when the calling thread holds the database lock, not when another thread holds it.
     */
    public boolean isLocked() {
        return this.database.isDbLockedByCurrentThread();
    }

    public void endTransaction() {
        this.database.endTransaction();
    }

    public void beginTransaction() {
        this.database.beginTransaction();
    }

    public void execSql(String sql) {
        this.database.execSQL(sql);
    }

    /**
     * Each call compiles a fresh SQLiteStatement and wraps it, and the caller closes it when done.
     */
    public Statement compileStatement(String sql) {
        return new FrameworkStatement(this.database.compileStatement(sql));
    }

    public Object getRaw() {
        return this.database;
    }

    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return this.database.rawQuery(sql, selectionArgs);
    }

    public void execSqlWithArgs(String sql, Object[] bindArgs) {
        this.database.execSQL(sql, bindArgs);
    }
}
