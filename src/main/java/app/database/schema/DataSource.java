/*
 * Forwards each call to the open helper, reading through its readable database and writing through
 * its writable one.
 */
package app.database.schema;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Runs queries, updates and inserts on a database; an empty statement or table reads no rows and
 * writes nothing.
 */
public class DataSource {
    public final SupportSQLiteOpenHelper helper;

    public DataSource(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public Cursor query(String sql, Object... args) {
        // The empty cursor has no columns, so a caller that looks a column up by name finds none.
        if (sql.isEmpty()) return new MatrixCursor(new String[0]);
        return helper.getReadableDatabase().query(sql, args);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object... whereArgs) {
        // 0 rows changed is the same result as when no row matches the where clause.
        if (table.isEmpty()) return 0;
        return helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        // -1 is also what an insert returns when it fails, so callers handle both the same way.
        if (table.isEmpty()) return -1;
        return helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
    }
}
