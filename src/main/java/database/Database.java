/*
 * Declares the database operations callers need, so code can work through this interface instead
 * of the platform SQLite class.
 */
package database;

import android.database.Cursor;

public interface Database {
    void beginTransaction();

    Statement compileStatement(String sql);

    void endTransaction();

    void execSql(String sql);

    void execSqlWithArgs(String sql, Object[] bindArgs);

    Object getRaw();

    boolean isLocked();

    Cursor rawQuery(String sql, String[] selectionArgs);

    void setTransactionSuccessful();
}
