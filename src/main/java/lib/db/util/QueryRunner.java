/*
 * Hands a DAO query to QueryUtils.query together with the database, the copy flag and the
 * cancellation signal, all unchanged, and returns the cursor it produces.
 */
package lib.db.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import lib.persistence.GuideBinding;
import lib.persistence.util.QueryUtils;

/** Runs a DAO query. */
public final class QueryRunner {
    /**
     * No instances are made. The class only carries the static method.
     */
    private QueryRunner() {
    }

    public static Cursor query(RoomDatabase db, GuideBinding query, boolean maybeCopy, CancellationSignal signal) {
        return QueryUtils.query(db, query, maybeCopy, signal);
    }
}
