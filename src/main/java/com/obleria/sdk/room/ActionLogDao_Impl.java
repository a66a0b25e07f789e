/*
 * Stores and reads ActionLog rows in the action_log table through Room. upsert runs the insertion
 * adapter, with the update adapter as fallback, inside a coroutine transaction. The two deletes
 * reuse shared prepared statements. The reads bind pooled queries and turn each row into an
 * ActionLog through __readActionLog. The state enum crosses the database as its constant name
 * through the two converter methods, which must match each other and ActionLogState. Every method
 * except upsert blocks the calling thread.
 */
package com.obleria.sdk.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionLogDao_Impl implements ActionLogDao {
  private final RoomDatabase __db;

  // A shared statement is compiled once and lent out by acquire; each acquire must be paired with
  // a release, as both deletes do in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pairs the insert with the update. The insert binds four values and the update five, the last
  // of which is the WHERE key.
  private final EntityUpsertionAdapter<ActionLog> __upsertionAdapterOfActionLog;

  // The statements and adapters are built once per DAO and all use this one database.
  public ActionLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM action_log WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM action_log";
        return _query;
      }
    };
    // Upsert tries the insert first and falls back to the update when the id is already taken.
    this.__upsertionAdapterOfActionLog = new EntityUpsertionAdapter<ActionLog>(new EntityInsertionAdapter<ActionLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the next rowid.
        return "INSERT INTO `action_log` (`id`,`adRequest`,`adResponse`,`state`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ActionLog value) {
        // An id of 0 becomes NULL through nullif, so a fresh ActionLog(0, …) gets the next key,
        // for example 8, and upsert returns 8.
        stmt.bindLong(1, value.getId());
        if (value.getAdRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdRequest());
        }
        if (value.getAdResponse() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdResponse());
        }
        // state is always written, as its constant name; a value with no case in the converter
        // throws here.
        stmt.bindString(4, __ActionLogState_enumToString(value.getState()));
      }
    }, new EntityDeletionOrUpdateAdapter<ActionLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // For an existing id 5, the insert fails on the key and this runs with id = 5 in both
        // places, so the row keeps its key.
        return "UPDATE `action_log` SET `id` = ?,`adRequest` = ?,`adResponse` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ActionLog value) {
        stmt.bindLong(1, value.getId());
        if (value.getAdRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdRequest());
        }
        if (value.getAdResponse() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdResponse());
        }
        stmt.bindString(4, __ActionLogState_enumToString(value.getState()));
        // The WHERE key is the same id bound in slot 1.
        stmt.bindLong(5, value.getId());
      }
    });
  }

  // Returns the new rowid after an insert; an update of an existing row returns -1.
  @Override
  public Object upsert(final ActionLog actionLog, final Continuation<? super Long> continuation) {
    // The true flag runs the callable inside a transaction on Room's executor while the caller
    // suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert attempt and any fallback update commit or roll back together, because
          // setTransactionSuccessful is reached only when this line returns.
          final Long _result = __upsertionAdapterOfActionLog.upsertAndReturnId(actionLog);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteById(final long id) {
    // Room's guard against calling this blocking method from inside a suspending transaction,
    // which it could not join.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id fills the single placeholder; an id with no row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement goes back even when the delete or the transaction throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row. With AUTOINCREMENT, SQLite does not reuse old keys, so after deleting
        // rows 1 to 7 the next insert still gets 8.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ActionLog> getActionLogsByState(final ActionLogState state) {
    final String _sql = "SELECT * FROM action_log WHERE state = ?";
    // A pooled query sized for one argument; it is returned to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __ActionLogState_enumToString(state));
    __db.assertNotSuspendingTransaction();
    // The two extra arguments mean no sorting is needed and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "adRequest");
      final int _cursorIndexOfAdResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "adResponse");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // The list is sized to the row count; no matches give an empty list, not null.
      final List<ActionLog> _result = new ArrayList<ActionLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readActionLog(_cursor, _cursorIndexOfId, _cursorIndexOfAdRequest, _cursorIndexOfAdResponse, _cursorIndexOfState));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No matching row gives null despite the non-null return type the DAO declares.
  @Override
  public ActionLog getActionLogById(final long id) {
    final String _sql = "SELECT * FROM action_log WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "adRequest");
      final int _cursorIndexOfAdResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "adResponse");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ActionLog _result;
      // Only the first row is read; since id is the primary key there is at most one.
      if(_cursor.moveToFirst()) {
        _result = __readActionLog(_cursor, _cursorIndexOfId, _cursorIndexOfAdRequest, _cursorIndexOfAdResponse, _cursorIndexOfState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one ActionLog from the cursor's current row, using column positions the caller found
  // once.
  private ActionLog __readActionLog(@NonNull final Cursor _cursor, final int _cursorIndexOfId,
      final int _cursorIndexOfAdRequest, final int _cursorIndexOfAdResponse,
      final int _cursorIndexOfState) {
    final long _tmpId;
    // id is NOT NULL, so it is read without a null check.
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpAdRequest;
    // The nullable text columns check isNull first, so a SQL NULL stays null instead of being read
    // as a string.
    if (_cursor.isNull(_cursorIndexOfAdRequest)) {
      _tmpAdRequest = null;
    } else {
      _tmpAdRequest = _cursor.getString(_cursorIndexOfAdRequest);
    }
    final String _tmpAdResponse;
    if (_cursor.isNull(_cursorIndexOfAdResponse)) {
      _tmpAdResponse = null;
    } else {
      _tmpAdResponse = _cursor.getString(_cursorIndexOfAdResponse);
    }
    final ActionLogState _tmpState;
    // state is NOT NULL; a stored name the converter does not know throws IllegalArgumentException
    // and aborts the whole read.
    _tmpState = __ActionLogState_stringToEnum(_cursor.getString(_cursorIndexOfState));
    return new ActionLog(_tmpId,_tmpAdRequest,_tmpAdResponse,_tmpState);
  }

  // The state column holds the enum constant's name.
  private String __ActionLogState_enumToString(@NonNull final ActionLogState _value) {
    switch (_value) {
      case NOT_SENT: return "NOT_SENT";
      case SENT: return "SENT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The exact, case-sensitive inverse of __ActionLogState_enumToString; adding an ActionLogState
  // constant needs a case in both methods.
  private ActionLogState __ActionLogState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NOT_SENT": return ActionLogState.NOT_SENT;
      case "SENT": return ActionLogState.SENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The DAO needs no type converters; the database's getRequiredTypeConverters reports this empty
  // list for it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
