/*
 * Implements ActionLogDao over a RoomDatabase for the actionlog table. insert adds one row, and
 * getAll reads every row in ascending idx order. delete(endIdx) removes rows up to and including
 * an idx, and deleteAll empties the table. Every method runs synchronously on the caller's thread
 * after asserting that it is not inside a suspending transaction, and each write runs in its own
 * transaction.
 */
package kr.co.talrera.brandapp.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.talrera.brandapp.models.local.ActionLogModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionLogDao_Impl implements ActionLogDao {
  // Shared handle for every query, statement and transaction below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActionLogModel> __insertionAdapterOfActionLogModel;

  // Shared statements are compiled on the first acquire and then reused. Each use returns the
  // statement with release in a finally block, even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ActionLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionLogModel = new EntityInsertionAdapter<ActionLogModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets SQLite assign the next idx for a model whose idx is still 0.
        return "INSERT OR ABORT INTO `actionlog` (`logStr`,`idx`) VALUES (?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ActionLogModel entity) {
        // A null logStr is bound as SQL NULL instead of being passed to bindString.
        if (entity.getLogStr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getLogStr());
        }
        stmt.bindLong(2, entity.getIdx());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM actionlog";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM actionlog WHERE idx <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ActionLogModel log) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction runs without setTransactionSuccessful, so the
    // transaction rolls back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionLogModel.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes every row whose idx is at most endIdx: with rows 1 to 10, delete(5) leaves rows 6 to
  // 10. Because getAll returns rows in ascending order, a caller can delete through the last idx
  // it handled and keep the rows with larger idx.
  @Override
  public void delete(final int endIdx) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, endIdx);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ActionLogModel> getAll() {
    // The lowest idx comes first; an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM actionlog ORDER BY idx ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfLogStr = CursorUtil.getColumnIndexOrThrow(_cursor, "logStr");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final List<ActionLogModel> _result = new ArrayList<ActionLogModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActionLogModel _item;
        final String _tmpLogStr;
        if (_cursor.isNull(_cursorIndexOfLogStr)) {
          _tmpLogStr = null;
        } else {
          _tmpLogStr = _cursor.getString(_cursorIndexOfLogStr);
        }
        _item = new ActionLogModel(_tmpLogStr);
        // idx is a body property, so it is set after construction.
        final int _tmpIdx;
        _tmpIdx = _cursor.getInt(_cursorIndexOfIdx);
        _item.setIdx(_tmpIdx);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
