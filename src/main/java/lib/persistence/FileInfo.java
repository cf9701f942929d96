/*
 * Forwards to Room's CoroutinesRoom.execute, so a Callable DAO body can run from a suspending
 * call. When inTransaction is true, the body runs inside a transaction. The Object returned is
 * either the result or the suspension marker, as for any suspend function called from Java.
 */
package lib.persistence;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Runs a DAO body off the main thread from a suspending call. */
public final class FileInfo {
    private FileInfo() {
    }

    public static <R> Object execute(RoomDatabase db, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }

    public static <R> Object executeCancellable(RoomDatabase db, boolean inTransaction,
            CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        // Same as execute, but if the coroutine is cancelled, Room cancels the query through this
        // signal.
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }
}
