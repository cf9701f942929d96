/*
 * Hands the query's query field, maybeCopy and signal to Room's DBUtil.query and returns its
 * cursor, which the caller must close.
 */
package lib.persistence.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import lib.persistence.GuideBinding;

/** Runs a DAO query. */
public final class QueryUtils {
    private QueryUtils() {
    }

    public static Cursor query(RoomDatabase db, GuideBinding query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
