/*
 * Wraps one Room query taken from Room's shared pool: create acquires it for the SQL text and
 * argument count, the bind methods fill its argument slots, and release hands it back to the pool
 * once the query is done.
 */
package support.persistence;

import androidx.room.RoomSQLiteQuery;

/** A pooled query with its bound arguments. */
public final class GuideBinding {
    public final RoomSQLiteQuery query;

    private GuideBinding(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static GuideBinding create(String sql, int argumentCount) {
        return new GuideBinding(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /**
     * Argument indexes start at 1, as in SQLite binding.
     */
    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }
}
