/*
 * Room data-access implementation that stores chat messages in the `messages` SQLite table and
 * exposes its operations as RxJava Completable or Single values that run no SQL until subscribed.
 * The constructor prepares one insertion adapter and four reusable write statements on the shared
 * RoomDatabase. Each write method acquires its statement, binds arguments, runs it inside a
 * transaction and releases it. Each read builds a pooled RoomSQLiteQuery whose arguments are bound
 * at call time, runs it on subscription and maps cursor rows column by column into Message
 * objects. Insert and read paths must keep the same 21 columns in the same order as the Message
 * constructor.
 */
package kr.co.talrera.brandapp.db.messenger;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kr.co.talrera.brandapp.models.response.messenger.GetMessageResponse.Data.Message;

/**
 * Implements MessageDao over one RoomDatabase; the prepared statements are created once per
 * instance and shared by all of its calls.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  /**
   * Database that every statement and transaction runs against; each write method opens and closes
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes Message rows with INSERT OR REPLACE, so an incoming message that conflicts on a key or
   * unique constraint of the table overwrites the stored row instead of failing.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  /**
   * Marks as read the unread messages not sent by the given member number, in every room, since
   * its SQL has no roomNo filter.
   */
  private final SharedSQLiteStatement __updateCheckReadAllStatement;

  /**
   * Marks one message, identified by chttMsgNo, as read if it is still unread.
   */
  private final SharedSQLiteStatement __updateCheckReadStatement;

  /**
   * Deletes every stored message whose chttMemNo equals the bound member number, across all rooms.
   */
  private final SharedSQLiteStatement __deleteMessagesWithMemNoStatement;

  /**
   * Empties the messages table; this statement takes no arguments.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Only SQL strings and statement wrappers are built here; each statement is compiled on its
   * first acquire, not during construction.
   */
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 21 placeholders are bound by position in bind below, so the order of this column
        // list is the contract: adding or moving a column means changing both this list and the
        // matching bind index.
        return "INSERT OR REPLACE INTO `messages` (`career`,`checkRead`,`chttMemNo`,`chttMsgCnnt`,`chttMsgNo`,`company`,`createDateTime`,`declare`,`filterCodeList`,`imgType`,`memType`,`messageAttrCd`,`messageType`,`profileImg`,`profileName`,`team`,`roomNo`,`linkSearchUrl`,`linkTitle`,`linkImageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per inserted Message; each nullable getter is checked first
      // because the statement needs an explicit bindNull for a missing value rather than a null
      // argument.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Message value) {
        if (value.getCareer() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCareer());
        }
        // Booleans have no SQLite type here, so checkRead is stored as 1 or 0, and null stays
        // NULL; for example Boolean.TRUE binds 1 into placeholder 2. The read paths turn any
        // non-zero value back into true.
        final Integer _tmp;
        if (value.getCheckRead() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCheckRead() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Numeric ids are bound as long integers; getChttMemNo is unboxed only after the null
        // check, which avoids a NullPointerException on a missing member number.
        if (value.getChttMemNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChttMemNo());
        }
        if (value.getChttMsgCnnt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChttMsgCnnt());
        }
        if (value.getChttMsgNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChttMsgNo());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getCreateDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateDateTime());
        }
        // declare uses the same 1/0/NULL mapping as checkRead, in placeholder 8.
        final Integer _tmp_1;
        if (value.getDeclare() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeclare() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getFilterCodeList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilterCodeList());
        }
        if (value.getImgType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImgType());
        }
        if (value.getMemType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMemType());
        }
        if (value.getMessageAttrCd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessageAttrCd());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMessageType());
        }
        if (value.getProfileImg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProfileImg());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfileName());
        }
        if (value.getTeam() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTeam());
        }
        // roomNo is the column the search queries filter on; a message inserted with a null roomNo
        // is stored as NULL and never matches roomNo == ?, so no room query returns it.
        if (value.getRoomNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRoomNo());
        }
        if (value.getLinkSearchUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLinkSearchUrl());
        }
        if (value.getLinkTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLinkTitle());
        }
        if (value.getLinkImageUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkImageUrl());
        }
        if (value.getLinkUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLinkUrl());
        }
      }
    };
    this.__updateCheckReadAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // chttMemNo != ? is not true for a NULL chttMemNo, and checkRead = 0 is not true for a
        // NULL checkRead, so rows with either column NULL are left unchanged. Example: with member
        // 7 bound, rows (memNo 7, 0), (memNo 9, 0) and (memNo 9, 1) give a change only to the
        // second row.
        final String _query = "UPDATE messages SET checkRead = 1 WHERE chttMemNo != ? AND checkRead = 0";
        return _query;
      }
    };
    this.__updateCheckReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching only checkRead = 0 makes a repeat call a no-op: a second call for the same
        // chttMsgNo finds no unread row and updates nothing.
        final String _query = "UPDATE messages SET checkRead = 1 WHERE chttMsgNo == ? AND checkRead = 0";
        return _query;
      }
    };
    this.__deleteMessagesWithMemNoStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses == on chttMemNo, so rows whose chttMemNo is NULL are never deleted by this
        // statement.
        final String _query = "DELETE FROM messages WHERE chttMemNo == ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: clears messages for all rooms and members in one statement.
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
  }

  /**
   * Reports to Room that this DAO needs no TypeConverter classes; every column maps directly to a
   * string, a long or a Boolean stored as an integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Wipes the whole table when subscribed; each subscription runs the delete again, and a failure
   * inside the transaction rolls it back and reaches the subscriber as onError.
   */
  @Override
  public Completable deleteMessages() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Acquire hands out the shared compiled statement; the outer finally returns it so the
        // next acquire can reuse it instead of compiling a new one.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        try {
          // setTransactionSuccessful is reached only if the delete returns normally; if
          // executeUpdateDelete throws, endTransaction in the inner finally rolls the delete back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes all messages of one member number in every room, inside a transaction, when the
   * Completable is subscribed.
   */
  @Override
  public Completable deleteMessagesWithMemNo(final long memNo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteMessagesWithMemNoStatement.acquire();
        int _argIndex = 1;
        // The member number is bound each time call runs, so the shared statement carries the
        // argument of the current subscription.
        _stmt.bindLong(_argIndex, memNo);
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
          __deleteMessagesWithMemNoStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Inserts or replaces one Message in its own transaction; any SQLite error thrown by the adapter
   * reaches the subscriber as onError.
   */
  @Override
  public Completable insertMessage(final Message message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Begin and end bracket the insert so the write either commits as a whole or is rolled
        // back when insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessage.insert(message);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Writes the whole list inside one transaction: if any element fails, endTransaction rolls back
   * the ones already written, so the table never keeps a partial batch. An empty list commits an
   * empty transaction.
   */
  @Override
  public Completable insertMessages(final List<Message> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its one statement once per element in list order, so
          // two elements that conflict on a key end with the later one stored.
          __insertionAdapterOfMessage.insert(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Finds the highest chttMsgNo among read messages of a room. Example: room 3 holds chttMsgNo 10
   * (read), 11 (read) and 12 (unread), so the query returns 11. If the room has no read message,
   * the Single fails with EmptyResultSetException instead of emitting.
   */
  @Override
  public Single<ChttMsgNoTuple> searchLastReadMessageNo(final long roomNo) {
    final String _sql = "SELECT chttMsgNo FROM messages WHERE roomNo == ? AND checkRead == 1 ORDER BY chttMsgNo DESC LIMIT 1";
    // The pooled query is acquired and bound now, at call time, while the SQL runs only on
    // subscription; the callable holds it and returns it to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    return RxRoom.createSingle(new Callable<ChttMsgNoTuple>() {
      @Override
      @Nullable
      public ChttMsgNoTuple call() throws Exception {
        // DBUtil.query runs the bound query; false turns off the cursor copy Room can make, and
        // null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChttMsgNoTuple _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpChttMsgNo;
            // A read row whose chttMsgNo is NULL still produces a tuple carrying a null number;
            // SQLite sorts NULLs last in DESC order, so this happens only when every read row in
            // the room has a NULL chttMsgNo.
            if (_cursor.isNull(0)) {
              _tmpChttMsgNo = null;
            } else {
              _tmpChttMsgNo = _cursor.getLong(0);
            }
            _result = new ChttMsgNoTuple(_tmpChttMsgNo);
          } else {
            _result = null;
          }
          // The Single cannot emit null, so an empty cursor becomes an EmptyResultSetException
          // carrying the SQL text as the error signal.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to Room's pool when the callable is garbage collected; the Single may be
      // subscribed again, and the bound arguments must survive until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts stored messages of a room with a non-NULL chttMsgNo; COUNT(column) skips NULLs, so a
   * row with a NULL chttMsgNo is not counted.
   */
  @Override
  public Single<Long> searchLocalMessagesCount(final long roomNo) {
    final String _sql = "SELECT COUNT(chttMsgNo) FROM messages WHERE roomNo == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // COUNT yields exactly one row, 0 for a room with no matching messages, so this Single
        // emits 0 rather than failing for an empty room.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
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

  /**
   * Loads the newest messages of one room, newest first. Example: a room holding chttMsgNo 1 to 10
   * with limit 3 gives 10, 9, 8. A room with no rows emits an empty list rather than an error.
   */
  @Override
  public Single<List<Message>> searchRecentMessages(final long roomNo, final int limit) {
    // LIMIT 0 returns no rows, and SQLite reads a negative LIMIT as no upper bound, which returns
    // the whole room.
    final String _sql = "SELECT * FROM messages WHERE roomNo == ? ORDER BY chttMsgNo DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<Message>>() {
      @Override
      @Nullable
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * leaves column order to the table, so each index is looked up by name once
          // before the loop; a missing column throws before any row is read.
          final int _cursorIndexOfCareer = CursorUtil.getColumnIndexOrThrow(_cursor, "career");
          final int _cursorIndexOfCheckRead = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRead");
          final int _cursorIndexOfChttMemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chttMemNo");
          final int _cursorIndexOfChttMsgCnnt = CursorUtil.getColumnIndexOrThrow(_cursor, "chttMsgCnnt");
          final int _cursorIndexOfChttMsgNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chttMsgNo");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCreateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateTime");
          final int _cursorIndexOfDeclare = CursorUtil.getColumnIndexOrThrow(_cursor, "declare");
          final int _cursorIndexOfFilterCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "filterCodeList");
          final int _cursorIndexOfImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "imgType");
          final int _cursorIndexOfMemType = CursorUtil.getColumnIndexOrThrow(_cursor, "memType");
          final int _cursorIndexOfMessageAttrCd = CursorUtil.getColumnIndexOrThrow(_cursor, "messageAttrCd");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImg");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfRoomNo = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNo");
          final int _cursorIndexOfLinkSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSearchUrl");
          final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTitle");
          final int _cursorIndexOfLinkImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImageUrl");
          final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
          // getCount sizes the list to the row count up front, which is at most limit.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in query order
          // and the list keeps the newest-first ordering.
          while(_cursor.moveToNext()) {
            final Message _item;
            final String _tmpCareer;
            if (_cursor.isNull(_cursorIndexOfCareer)) {
              _tmpCareer = null;
            } else {
              _tmpCareer = _cursor.getString(_cursorIndexOfCareer);
            }
            // checkRead is read as an integer and any non-zero value becomes true, so values other
            // than 0 and 1 written by other SQL still map to true; NULL stays null.
            final Boolean _tmpCheckRead;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckRead);
            }
            if (_tmp == null) {
              _tmpCheckRead = null;
            } else {
              _tmpCheckRead = _tmp != 0;
            }
            final Long _tmpChttMemNo;
            if (_cursor.isNull(_cursorIndexOfChttMemNo)) {
              _tmpChttMemNo = null;
            } else {
              _tmpChttMemNo = _cursor.getLong(_cursorIndexOfChttMemNo);
            }
            final String _tmpChttMsgCnnt;
            if (_cursor.isNull(_cursorIndexOfChttMsgCnnt)) {
              _tmpChttMsgCnnt = null;
            } else {
              _tmpChttMsgCnnt = _cursor.getString(_cursorIndexOfChttMsgCnnt);
            }
            final Long _tmpChttMsgNo;
            if (_cursor.isNull(_cursorIndexOfChttMsgNo)) {
              _tmpChttMsgNo = null;
            } else {
              _tmpChttMsgNo = _cursor.getLong(_cursorIndexOfChttMsgNo);
            }
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            final String _tmpCreateDateTime;
            if (_cursor.isNull(_cursorIndexOfCreateDateTime)) {
              _tmpCreateDateTime = null;
            } else {
              _tmpCreateDateTime = _cursor.getString(_cursorIndexOfCreateDateTime);
            }
            final Boolean _tmpDeclare;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeclare)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeclare);
            }
            if (_tmp_1 == null) {
              _tmpDeclare = null;
            } else {
              _tmpDeclare = _tmp_1 != 0;
            }
            final String _tmpFilterCodeList;
            if (_cursor.isNull(_cursorIndexOfFilterCodeList)) {
              _tmpFilterCodeList = null;
            } else {
              _tmpFilterCodeList = _cursor.getString(_cursorIndexOfFilterCodeList);
            }
            final String _tmpImgType;
            if (_cursor.isNull(_cursorIndexOfImgType)) {
              _tmpImgType = null;
            } else {
              _tmpImgType = _cursor.getString(_cursorIndexOfImgType);
            }
            final String _tmpMemType;
            if (_cursor.isNull(_cursorIndexOfMemType)) {
              _tmpMemType = null;
            } else {
              _tmpMemType = _cursor.getString(_cursorIndexOfMemType);
            }
            final String _tmpMessageAttrCd;
            if (_cursor.isNull(_cursorIndexOfMessageAttrCd)) {
              _tmpMessageAttrCd = null;
            } else {
              _tmpMessageAttrCd = _cursor.getString(_cursorIndexOfMessageAttrCd);
            }
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final String _tmpProfileImg;
            if (_cursor.isNull(_cursorIndexOfProfileImg)) {
              _tmpProfileImg = null;
            } else {
              _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final String _tmpTeam;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmpTeam = null;
            } else {
              _tmpTeam = _cursor.getString(_cursorIndexOfTeam);
            }
            final Long _tmpRoomNo;
            if (_cursor.isNull(_cursorIndexOfRoomNo)) {
              _tmpRoomNo = null;
            } else {
              _tmpRoomNo = _cursor.getLong(_cursorIndexOfRoomNo);
            }
            final String _tmpLinkSearchUrl;
            if (_cursor.isNull(_cursorIndexOfLinkSearchUrl)) {
              _tmpLinkSearchUrl = null;
            } else {
              _tmpLinkSearchUrl = _cursor.getString(_cursorIndexOfLinkSearchUrl);
            }
            final String _tmpLinkTitle;
            if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
              _tmpLinkTitle = null;
            } else {
              _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
            }
            final String _tmpLinkImageUrl;
            if (_cursor.isNull(_cursorIndexOfLinkImageUrl)) {
              _tmpLinkImageUrl = null;
            } else {
              _tmpLinkImageUrl = _cursor.getString(_cursorIndexOfLinkImageUrl);
            }
            final String _tmpLinkUrl;
            if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
              _tmpLinkUrl = null;
            } else {
              _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            }
            // Arguments follow the Message constructor's parameter order, which matches the INSERT
            // column order; a reordered constructor would silently swap same-typed fields such as
            // the String columns.
            _item = new Message(_tmpCareer,_tmpCheckRead,_tmpChttMemNo,_tmpChttMsgCnnt,_tmpChttMsgNo,_tmpCompany,_tmpCreateDateTime,_tmpDeclare,_tmpFilterCodeList,_tmpImgType,_tmpMemType,_tmpMessageAttrCd,_tmpMessageType,_tmpProfileImg,_tmpProfileName,_tmpTeam,_tmpRoomNo,_tmpLinkSearchUrl,_tmpLinkTitle,_tmpLinkImageUrl,_tmpLinkUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or row mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages backwards from a known message: returns up to limit messages of the room with chttMsgNo
   * at or below maxChttMsgNo, newest first. The bound is inclusive; for example chttMsgNo 1 to 10
   * with maxChttMsgNo 5 and limit 3 gives 5, 4, 3.
   */
  @Override
  public Single<List<Message>> searchRecentMessagesOlder(final long roomNo,
      final long maxChttMsgNo, final int limit) {
    final String _sql = "SELECT * FROM messages WHERE roomNo == ? AND chttMsgNo <= ?  ORDER BY chttMsgNo DESC LIMIT ?";
    // Three parameters are bound by position in SQL order: roomNo, then maxChttMsgNo, then limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxChttMsgNo);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<Message>>() {
      @Override
      @Nullable
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCareer = CursorUtil.getColumnIndexOrThrow(_cursor, "career");
          final int _cursorIndexOfCheckRead = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRead");
          final int _cursorIndexOfChttMemNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chttMemNo");
          final int _cursorIndexOfChttMsgCnnt = CursorUtil.getColumnIndexOrThrow(_cursor, "chttMsgCnnt");
          final int _cursorIndexOfChttMsgNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chttMsgNo");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCreateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateTime");
          final int _cursorIndexOfDeclare = CursorUtil.getColumnIndexOrThrow(_cursor, "declare");
          final int _cursorIndexOfFilterCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "filterCodeList");
          final int _cursorIndexOfImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "imgType");
          final int _cursorIndexOfMemType = CursorUtil.getColumnIndexOrThrow(_cursor, "memType");
          final int _cursorIndexOfMessageAttrCd = CursorUtil.getColumnIndexOrThrow(_cursor, "messageAttrCd");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImg");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfRoomNo = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNo");
          final int _cursorIndexOfLinkSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSearchUrl");
          final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTitle");
          final int _cursorIndexOfLinkImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImageUrl");
          final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
          // Rows are mapped by the same per-column rules as searchRecentMessages, so both paths
          // return equal Message objects for the same row.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final String _tmpCareer;
            if (_cursor.isNull(_cursorIndexOfCareer)) {
              _tmpCareer = null;
            } else {
              _tmpCareer = _cursor.getString(_cursorIndexOfCareer);
            }
            final Boolean _tmpCheckRead;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckRead);
            }
            if (_tmp == null) {
              _tmpCheckRead = null;
            } else {
              _tmpCheckRead = _tmp != 0;
            }
            final Long _tmpChttMemNo;
            if (_cursor.isNull(_cursorIndexOfChttMemNo)) {
              _tmpChttMemNo = null;
            } else {
              _tmpChttMemNo = _cursor.getLong(_cursorIndexOfChttMemNo);
            }
            final String _tmpChttMsgCnnt;
            if (_cursor.isNull(_cursorIndexOfChttMsgCnnt)) {
              _tmpChttMsgCnnt = null;
            } else {
              _tmpChttMsgCnnt = _cursor.getString(_cursorIndexOfChttMsgCnnt);
            }
            final Long _tmpChttMsgNo;
            if (_cursor.isNull(_cursorIndexOfChttMsgNo)) {
              _tmpChttMsgNo = null;
            } else {
              _tmpChttMsgNo = _cursor.getLong(_cursorIndexOfChttMsgNo);
            }
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            final String _tmpCreateDateTime;
            if (_cursor.isNull(_cursorIndexOfCreateDateTime)) {
              _tmpCreateDateTime = null;
            } else {
              _tmpCreateDateTime = _cursor.getString(_cursorIndexOfCreateDateTime);
            }
            final Boolean _tmpDeclare;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeclare)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeclare);
            }
            if (_tmp_1 == null) {
              _tmpDeclare = null;
            } else {
              _tmpDeclare = _tmp_1 != 0;
            }
            final String _tmpFilterCodeList;
            if (_cursor.isNull(_cursorIndexOfFilterCodeList)) {
              _tmpFilterCodeList = null;
            } else {
              _tmpFilterCodeList = _cursor.getString(_cursorIndexOfFilterCodeList);
            }
            final String _tmpImgType;
            if (_cursor.isNull(_cursorIndexOfImgType)) {
              _tmpImgType = null;
            } else {
              _tmpImgType = _cursor.getString(_cursorIndexOfImgType);
            }
            final String _tmpMemType;
            if (_cursor.isNull(_cursorIndexOfMemType)) {
              _tmpMemType = null;
            } else {
              _tmpMemType = _cursor.getString(_cursorIndexOfMemType);
            }
            final String _tmpMessageAttrCd;
            if (_cursor.isNull(_cursorIndexOfMessageAttrCd)) {
              _tmpMessageAttrCd = null;
            } else {
              _tmpMessageAttrCd = _cursor.getString(_cursorIndexOfMessageAttrCd);
            }
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final String _tmpProfileImg;
            if (_cursor.isNull(_cursorIndexOfProfileImg)) {
              _tmpProfileImg = null;
            } else {
              _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final String _tmpTeam;
            if (_cursor.isNull(_cursorIndexOfTeam)) {
              _tmpTeam = null;
            } else {
              _tmpTeam = _cursor.getString(_cursorIndexOfTeam);
            }
            final Long _tmpRoomNo;
            if (_cursor.isNull(_cursorIndexOfRoomNo)) {
              _tmpRoomNo = null;
            } else {
              _tmpRoomNo = _cursor.getLong(_cursorIndexOfRoomNo);
            }
            final String _tmpLinkSearchUrl;
            if (_cursor.isNull(_cursorIndexOfLinkSearchUrl)) {
              _tmpLinkSearchUrl = null;
            } else {
              _tmpLinkSearchUrl = _cursor.getString(_cursorIndexOfLinkSearchUrl);
            }
            final String _tmpLinkTitle;
            if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
              _tmpLinkTitle = null;
            } else {
              _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
            }
            final String _tmpLinkImageUrl;
            if (_cursor.isNull(_cursorIndexOfLinkImageUrl)) {
              _tmpLinkImageUrl = null;
            } else {
              _tmpLinkImageUrl = _cursor.getString(_cursorIndexOfLinkImageUrl);
            }
            final String _tmpLinkUrl;
            if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
              _tmpLinkUrl = null;
            } else {
              _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            }
            // Because the bound is inclusive, passing the smallest chttMsgNo of one page as
            // maxChttMsgNo returns that message again as the first element of the next page.
            _item = new Message(_tmpCareer,_tmpCheckRead,_tmpChttMemNo,_tmpChttMsgCnnt,_tmpChttMsgNo,_tmpCompany,_tmpCreateDateTime,_tmpDeclare,_tmpFilterCodeList,_tmpImgType,_tmpMemType,_tmpMessageAttrCd,_tmpMessageType,_tmpProfileImg,_tmpProfileName,_tmpTeam,_tmpRoomNo,_tmpLinkSearchUrl,_tmpLinkTitle,_tmpLinkImageUrl,_tmpLinkUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same pool return as the other queries: the three bound arguments stay on the query until
        // the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Marks a single message as read by its chttMsgNo in every room that holds that number; the
   * update runs in a transaction when subscribed and completes even if no row matched.
   */
  @Override
  public Completable updateCheckRead(final long chttMsgNo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateCheckReadStatement.acquire();
        int _argIndex = 1;
        // The message number is bound before the transaction begins; the statement is released in
        // the outer finally, after the transaction has ended.
        _stmt.bindLong(_argIndex, chttMsgNo);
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
          __updateCheckReadStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Marks as read all unread messages whose sender differs from chttMemNo, across all rooms at
   * once; messages from that member keep their state. It completes normally whether zero or many
   * rows change.
   */
  @Override
  public Completable updateCheckReadAll(final long chttMemNo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateCheckReadAllStatement.acquire();
        int _argIndex = 1;
        // Bound on each run of call, so a resubscribed Completable sends the same member number
        // again and repeats an update that by then finds no unread rows from other senders unless
        // new ones arrived.
        _stmt.bindLong(_argIndex, chttMemNo);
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
          __updateCheckReadAllStatement.release(_stmt);
        }
      }
    });
  }
}
