/*
 * Room's generated database class, with the schema expressed as runtime-built strings.
 * createOpenHelper wraps a version-1 RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema, and hands it to the configured SQLite helper factory.
 * createInvalidationTracker tells Room which view depends on which table so change notifications
 * reach view queries. dataSource lazily builds a single RecordDaoImpl bound to this database,
 * shared by every caller of that instance.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.lottie.codec.Base64Decoder;
import app.phrase.data.PhraseDataSource;
import app.phrase.data.RecordDaoImpl;
import oOOoOoO0.oOOO0oO0.ooOoooO_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    // Read by the open helper callbacks, otherwise unused.
    public static final int RESERVED;
    /**
     * Despite its name, this caches the RecordDaoImpl returned by dataSource. It is volatile so a
     * thread that sees it non-null outside the lock also sees a fully built object.
     */
    public volatile PhraseDataSource invalidationTracker;

    static {
        // Assigned once in the static initializer; every callback copies it into a local that is
        // never read.
        RESERVED = 0;
    }

    /**
     * The tracker gets no shadow tables and four view entries, each mapping one view name to the
     * single table it reads, plus the tracked table names passed last.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(4);
        HashSet viewDependencies = new HashSet<>(1);
        viewDependencies.add(ooOoooO_2.o0oOo0O0(new byte[]{}, 242));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 89), viewDependencies);
        // A fresh set per view is needed; reusing the previous set would make two views share, and
        // both grow, one dependency set.
        viewDependencies = new HashSet<>(1);
        viewDependencies.add(ooOoooO_2.o0oOo0O0(new byte[]{}, 250));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 233), viewDependencies);
        viewDependencies = new HashSet<>(1);
        viewDependencies.add(Base64Decoder.decodeBase64(new byte[]{}, 78));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 148), viewDependencies);
        viewDependencies = new HashSet<>(1);
        viewDependencies.add(ooOoooO_2.o0oOo0O0(new byte[]{}, 172));
        viewTables.put(Base64Decoder.decodeBase64(new byte[]{}, 211), viewDependencies);
        return new InvalidationTracker(this, shadowTables, viewTables, Base64Decoder.decodeBase64(new byte[]{}, 20));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the Delegate is the schema version; the two trailing arguments after the
        // delegate are the identity hashes Room compares against the file's stored hash.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                int reserved = PhraseDatabase_Impl.RESERVED;
                // The callback list may be null when no callbacks were registered, so it is
                // guarded before sizing.
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int count = PhraseDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < count; ++i) {
                        // Each registered callback is only checked for null here, so a null entry
                        // throws NullPointerException during creation; none is invoked.
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(i));
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                int reserved = PhraseDatabase_Impl.RESERVED;
                // mDatabase must be set before the tracker is initialised and before callbacks
                // run, since both work against the open database.
                PhraseDatabase_Impl.this.mDatabase = db;
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int count = PhraseDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < count; ++i) {
                        PhraseDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room removes FTS synchronisation triggers before a migration, so migration steps
                // do not fire them while tables change.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Seven expected columns follow. The arguments are name, type, not-null flag,
                // primary-key position, default and origin; only the first has position 1, making
                // it the sole primary key, and only the last may be null.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 119), new TableInfo.Column(ooOoooO_2.o0oOo0O0(new byte[]{}, 181), Base64Decoder.decodeBase64(new byte[]{}, 3), true, 1, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 145), new TableInfo.Column(ooOoooO_2.o0oOo0O0(new byte[]{}, 59), Base64Decoder.decodeBase64(new byte[]{}, 23), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 221), new TableInfo.Column(Base64Decoder.decodeBase64(new byte[]{}, 51), ooOoooO_2.o0oOo0O0(new byte[]{}, 162), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 169), new TableInfo.Column(ooOoooO_2.o0oOo0O0(new byte[]{}, 69), Base64Decoder.decodeBase64(new byte[]{}, 35), true, 0, null, 1));
                columns.put(Base64Decoder.decodeBase64(new byte[]{}, 195), new TableInfo.Column(Base64Decoder.decodeBase64(new byte[]{}, 234), Base64Decoder.decodeBase64(new byte[]{}, 112), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 133), new TableInfo.Column(ooOoooO_2.o0oOo0O0(new byte[]{}, 128), ooOoooO_2.o0oOo0O0(new byte[]{}, 110), true, 0, null, 1));
                columns.put(ooOoooO_2.o0oOo0O0(new byte[]{}, 10), new TableInfo.Column(Base64Decoder.decodeBase64(new byte[]{}, 196), Base64Decoder.decodeBase64(new byte[]{}, 196), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                // Four non-unique indexes are expected; one lists a single column and three list
                // none.
                HashSet<TableInfo.Index> indices = new HashSet<>(4);
                indices.add(new TableInfo.Index(Base64Decoder.decodeBase64(new byte[]{}, 142), false, Arrays.asList(new String[0])));
                indices.add(new TableInfo.Index(ooOoooO_2.o0oOo0O0(new byte[]{}, 242), false, Arrays.asList(new String[]{ooOoooO_2.o0oOo0O0(new byte[]{}, 223)})));
                indices.add(new TableInfo.Index(Base64Decoder.decodeBase64(new byte[]{}, 191), false, Arrays.asList(new String[0])));
                indices.add(new TableInfo.Index(Base64Decoder.decodeBase64(new byte[]{}, 176), false, Arrays.asList(new String[0])));
                TableInfo expectedTable = new TableInfo(Base64Decoder.decodeBase64(new byte[]{}, 80), columns, foreignKeys, indices);
                // The live table is read from the database and compared whole; any difference in
                // columns, foreign keys or indexes fails validation.
                TableInfo existingTable = TableInfo.read(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 234));
                if (!expectedTable.equals(existingTable)) {
                    // On mismatch the message is built as prefix, expected, separator, found, so
                    // both descriptions appear for debugging.
                    return new RoomOpenHelper.ValidationResult(false, ooOoooO_2.o0oOo0O0(new byte[]{}, 166) + expectedTable + ooOoooO_2.o0oOo0O0(new byte[]{}, 113) + existingTable);
                } else {
                    // The four views are checked one after another, and the first mismatch returns
                    // immediately; later views are not read.
                    androidx.room.util.ViewInfo expectedView = new androidx.room.util.ViewInfo(ooOoooO_2.o0oOo0O0(new byte[]{}, 223), Base64Decoder.decodeBase64(new byte[]{}, 146));
                    androidx.room.util.ViewInfo existingView = androidx.room.util.ViewInfo.read(db, Base64Decoder.decodeBase64(new byte[]{}, 127));
                    if (!expectedView.equals(existingView)) {
                        return new RoomOpenHelper.ValidationResult(false, ooOoooO_2.o0oOo0O0(new byte[]{}, 226) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 8) + existingView);
                    } else {
                        expectedView = new androidx.room.util.ViewInfo(ooOoooO_2.o0oOo0O0(new byte[]{}, 166), Base64Decoder.decodeBase64(new byte[]{}, 151));
                        existingView = androidx.room.util.ViewInfo.read(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 172));
                        if (!expectedView.equals(existingView)) {
                            return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeBase64(new byte[]{}, 187) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 1) + existingView);
                        } else {
                            expectedView = new androidx.room.util.ViewInfo(Base64Decoder.decodeBase64(new byte[]{}, 179), ooOoooO_2.o0oOo0O0(new byte[]{}, 102));
                            existingView = androidx.room.util.ViewInfo.read(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 92));
                            if (!expectedView.equals(existingView)) {
                                return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeBase64(new byte[]{}, 89) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 153) + existingView);
                            } else {
                                expectedView = new androidx.room.util.ViewInfo(Base64Decoder.decodeBase64(new byte[]{}, 172), Base64Decoder.decodeBase64(new byte[]{}, 42));
                                existingView = androidx.room.util.ViewInfo.read(db, ooOoooO_2.o0oOo0O0(new byte[]{}, 209));
                                // Only when the table and all four views match does validation
                                // pass, with a null message.
                                return !expectedView.equals(existingView) ? new RoomOpenHelper.ValidationResult(false, ooOoooO_2.o0oOo0O0(new byte[]{}, 213) + expectedView + ooOoooO_2.o0oOo0O0(new byte[]{}, 5) + existingView) : new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Five statements run, in this fixed order, before the callbacks are checked.
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 251));
                db.execSQL(Base64Decoder.decodeBase64(new byte[]{}, 93));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 46));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 51));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 202));
                int reserved = PhraseDatabase_Impl.RESERVED;
                // As in onCreate, registered callbacks are only null-checked, not invoked.
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int count = PhraseDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < count; ++i) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(i));
                    }
                }

            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Eleven statements run in this order on a fresh database; a statement that refers
                // to an object created by another must stay after it.
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 102));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 192));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 224));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 71));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 5));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 96));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 178));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 221));
                db.execSQL(Base64Decoder.decodeBase64(new byte[]{}, 177));
                db.execSQL(Base64Decoder.decodeBase64(new byte[]{}, 69));
                db.execSQL(ooOoooO_2.o0oOo0O0(new byte[]{}, 49));
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, ooOoooO_2.o0oOo0O0(new byte[]{}, 53), Base64Decoder.decodeBase64(new byte[]{}, 46));
        Context context = configuration.context;
        String name = configuration.name;
        // A null context fails immediately with IllegalArgumentException, before the factory is
        // asked for a helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // The helper config carries the database name from the configuration and the
            // RoomOpenHelper as its callback, so the factory's helper routes create, open and
            // upgrade events through the delegate above.
            SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
            return configuration.sqliteOpenHelperFactory.create(helperConfig);
        }
    }

    /**
     * Clearing tables is not supported here; every call throws UnsupportedOperationException.
     */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second check
     * inside the lock stops two threads that both saw null from each building a RecordDaoImpl.
     */
    @Override
    public PhraseDataSource dataSource() {
        if (this.invalidationTracker != null) {
            return this.invalidationTracker;
        } else {
            synchronized(this) {
                if (this.invalidationTracker == null) {
                    this.invalidationTracker = new RecordDaoImpl(this);
                }

                return this.invalidationTracker;
            }
        }
    }

    /**
     * PhraseDataSource is registered with an empty list, telling Room it needs no type converters.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        converters.put(PhraseDataSource.class, Collections.emptyList());
        return converters;
    }
}
