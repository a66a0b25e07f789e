/*
 * Backs the notification center with one Room table, `noties`, at schema version 2. Its id
 * auto-increments and its other five columns are all NOT NULL. The open helper's delegate creates,
 * drops and validates that table, stores the opened connection and starts change tracking for
 * `noties`, so observers are told about writes. FCMMessagingService stores each non-silent push
 * here as a NotiCenterEntity, with the raw push JSON in data. notiCenterDao() hands out one lazily
 * built NotiCenterDao_Impl shared by all callers.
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

import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.local.dao.NotiCenterDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotiCenterDatabase_Impl extends NotiCenterDatabase {
  // Set at most once, under the lock in notiCenterDao(). volatile publishes it to threads that
  // read it without locking.
  private volatile NotiCenterDao _notiCenterDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except id is NOT NULL, so inserting a row with a null read flag, memIdx,
        // dateTime, isBrazePush or data fails instead of storing null. AUTOINCREMENT does not
        // reuse ids: if the highest id ever given was 10, the next row gets 11, even after every
        // row was deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `noties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `read` INTEGER NOT NULL, `memIdx` INTEGER NOT NULL, `dateTime` INTEGER NOT NULL, `isBrazePush` INTEGER NOT NULL, `data` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '615b5f1431b059537e380b6d6caa01c4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This destructive path loses all stored notifications. Each registered callback is then
        // told on the same connection.
        db.execSQL("DROP TABLE IF EXISTS `noties`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called only for a newly created file, after createAllTables has run.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is saved and change tracking installed before any user callback runs.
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
        // Any FTS sync triggers are removed before migration steps. This schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // After a migration the table must match the entity column for column.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Mirrors the CREATE statement. id is the primary key at position 1, the other columns are
        // required and have no default, and dateTime, read, memIdx and isBrazePush are all
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsNoties = new HashMap<String, TableInfo.Column>(6);
        _columnsNoties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoties.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoties.put("memIdx", new TableInfo.Column("memIdx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoties.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoties.put("isBrazePush", new TableInfo.Column("isBrazePush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoties.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoties = new TableInfo("noties", _columnsNoties, _foreignKeysNoties, _indicesNoties);
        final TableInfo _existingNoties = TableInfo.read(db, "noties");
        if (!_infoNoties.equals(_existingNoties)) {
          // A mismatch fails the open. The message names NotiCenterEntity and shows both the
          // expected and the found table.
          return new RoomOpenHelper.ValidationResult(false, "noties(kr.co.talrera.brandapp.models.local.NotiCenterEntity).\n"
                  + " Expected:\n" + _infoNoties + "\n"
                  + " Found:\n" + _existingNoties);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "615b5f1431b059537e380b6d6caa01c4", "615b5f1431b059537e380b6d6caa01c4");
    // The configured factory builds the helper that drives the delegate, under config.name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `noties` is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "noties");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. The delete runs in its own transaction and does not reset the
    // AUTOINCREMENT counter, so ids keep rising afterwards.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `noties`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM give the freed space back to the file system. VACUUM is left out
      // when this call runs inside an enclosing transaction, where SQLite would reject it.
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
    // Lists the converter classes NotiCenterDao_Impl reports, so Room can demand them at build
    // time.
    _typeConvertersMap.put(NotiCenterDao.class, NotiCenterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this database declares no auto-migration specs and no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NotiCenterDao notiCenterDao() {
    // Double-checked locking. Two racing first calls still end up sharing one NotiCenterDao_Impl.
    if (_notiCenterDao != null) {
      return _notiCenterDao;
    } else {
      synchronized(this) {
        if(_notiCenterDao == null) {
          _notiCenterDao = new NotiCenterDao_Impl(this);
        }
        return _notiCenterDao;
      }
    }
  }
}
