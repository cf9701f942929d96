/*
 * Builds the Room database by hand: createOpenHelper wires a schema version 2 delegate that
 * creates, drops, validates and opens the tables, then passes it to the configured SQLite helper
 * factory. On open, the delegate stores the database, starts the invalidation tracker and notifies
 * registered callbacks. That tracker watches one table. The single DAO is created lazily on first
 * request and shared afterwards.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.dao.EntryDaoImpl;
import app.cache.dao.ItemDao;
import app.lottie.codec.Base64Decoder;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public static final int RESERVED = 0;

  /**
   * Cached DAO instance, built lazily by batteryDao. It is volatile so the unlocked first read
   * there sees a fully constructed object.
   */
  public volatile ItemDao scenesBatteryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 passed to the delegate is the schema version Room compares with the stored one to
    // decide whether migrations run. The two decoded strings after the delegate are the identity
    // and legacy schema hashes.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Three statements run in order when the database file is first created. Their SQL text
        // comes only from the decoder.
        _db.execSQL(lib.text.StringDecoder.decodeBytes(new byte[]{}, 45));
        _db.execSQL(lib.text.StringDecoder.decodeBytes(new byte[]{}, 92));
        _db.execSQL(lib.text.StringDecoder.decodeBytes(new byte[]{}, 8));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs a single decoded statement, then walks the registered callbacks without invoking
        // them.
        _db.execSQL(lib.text.StringDecoder.decodeBytes(new byte[]{}, 158));
        // Registered callbacks are only null-checked here
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks are only null-checked here
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is initialised, because the
        // tracker uses it. User callbacks are notified last, in registration order.
        ScenesBatteryDatabase_Impl.this.mDatabase = _db;
        ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps run. onPostMigrate adds nothing
        // back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected table. The first column is nullable with primary-key position 1,
        // and the other two are NOT NULL and outside the key. The table has no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsBattery = new HashMap<String, TableInfo.Column>(3);
        _columnsBattery.put(Base64Decoder.decodeBase64(new byte[]{}, 140), new TableInfo.Column(Base64Decoder.decodeBase64(new byte[]{}, 228), Base64Decoder.decodeBase64(new byte[]{}, 200), false, 1, null, 1));
        _columnsBattery.put(lib.text.StringDecoder.decodeBytes(new byte[]{}, 59), new TableInfo.Column(Base64Decoder.decodeBase64(new byte[]{}, 242), Base64Decoder.decodeBase64(new byte[]{}, 48), true, 0, null, 1));
        _columnsBattery.put(lib.text.StringDecoder.decodeBytes(new byte[]{}, 119), new TableInfo.Column(lib.text.StringDecoder.decodeBytes(new byte[]{}, 200), lib.text.StringDecoder.decodeBytes(new byte[]{}, 169), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBattery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBattery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBattery = new TableInfo(Base64Decoder.decodeBase64(new byte[]{}, 130), _columnsBattery, _foreignKeysBattery, _indicesBattery);
        // Reads the live schema of the table. A difference in any column, key or index makes
        // equals fail. The returned message joins the expected and found descriptions so a
        // mismatch can be diagnosed.
        final TableInfo _existingBattery = TableInfo.read(_db, lib.text.StringDecoder.decodeBytes(new byte[]{}, 170));
        if (! _infoBattery.equals(_existingBattery)) {
          return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeBase64(new byte[]{}, 178) + _infoBattery + lib.text.StringDecoder.decodeBytes(new byte[]{}, 90) + _existingBattery);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, Base64Decoder.decodeBase64(new byte[]{}, 10), Base64Decoder.decodeBase64(new byte[]{}, 166));
    final Context context = config.context;
    final String name = config.name;
    // Only the context is required. A null name is passed through, which the SQLite helper treats
    // as an in-memory database.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context,name,_openCallback,false,false));
  }

  @Override
  public void clearAllTables() {
    // Wiping all tables is not supported here, so any caller of clearAllTables gets this
    // exception.
    throw new UnsupportedOperationException();
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so only the one named table is tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, lib.text.StringDecoder.decodeBytes(new byte[]{}, 216));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares that the DAO needs no type converters, so Room checks none for it.
    _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ItemDao batteryDao() {
    if (scenesBatteryDao != null) {
      return scenesBatteryDao;
    } else {
      // The null check is repeated under the lock so that two threads racing past the first check
      // cannot each build a separate DAO.
      synchronized(this) {
        if(scenesBatteryDao == null) {
          scenesBatteryDao = new EntryDaoImpl(this);
        }
        return scenesBatteryDao;
      }
    }
  }
}
