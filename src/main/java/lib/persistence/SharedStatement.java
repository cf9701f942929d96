/*
 * acquire gives the cached statement to one caller at a time, guarded by lock, and compiles a
 * separate statement for anyone arriving while it is held; callers pair each acquire with a
 * release.
 */
package lib.persistence;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import lib.sqlite.statement.AdLifecycle;

/** A statement compiled once and shared while nobody else holds it. */
public abstract class SharedStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile AdLifecycle cachedStatement;
    private final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public AdLifecycle acquire() {
        // Room throws here when called on the main thread unless main-thread queries were allowed.
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return new AdLifecycle(database.compileStatement(createQuery()));
        }
        // Compiled on the first uncontended acquire, then kept for later ones.
        if (cachedStatement == null) {
            cachedStatement = new AdLifecycle(database.compileStatement(createQuery()));
        }
        return cachedStatement;
    }

    public void release(AdLifecycle statement) {
        // Compared by identity: releasing a separately compiled statement leaves lock as its
        // holder set it.
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
