/*
 * Finds a column's index by name through Room's CursorUtil, which throws IllegalArgumentException
 * when the column is missing.
 */
package storage.sqlite.cursor.util;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Column lookups of DAO queries. */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
