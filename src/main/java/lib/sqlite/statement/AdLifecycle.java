/*
 * Forwards each call unchanged to the wrapped SupportSQLiteStatement; SharedStatement hands
 * instances out and PriorityQueue2 binds and inserts through them.
 */
package lib.sqlite.statement;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement of a DAO: binds its arguments and runs it. */
public final class AdLifecycle {
    private final SupportSQLiteStatement statement;

    public AdLifecycle(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Argument indexes start at 1, as in SQLite.
     */
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Returns the new row's id, or -1 when the insert fails.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /**
     * Returns how many rows the statement changed.
     */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
