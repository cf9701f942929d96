/*
 * Holds one Room query taken from Room's shared pool: acquire sizes it for the SQL and argument
 * count, the bind methods fill slots counted from 1, and release returns it to the pool after use.
 */
package support.sql;

import androidx.room.RoomSQLiteQuery;

/** A pooled query with its bound arguments. */
public final class SqlQuery {
    public final RoomSQLiteQuery query;

    private SqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static SqlQuery acquire(String sql, int argumentCount) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }
}
