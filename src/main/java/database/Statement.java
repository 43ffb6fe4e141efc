/*
 * Declares a precompiled SQL statement that is bound, run, optionally read as one long, then
 * closed.
 */
package database;

public interface Statement {
    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    void clearBindings();

    void close();

    void execute();

    long executeInsert();

    Object getRaw();

    long queryForLong();
}
