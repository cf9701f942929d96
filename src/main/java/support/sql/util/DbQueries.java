/*
 * Runs an SqlQuery's pooled Room query on a database and returns its cursor.
 */
package support.sql.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import support.sql.SqlQuery;

/** Runs a DAO query. */
public final class DbQueries {
    private DbQueries() {
    }

    /**
     * maybeCopy and signal are passed straight to Room's DBUtil.query.
     */
    public static Cursor query(RoomDatabase db, SqlQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
