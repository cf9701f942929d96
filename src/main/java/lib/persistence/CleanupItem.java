package lib.persistence;

import androidx.room.RoomDatabase;

import lib.sqlite.statement.AdLifecycle;

/** Deletes or updates rows of one entity with a shared statement. */
public abstract class CleanupItem<T> extends SharedStatement {
    public CleanupItem(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(AdLifecycle statement, T entity);
}
