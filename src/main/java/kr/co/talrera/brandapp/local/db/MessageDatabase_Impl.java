/*
 * Gives Room a single `messages` table of chat messages at schema version 2, keyed by chttMsgNo,
 * with every other column nullable. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates and drops the table and notifies registered callbacks. The delegate also records the
 * opened connection and compares the on-disk layout against the 21 expected columns. The
 * invalidation tracker follows only `messages`, so writes wake observers of that table.
 * messageDao() creates one MessageDao_Impl per database instance on first use and shares it with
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

import kr.co.talrera.brandapp.local.dao.MessageDao;
import kr.co.talrera.brandapp.local.dao.MessageDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDatabase_Impl extends MessageDatabase {
  // Assigned once, under the lock in messageDao(). volatile lets the unlocked read there see a DAO
  // that another thread finished building.
  private volatile MessageDao _messageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 and the identity hash given twice below must agree with the hash stored in
    // room_master_table. When the stored hash differs on open, Room reports a schema mismatch
    // rather than reading the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // chttMsgNo is the only key. It is declared INTEGER without NOT NULL, and such a
        // single-column INTEGER primary key is the rowid in SQLite. So a row inserted with a null
        // chttMsgNo gets a fresh number, usually one above the largest stored key, instead of
        // failing. Every profile, link and content column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`career` TEXT, `checkRead` INTEGER, `chttMemNo` INTEGER, `chttMsgCnnt` TEXT, `chttMsgNo` INTEGER, `company` TEXT, `createDateTime` TEXT, `declare` INTEGER, `filterCodeList` TEXT, `imgType` TEXT, `memType` TEXT, `messageAttrCd` TEXT, `messageType` TEXT, `profileImg` TEXT, `profileName` TEXT, `team` TEXT, `roomNo` INTEGER, `linkSearchUrl` TEXT, `linkTitle` TEXT, `linkImageUrl` TEXT, `linkUrl` TEXT, PRIMARY KEY(`chttMsgNo`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row under key 42, even if creation is
        // repeated. The open-time hash check reads that row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bb76ba816b517743a8813d2a5db216e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping the table discards every stored message. Only after that is each registered
        // callback told about the destructive migration, on the same connection.
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        // The list is copied to a local once. When it is null the loop is skipped and nobody is
        // notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file was newly created. Registered callbacks see the database after
        // createAllTables has built the table.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up on it before user onOpen
        // callbacks run. Those callbacks therefore work against a tracked database.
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
        // Room's FTS content-sync triggers are removed before migrating. `messages` is not
        // declared as an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // After a migration the table must match the entity column for column.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 21 matches the 21 columns. Only chttMsgNo has primary-key position 1, and it is
        // recorded as nullable to match the CREATE statement. An extra, missing or retyped column
        // in the file makes equals fail, and so does a changed nullability.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(21);
        _columnsMessages.put("career", new TableInfo.Column("career", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("checkRead", new TableInfo.Column("checkRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("chttMemNo", new TableInfo.Column("chttMemNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("chttMsgCnnt", new TableInfo.Column("chttMsgCnnt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("chttMsgNo", new TableInfo.Column("chttMsgNo", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("createDateTime", new TableInfo.Column("createDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("declare", new TableInfo.Column("declare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("filterCodeList", new TableInfo.Column("filterCodeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("imgType", new TableInfo.Column("imgType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("memType", new TableInfo.Column("memType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messageAttrCd", new TableInfo.Column("messageAttrCd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("profileImg", new TableInfo.Column("profileImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("team", new TableInfo.Column("team", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("roomNo", new TableInfo.Column("roomNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("linkSearchUrl", new TableInfo.Column("linkSearchUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("linkTitle", new TableInfo.Column("linkTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("linkImageUrl", new TableInfo.Column("linkImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          // Both table descriptions go into the message, which names MessageEntity as the expected
          // mapping. Room raises the invalid result as an error when the database opens.
          return new RoomOpenHelper.ValidationResult(false, "messages(kr.co.talrera.brandapp.models.local.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1bb76ba816b517743a8813d2a5db216e", "1bb76ba816b517743a8813d2a5db216e");
    // The file name comes from config.name. The delegate only takes effect once this callback is
    // attached to the helper that the configured factory creates.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views mapped, only the literal name `messages` causes invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. The delete commits as one transaction, and the finally block ends
    // that transaction even when the delete throws, so nothing is left half-open.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `messages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves committed WAL content into the database file, and VACUUM then
      // rebuilds and shrinks it. VACUUM is skipped while an enclosing transaction is still open,
      // because SQLite rejects it inside one.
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
    // Registers the converter classes MessageDao_Impl reports. Room checks at build time that
    // those converters were supplied.
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs exist for this database.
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
  public MessageDao messageDao() {
    // The first check skips the lock once the DAO exists. The second check, under the lock, stops
    // two racing first calls from building two DAOs.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
