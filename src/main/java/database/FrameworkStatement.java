/*
 * Implements Statement by forwarding each call to one wrapped SQLiteStatement; bind indexes follow
 * SQLite and start at 1.
 */
package database;

import android.database.sqlite.SQLiteStatement;

public class FrameworkStatement implements Statement {
    private final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement sqLiteStatement) {
        this.statement = sqLiteStatement;
    }

    /**
     * Returns the first column of the first result row; the platform throws when the query yields
     * no rows.
     */
    public long queryForLong() {
        return this.statement.simpleQueryForLong();
    }

    public void bindString(int index, String value) {
        this.statement.bindString(index, value);
    }

    public void bindDouble(int index, double value) {
        this.statement.bindDouble(index, value);
    }

    public void close() {
        this.statement.close();
    }

    public void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    public void clearBindings() {
        this.statement.clearBindings();
    }

    public Object getRaw() {
        return this.statement;
    }

    /**
     * Returns the new row id, or -1 when the platform reports that the insert failed.
     */
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    public void execute() {
        this.statement.execute();
    }
}
