/*
 * Maps Item rows to and from the database through a Room RoomDatabase. insert binds an Item's five
 * fields into a reusable statement inside a transaction, and deleteById does the same with a
 * single id. getAll reads every row once into a list, while findByPath and observeAll wrap the
 * same cursor-to-Item mapping in LiveData built by the invalidation tracker. The insert and delete
 * statements live in fields for the DAO's lifetime; after each use, the cached statement is handed
 * back by clearing its lock flag. Every entry point first asserts that it is not inside a
 * suspending transaction, and both writes also assert that they are off the main thread.
 */
package app.data.item.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.data.item.Item;
import app.lottie.codec.Base64Decoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import support.text.StringDecoder;
import lib.persistence.PriorityQueue2;
import lib.persistence.GuideBinding;
import lib.persistence.SharedStatement;
import lib.sqlite.statement.AdLifecycle;

public final class PageDaoImpl implements ItemDao {

    public final RoomDatabase database;

    /**
     * Supplies the insert SQL and binds an Item into it; insert() acquires a statement from it for
     * each call and hands that statement back afterwards.
     */
    public final PriorityQueue2<Item> insertAdapter;

    /**
     * Holds the delete SQL for the DAO's lifetime, so each deleteById call reuses one prepared
     * statement rather than building a new one.
     */
    public final SharedStatement deleteStatement;

    public PageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PriorityQueue2<Item>(roomDatabase) {
            @Override
            public String createQuery() {
                // The returned text is the insert SQL, and bind() below fills its five positional
                // parameters in the order id, name, createdAt, path, updatedAt.
                return Base64Decoder.decodeBase64(new byte[]{}, 27);
            }

            @Override
            public void bind(AdLifecycle statement, Item item) {
                // The id is a primitive long, so it is bound without a check; each later field is
                // nullable and binds SQL NULL when absent, which keeps the parameter count at five
                // either way.
                statement.bindLong(1, item.id);
                if (item.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.name);
                }
                if (item.createdAt == null) {
                    statement.bindNull(3);
                } else {
                    // longValue() unboxes the stored Long, so a createdAt of 42 binds the integer
                    // 42 at parameter 3.
                    statement.bindLong(3, item.createdAt.longValue());
                }
                if (item.path == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.path);
                }
                if (item.updatedAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, item.updatedAt.longValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new SharedStatement(roomDatabase) {
            @Override
            public String createQuery() {
                Base64Decoder.decodeBase64(new byte[]{}, 197);
                // The returned text is the delete SQL, and deleteById binds the row id as its only
                // parameter.
                return Base64Decoder.decodeBase64(new byte[]{}, 90);
            }
        };
    }

    @Override
    public long insert(Item item) {
        // Both assertions run before beginTransaction, so a call from the wrong thread or context
        // fails before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        long rowId;
        try {
            PriorityQueue2<Item> adapter = this.insertAdapter;
            // The acquired statement must be either released on failure or unlocked on success, or
            // the adapter's cached statement stays locked for later inserts.
            AdLifecycle statement = adapter.acquire();
            try {
                adapter.bind(statement, item);
                rowId = statement.executeInsert();
            } catch (Throwable e) {
                adapter.release(statement);
                throw e;
            }
            // Hand the cached statement back for reuse
            if (statement == adapter.cachedStatement) {
                adapter.lock.set(false);
            }
            // This is reached only after executeInsert returns, so endTransaction commits the new
            // row.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // rowId is the value executeInsert produced for the inserted row.
        return rowId;
    }

    @Override
    public void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens and is handed back only
        // in the finally block, so it returns to the shared slot even when the delete throws.
        AdLifecycle statement = this.deleteStatement.acquire();
        statement.bindLong(1, id);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // The affected-row count is discarded, so an id that matches nothing deletes zero rows
            // and still commits without error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            SharedStatement shared = this.deleteStatement;
            // Hand the cached statement back for reuse
            if (statement == shared.cachedStatement) {
                shared.lock.set(false);
            }
        }
    }

    @Override
    public List<Item> getAll() {
        StringDecoder.decodeBytes(new byte[]{}, 63);
        // The query has zero bound arguments; the finally block closes the cursor and then
        // releases the query, whether the mapping succeeds or throws.
        GuideBinding query = GuideBinding.acquire(Base64Decoder.decodeBase64(new byte[]{}, 180), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = lib.persistence.util.QueryUtils.query(this.database, query, false, null);
        try {
            // Column positions are looked up once by name before the loop, so each row is read by
            // index.
            int idIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 190));
            int nameIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 189));
            int createdAtIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 30));
            int pathIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 49));
            int updatedAtIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 139));
            // The list is pre-sized to the row count, and an empty table yields an empty list, not
            // null.
            ArrayList<Item> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id is read without an isNull check; the other columns map SQL NULL to Java
                // null so a missing value does not read back as 0 or an empty field.
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                arrayList.add(new Item(id, name, createdAt, path, updatedAt));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<Item>> findByPath(String path) {
        Base64Decoder.decodeBase64(new byte[]{}, 97);
        // The path is bound at position 1 once, at creation, so every refresh of the LiveData
        // reruns the query with that same argument.
        final GuideBinding query = GuideBinding.acquire(StringDecoder.decodeBytes(new byte[]{}, 243), 1);
        query.bindString(1, path);
        // The tracker calls call() again whenever it sees an invalidation, so the callable owns
        // the bound query for as long as the LiveData exists.
        return this.database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<Item>>() {
            @Override
            public void finalize() {
                // Release waits until the callable is garbage-collected because call() may run
                // many times and each run needs the query still bound.
                query.release();
            }

            @Override
            public List<Item> call() throws Exception {
                // Each run opens and closes its own cursor but does not release the query, which
                // finalize() handles.
                Cursor cursor = lib.persistence.util.QueryUtils.query(PageDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 190));
                    int nameIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 249));
                    int createdAtIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 43));
                    int pathIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 62));
                    int updatedAtIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 153));
                    ArrayList<Item> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                        // itemPath holds the row's path column, kept separate from the path
                        // argument that filtered the query.
                        String itemPath = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        arrayList.add(new Item(id, name, createdAt, itemPath, updatedAt));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<Item>> observeAll() {
        Base64Decoder.decodeBase64(new byte[]{}, 232);
        // This query binds no arguments, so observeAll emits every row each time the tracker
        // invalidates it.
        final GuideBinding query = GuideBinding.acquire(Base64Decoder.decodeBase64(new byte[]{}, 54), 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<Item>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<Item> call() throws Exception {
                Cursor cursor = lib.persistence.util.QueryUtils.query(PageDaoImpl.this.database, query, false, null);
                try {
                    // The column positions are looked up again on every run, since each call()
                    // gets a fresh cursor.
                    int idIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 77));
                    int nameIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 112));
                    int createdAtIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 162));
                    int pathIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 79));
                    int updatedAtIndex = support.database.cursor.util.CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 199));
                    ArrayList<Item> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        arrayList.add(new Item(id, name, createdAt, path, updatedAt));
                    }
                    // Each run returns a new list, so an observer sees a fresh snapshot rather
                    // than a mutated earlier one.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
