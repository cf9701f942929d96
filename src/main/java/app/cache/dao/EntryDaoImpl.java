/*
 * Room-style data access object that stores, reads and deletes TileKey rows, each made of a
 * nullable index, a long id and an int zoom. The constructor builds three statement helpers once:
 * an insert adapter, a delete adapter and a parameterless clear statement. Every call shares these
 * helpers, acquiring a statement and then releasing or unlocking it. Writes go through
 * FileInfo.execute and run inside an explicit database transaction. Reads go through
 * FileInfo.executeCancellable with a GuideBinding query whose cursor rows are mapped into new
 * TileKey objects. Each public method takes a Continuation and returns Object, so callers use it
 * as a suspending call.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.lottie.codec.Base64Decoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import lib.persistence.CleanupItem;
import lib.persistence.FileInfo;
import lib.persistence.GuideBinding;
import lib.persistence.PriorityQueue2;
import lib.persistence.SharedStatement;
import lib.persistence.util.QueryUtils;
import lib.sqlite.statement.AdLifecycle;
import lib.text.StringDecoder;
import support.database.cursor.util.CursorColumns;

public final class EntryDaoImpl implements ItemDao {
    public final RoomDatabase database;
    /**
     * Binds three parameters per key, in order: index, id, zoom.
     */
    public final PriorityQueue2<TileKey> insertAdapter;
    /**
     * Binds only the index, so a delete matches rows by index alone.
     */
    public final CleanupItem<TileKey> deleteAdapter;
    public final SharedStatement clearStatement;

    public EntryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PriorityQueue2(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decodeBytes(new byte[]{}, 178);
            }

            @Override
            public void bind(AdLifecycle adLifecycle, Object obj) {
                TileKey tileKey = (TileKey) obj;
                Integer num = tileKey.index;
                // A null index must go through bindNull, because unboxing a null Integer would
                // throw. For example, index null, id 5 and zoom 12 bind NULL, 5 and 12.
                if (num == null) {
                    adLifecycle.bindNull(1);
                } else {
                    adLifecycle.bindLong(1, num.intValue());
                }
                adLifecycle.bindLong(2, tileKey.id);
                adLifecycle.bindLong(3, tileKey.zoom);
            }
        };
        this.deleteAdapter = new CleanupItem(roomDatabase) {
            @Override
            public String createQuery() {
                return Base64Decoder.decodeBase64(new byte[]{}, 173);
            }

            @Override
            public void bind(AdLifecycle adLifecycle, Object obj) {
                Integer num = ((TileKey) obj).index;
                // A key whose index is null binds NULL as the delete parameter.
                if (num == null) {
                    adLifecycle.bindNull(1);
                } else {
                    adLifecycle.bindLong(1, num.intValue());
                }
            }
        };
        this.clearStatement = new SharedStatement(roomDatabase) {
            @Override
            public String createQuery() {
                StringDecoder.decodeBytes(new byte[]{}, 217);
                return StringDecoder.decodeBytes(new byte[]{}, 162);
            }
        };
    }

    @Override
    public Object delete(final TileKey[] tileKeyArr, Continuation<? super Unit> continuation) {
        return FileInfo.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Checked before beginTransaction so the explicit transaction is not opened while
                // the database is already inside a suspending transaction.
                EntryDaoImpl.this.database.assertNotSuspendingTransaction();
                EntryDaoImpl.this.database.beginTransaction();
                try {
                    CleanupItem<TileKey> adapter = EntryDaoImpl.this.deleteAdapter;
                    // A single statement is acquired once and rebound for each key, instead of
                    // compiling one per key.
                    AdLifecycle statement = adapter.acquire();
                    try {
                        for (TileKey tileKey : tileKeyArr) {
                            adapter.bind(statement, tileKey);
                            // Each key runs its own delete; with an empty array no delete runs and
                            // an empty transaction commits.
                            statement.executeUpdateDelete();
                        }
                    } finally {
                        // Releasing in finally returns the shared statement even when a delete
                        // throws.
                        adapter.release(statement);
                    }
                    // Reached only after all deletes finish, so endTransaction commits them
                    // together; otherwise it rolls all of them back.
                    EntryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EntryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<TileKey>> continuation) {
        StringDecoder.decodeBytes(new byte[]{}, 216);
        // The query takes 0 bound arguments.
        final GuideBinding query = GuideBinding.acquire(Base64Decoder.decodeBase64(new byte[]{}, 206), 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return FileInfo.executeCancellable(this.database, false, cancellationSignal, new Callable<List<TileKey>>() {
            @Override
            public List<TileKey> call() throws Exception {
                Cursor cursor = QueryUtils.query(EntryDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once, before iterating rows.
                    int indexColumnIndex =
                            CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 165));
                    int idColumnIndex =
                            CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 243));
                    int zoomColumnIndex =
                            CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 75));
                    // The list is presized from the cursor's row count.
                    ArrayList<TileKey> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(idColumnIndex);
                        int i = cursor.getInt(zoomColumnIndex);
                        TileKey tileKey = new TileKey(j, i);
                        // isNull is checked first so a NULL column stays a null index instead of
                        // becoming a number.
                        tileKey.index = cursor.isNull(indexColumnIndex) ? null : Integer.valueOf(cursor.getInt(indexColumnIndex));
                        arrayList.add(tileKey);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released in finally, so both are freed
                    // even if row mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final TileKey[] tileKeyArr, Continuation<? super Unit> continuation) {
        return FileInfo.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                EntryDaoImpl.this.database.assertNotSuspendingTransaction();
                EntryDaoImpl.this.database.beginTransaction();
                try {
                    // All keys are inserted inside one transaction, so a failure on any key leaves
                    // none of them committed.
                    EntryDaoImpl.this.insertAdapter.insert(tileKeyArr);
                    EntryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EntryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSince(long j, Continuation<? super List<TileKey>> continuation) {
        StringDecoder.decodeBytes(new byte[]{}, 113);
        // The query declares one argument slot, which the next line fills with j.
        final GuideBinding query = GuideBinding.acquire(StringDecoder.decodeBytes(new byte[]{}, 143), 1);
        // The bound value is fixed before the callable runs, so later changes to the caller's j
        // have no effect.
        query.bindLong(1, j);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return FileInfo.executeCancellable(this.database, false, cancellationSignal, new Callable<List<TileKey>>() {
            @Override
            public List<TileKey> call() throws Exception {
                Cursor cursor = QueryUtils.query(EntryDaoImpl.this.database, query, false, null);
                try {
                    // Rows are mapped the same way as in getAll: id and zoom build the key, and
                    // index is set afterward and may be null.
                    int indexColumnIndex = CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 100));
                    int idColumnIndex = CursorColumns.indexOf(cursor, Base64Decoder.decodeBase64(new byte[]{}, 220));
                    int zoomColumnIndex = CursorColumns.indexOf(cursor, StringDecoder.decodeBytes(new byte[]{}, 198));
                    // The list is presized from the cursor's row count.
                    ArrayList<TileKey> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(idColumnIndex);
                        int i = cursor.getInt(zoomColumnIndex);
                        TileKey tileKey = new TileKey(j, i);
                        // isNull is checked first so a NULL column stays a null index instead of
                        // becoming a number.
                        tileKey.index = cursor.isNull(indexColumnIndex) ? null : Integer.valueOf(cursor.getInt(indexColumnIndex));
                        arrayList.add(tileKey);
                    }
                    return arrayList;
                } finally {
                    // Both the cursor and the query are freed in finally, whether the mapping
                    // succeeds or throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return FileInfo.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts, so every exit path
                // below must give it back.
                AdLifecycle statement = EntryDaoImpl.this.clearStatement.acquire();
                // Checked before beginTransaction so the explicit transaction is not opened while
                // the database is already inside a suspending transaction.
                EntryDaoImpl.this.database.assertNotSuspendingTransaction();
                EntryDaoImpl.this.database.beginTransaction();
                Unit unit;
                try {
                    // Runs the parameterless clear statement once.
                    statement.executeUpdateDelete();
                    EntryDaoImpl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    // On failure the transaction ends without success, which rolls back the clear;
                    // the statement is then released and the error rethrown.
                    EntryDaoImpl.this.database.endTransaction();
                    EntryDaoImpl.this.clearStatement.release(statement);
                    throw th;
                }
                // Success path: setTransactionSuccessful was called, so ending the transaction
                // commits.
                EntryDaoImpl.this.database.endTransaction();
                SharedStatement sharedStatement = EntryDaoImpl.this.clearStatement;
                // Unlock the shared statement only if it is the cached one
                if (statement == sharedStatement.cachedStatement) {
                    // Clearing the lock flag lets a later acquire reuse the cached statement.
                    sharedStatement.lock.set(false);
                }
                return unit;
            }
        }, continuation);
    }
}
