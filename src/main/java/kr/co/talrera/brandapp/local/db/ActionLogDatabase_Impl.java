/*
 * Supplies Room with one table of text log lines, `actionlog`, keyed by an auto-incrementing idx,
 * at schema version 1. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and
 * validates that table, notifies registered callbacks and records the opened connection. It then
 * hands that callback to the SQLite helper factory from the configuration. The invalidation
 * tracker watches only `actionlog`, so observers of that table are told about writes.
 * actionLogDao() builds one ActionLogDao_Impl per database instance on first use and returns it to
 * every later caller.
 */
package kr.co.talrera.brandapp.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.talrera.brandapp.local.dao.ActionLogDao;
import kr.co.talrera.brandapp.local.dao.ActionLogDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionLogDatabase_Impl extends ActionLogDatabase {
  // Written at most once, under the lock in actionLogDao(), and read there without it. volatile
  // makes a fully built DAO visible to threads that skip the lock.
  private volatile ActionLogDao _actionLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version and the identity hash passed twice below are checked against room_master_table
    // when the file opens. A stored hash that differs means the file's schema is not the one
    // described here, and Room reports it instead of using the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `actionlog` (`logStr` TEXT, `idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row under key 42, even if creation runs
        // again on the same file. The open-time hash check reads that row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58987ce022726d29fd04ba74f92c79f2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This is the destructive path, so every stored log line is lost. Each registered callback
        // then hears onDestructiveMigration on the same connection.
        db.execSQL("DROP TABLE IF EXISTS `actionlog`");
        // The callback list is read into a local once, so the loop works on a single list. A null
        // list just means nobody is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Order matters here. The connection is stored and the invalidation tracker installed on
        // it before user onOpen callbacks run, so those callbacks already see a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's FTS content-sync triggers are dropped before any migration step runs. This schema
        // declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // After a migration the table must match the entity column for column.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected shape has logStr as nullable TEXT and idx as NOT NULL INTEGER at
        // primary-key position 1, with no foreign keys or indices. TableInfo.read builds the same
        // structure from the file, and equals compares the two, so an extra, missing or retyped
        // column fails.
        final HashMap<String, TableInfo.Column> _columnsActionlog = new HashMap<String, TableInfo.Column>(2);
        _columnsActionlog.put("logStr", new TableInfo.Column("logStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionlog.put("idx", new TableInfo.Column("idx", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionlog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionlog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionlog = new TableInfo("actionlog", _columnsActionlog, _foreignKeysActionlog, _indicesActionlog);
        final TableInfo _existingActionlog = TableInfo.read(db, "actionlog");
        if (!_infoActionlog.equals(_existingActionlog)) {
          // The message names the ActionLogModel mapping and prints both table descriptions. Room
          // turns an invalid result into an error when opening the database.
          return new RoomOpenHelper.ValidationResult(false, "actionlog(kr.co.talrera.brandapp.models.local.ActionLogModel).\n"
                  + " Expected:\n" + _infoActionlog + "\n"
                  + " Found:\n" + _existingActionlog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "58987ce022726d29fd04ba74f92c79f2", "58987ce022726d29fd04ba74f92c79f2");
    // The delegate above only runs once this callback is attached to the helper that the
    // configuration's factory creates, under the configured file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only the literal name `actionlog` triggers
    // invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "actionlog");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. The delete runs in one transaction, and the finally block always
    // ends it, so a failed delete is rolled back rather than left open.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `actionlog`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint writes committed WAL pages into the main file, and VACUUM then shrinks
      // that file. SQLite refuses VACUUM inside a transaction, so it is skipped when this call
      // runs within an outer one. AUTOINCREMENT ids keep rising after the clear: if idx last
      // reached 7, the next row gets 8.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it reports, so Room can require them when the database
    // is built.
    _typeConvertersMap.put(ActionLogDao.class, ActionLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, because no auto-migrations are declared.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ActionLogDao actionLogDao() {
    // Double-checked locking. The unlocked read serves every call after the first, and the
    // repeated null check under the lock means two racing first calls still create only one
    // ActionLogDao_Impl.
    if (_actionLogDao != null) {
      return _actionLogDao;
    } else {
      synchronized(this) {
        if(_actionLogDao == null) {
          _actionLogDao = new ActionLogDao_Impl(this);
        }
        return _actionLogDao;
      }
    }
  }
}
