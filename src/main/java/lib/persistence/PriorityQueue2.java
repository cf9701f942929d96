/*
 * Takes a statement from SharedStatement, binds and executes it once per entity in array order,
 * then gives it back; an empty array runs no inserts.
 */
package lib.persistence;

import androidx.room.RoomDatabase;

import lib.sqlite.statement.AdLifecycle;

/** Inserts rows of one entity with a shared statement. */
public abstract class PriorityQueue2<T> extends SharedStatement {
    public PriorityQueue2(RoomDatabase database) {
        super(database);
    }

    /**
     * Sets every argument for entity, since the same statement is reused and keeps whatever was
     * bound for the previous entity.
     */
    public abstract void bind(AdLifecycle statement, T entity);

    public final void insert(T[] entities) {
        AdLifecycle statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            // In finally so the cached statement's lock is cleared even when bind or executeInsert
            // throws.
            release(statement);
        }
    }
}
