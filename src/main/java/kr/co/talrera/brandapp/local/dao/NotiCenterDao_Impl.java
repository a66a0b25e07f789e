/*
 * Implements NotiCenterDao over a RoomDatabase for the noties table. Writes and one-shot reads are
 * exposed as RxJava types, and the unread count is also offered as a coroutine Flow. No database
 * work happens when a method is called: each returned Completable, Single, Maybe or Observable
 * runs its callable on subscription, and each write wraps one statement in a transaction.
 * searchNotiAll and queryUnreadCount watch the noties table and query again after writes commit,
 * so marking or deleting rows refreshes them. Every row becomes a NotiCenterEntity through
 * __entityNotiCenterEntity.
 */
package kr.co.talrera.brandapp.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kr.co.talrera.brandapp.local.converter.DateConverter;
import kr.co.talrera.brandapp.models.local.NotiCenterEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotiCenterDao_Impl implements NotiCenterDao {
  // Single database handle behind every statement, query and transaction here.
  private final RoomDatabase __db;

  // Writes a whole NotiCenterEntity row; in this class only insertNoti uses it.
  private final EntityInsertionAdapter<NotiCenterEntity> __insertionAdapterOfNotiCenterEntity;

  // dateTime columns are stored as epoch milliseconds through the database's DateConverter.
  private final DateConverter __dateConverter = new DateConverter();

  // These statements have fixed text, are compiled on the first acquire and are reused. Every use
  // pairs acquire with release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public NotiCenterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotiCenterEntity = new EntityInsertionAdapter<NotiCenterEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets SQLite assign the next id for an entity whose id is still 0.
        return "INSERT OR ABORT INTO `noties` (`id`,`read`,`memIdx`,`dateTime`,`isBrazePush`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NotiCenterEntity entity) {
        stmt.bindLong(1, entity.getId());
        // read and isBrazePush are stored as 1 or 0, and __entityNotiCenterEntity reads any
        // nonzero value back as true.
        final int _tmp = entity.getRead() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, entity.getMemIdx());
        // dateTime goes through the same converter that deleteBefore uses, so both sides of its
        // comparison are in the same long units.
        final long _tmp_1 = __dateConverter.fromDate(entity.getDateTime());
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.isBrazePush() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindString(6, entity.getData());
      }
    };
    this.__preparedStmtOfUpdateRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE noties SET read = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM noties";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM noties WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM noties WHERE dateTime < ?";
        return _query;
      }
    };
  }

  // Nothing is inserted until subscription, and every subscription inserts again: subscribing
  // twice with id 0 adds two rows with different ids.
  @Override
  public Completable insertNoti(final NotiCenterEntity noti) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Each subscription begins its own transaction. If the insert throws, for example on a
        // constraint failure under OR ABORT, endTransaction rolls back and the Completable errors.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotiCenterEntity.insert(noti);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateReadAll(final List<Long> notiIds) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // One placeholder per id; an empty list gives "IN ()", which matches no row.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE noties SET read = 1 WHERE id in (");
        final int _inputSize = notiIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : notiIds) {
          // A null id binds NULL, and id = NULL is never true in SQL, so that slot marks nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          // SQLite arguments are 1-based, so the first id binds at index 1.
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateRead(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRead.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRead.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable delete(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteBefore(final Date date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        final long _tmp = __dateConverter.fromDate(date);
        _stmt.bindLong(_argIndex, _tmp);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBefore.release(_stmt);
        }
      }
    });
  }

  // Re-queried whenever the noties table changes.
  @Override
  public Observable<List<NotiCenterEntity>> searchNotiAll() {
    // Newest dateTime comes first; rows with equal dateTime have no guaranteed order among
    // themselves.
    final String _sql = "SELECT * FROM noties ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same RoomSQLiteQuery serves every re-query and goes back to the pool only in finalize,
    // once the callable itself is collected.
    return RxRoom.createObservable(__db, false, new String[] {"noties"}, new Callable<List<NotiCenterEntity>>() {
      @Override
      @Nullable
      public List<NotiCenterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count; an empty table emits an empty list rather than
          // nothing.
          final List<NotiCenterEntity> _result = new ArrayList<NotiCenterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The helper looks up the six column positions again for every row.
            _result.add(__entityNotiCenterEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> queryUnreadCount() {
    // An aggregate count always yields one row, even on an empty table. With five rows of which
    // two have read 0, the result is 2.
    final String _sql = "SELECT count(noties.id) FROM noties WHERE read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits when collection starts and again after each committed change to noties made through
    // this database.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"noties"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> queryUnreadCountSingle() {
    // Runs the same query as queryUnreadCount, but once per subscription, with no new emission
    // when the table changes.
    final String _sql = "SELECT count(noties.id) FROM noties WHERE read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable again on every subscription.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          // EmptyResultSetException would signal a missing row, but count always returns one row,
          // so an empty table yields 0 instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An empty table completes the Maybe without a value.
  @Override
  public Maybe<NotiCenterEntity> searchLastNoti() {
    // Uses the same ordering as searchNotiAll, so it returns the first element that list would
    // hold.
    final String _sql = "SELECT * FROM noties ORDER BY dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<NotiCenterEntity>() {
      @Override
      @Nullable
      public NotiCenterEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NotiCenterEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityNotiCenterEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Goes back to the pool only once the callable is collected, so every subscription reuses
      // the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds one entity from the cursor's current row. The arguments are passed by position in the
  // order id, read, memIdx, dateTime, isBrazePush, data.
  private NotiCenterEntity __entityNotiCenterEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
    final int _cursorIndexOfMemIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "memIdx");
    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
    final int _cursorIndexOfIsBrazePush = CursorUtil.getColumnIndexOrThrow(_cursor, "isBrazePush");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final boolean _tmpRead = _cursor.getInt(_cursorIndexOfRead) != 0;
    final long _tmpMemIdx = _cursor.getLong(_cursorIndexOfMemIdx);
    // The stored long is turned back into a Date with the same converter used on insert.
    final Date _tmpDateTime = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfDateTime));
    final boolean _tmpIsBrazePush = _cursor.getInt(_cursorIndexOfIsBrazePush) != 0;
    final String _tmpData = _cursor.getString(_cursorIndexOfData);
    return new NotiCenterEntity(_tmpId, _tmpRead, _tmpMemIdx, _tmpDateTime, _tmpIsBrazePush, _tmpData);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
