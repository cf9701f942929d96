/*
 * Provides the Room database behind the gallery and gives out its data access object.
 * createOpenHelper builds a RoomOpenHelper whose delegate runs setup statements when the database
 * is created. On open, the delegate records the connection, starts invalidation tracking and
 * notifies callbacks. It also checks one table's live layout against the expected one. The helper
 * is then handed to the configuration's factory, and getGalleryDao creates a single PageDaoImpl
 * per instance on first use.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import app.core.text.codec.bytes.TextDecoder;
import app.data.item.dao.ItemDao;
import app.data.item.dao.PageDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lib.strings.StringDecoder;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GalleryDataBase_Impl extends GalleryDataBase {


    /**
     * Volatile so the unlocked first read in getGalleryDao sees an instance fully published by the
     * write made inside the lock.
     */
    public volatile ItemDao galleryDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker maps no shadow tables and no views; only the decoded
        // table name is tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.s(new byte[]{}, 122));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1, which Room compares with the stored version to choose
        // between creating and migrating; the two decoded strings after the delegate fill
        // RoomOpenHelper's identity-hash parameters.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Registered callbacks are only checked here, not invoked; a null entry
                        // throws NullPointerException and stops the step.
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                _db.execSQL(TextDecoder.decode(new byte[]{}, 195));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before tracking starts and before callbacks run, so
                // code reached from them sees the opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.s(new byte[]{}, 175));
                _db.execSQL(StringDecoder.s(new byte[]{}, 196));
                _db.execSQL(TextDecoder.decode(new byte[]{}, 185));
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Room's helper removes full-text-search sync triggers after any migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {

            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsGalleryModel = new HashMap<>(5);
                // The first column is not null and holds primary-key position 1; the other four
                // are nullable and outside the key, and the final 1 marks each as declared by the
                // entity.
                _columnsGalleryModel.put(StringDecoder.s(new byte[]{}, 164), new TableInfo.Column(StringDecoder.s(new byte[]{}, 142), TextDecoder.decode(new byte[]{}, 193), true, 1, null, 1));
                _columnsGalleryModel.put(StringDecoder.s(new byte[]{}, 152), new TableInfo.Column(StringDecoder.s(new byte[]{}, 173), TextDecoder.decode(new byte[]{}, 32), false, 0, null, 1));
                _columnsGalleryModel.put(StringDecoder.s(new byte[]{}, 132), new TableInfo.Column(TextDecoder.decode(new byte[]{}, 111), TextDecoder.decode(new byte[]{}, 83), false, 0, null, 1));
                _columnsGalleryModel.put(StringDecoder.s(new byte[]{}, 173), new TableInfo.Column(TextDecoder.decode(new byte[]{}, 31), StringDecoder.s(new byte[]{}, 240), false, 0, null, 1));
                _columnsGalleryModel.put(StringDecoder.s(new byte[]{}, 226), new TableInfo.Column(StringDecoder.s(new byte[]{}, 145), StringDecoder.s(new byte[]{}, 220), false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryModel = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesGalleryModel = new HashSet<>(0);
                final TableInfo _infoGalleryModel = new TableInfo(StringDecoder.s(new byte[]{}, 91), _columnsGalleryModel, _foreignKeysGalleryModel, _indicesGalleryModel);
                // TableInfo equality compares name, columns, foreign keys and indices, so any
                // difference in the live table fails validation.
                final TableInfo _existingGalleryModel = TableInfo.read(_db, TextDecoder.decode(new byte[]{}, 185));
                if (!_infoGalleryModel.equals(_existingGalleryModel)) {
                    // The message joins the expected and found table descriptions; a false result
                    // makes RoomOpenHelper reject the database instead of opening it.
                    return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[]{}, 112) + _infoGalleryModel + StringDecoder.s(new byte[]{}, 99) + _existingGalleryModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.s(new byte[]{}, 52), StringDecoder.s(new byte[]{}, 65));

        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A missing context throws before the factory is reached, so no helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name is passed through unchanged; a null name gives an in-memory database under
        // SupportSQLiteOpenHelper.
        final SupportSQLiteOpenHelper.Configuration _configuration = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(_configuration);
    }

    @Override
    public ItemDao getGalleryDao() {
        // Fast path without locking; the second null check inside the lock ensures concurrent
        // first callers still share one PageDaoImpl.
        if (galleryDao != null) return galleryDao;
        synchronized (this) {
            if (galleryDao == null) {
                galleryDao = new PageDaoImpl(this);
            }
            return galleryDao;
        }


    }
    public static final int version = 0;

    @Override
    public void clearAllTables() {
        // Clearing tables is not supported here; every call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {

        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // ItemDao maps to an empty list, so Room requires no type converters for it.
        _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
