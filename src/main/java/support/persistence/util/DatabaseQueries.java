/*
 * Runs a GuideBinding's pooled query on a Room database and returns the cursor.
 */
package support.persistence.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import support.persistence.GuideBinding;

/** Runs a DAO query. */
public final class DatabaseQueries {
    private DatabaseQueries() {
    }

    /**
     * The wrapped query, maybeCopy and signal go to Room's DBUtil.query unchanged.
     */
    public static Cursor query(RoomDatabase db, GuideBinding query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
