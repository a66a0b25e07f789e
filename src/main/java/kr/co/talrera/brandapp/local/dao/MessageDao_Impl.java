/*
 * Stores and reads chat message rows in the SQLite table `messages` through Room. Writes insert or
 * replace messages, set the read flag to 1, or delete rows by member or all at once. Reads count,
 * page or look up the last read message in a room. The constructor builds one insertion adapter
 * and four reusable write statements on the shared RoomDatabase, and each write runs in its own
 * transaction and hands its statement back in a finally block. Most methods take a Kotlin
 * Continuation and finish through CoroutinesRoom.execute, but updateCheckReadAll returns an RxJava
 * Completable that does nothing until it is subscribed. Nullable Booleans are stored as 1, 0 or
 * NULL and read back with any non-zero value as true.
 */
package kr.co.talrera.brandapp.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kr.co.talrera.brandapp.models.local.MessageEntity;
import kr.co.talrera.brandapp.models.remote.response.messenger.ChttMsgNoTuple;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database shared by every statement, cursor and transaction below; all reads and writes in this
  // class go through it.
  private final RoomDatabase __db;

  // Writes one MessageEntity or a whole list with the INSERT OR REPLACE statement built in the
  // constructor, binding all 21 columns for each entity.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  // Reusable compiled UPDATE that marks other members' unread messages as read; acquire and
  // release must wrap every use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckReadAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesWithMemNo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessage;

  // Only builds the SQL holders here; no statement runs until a DAO method is called, so
  // constructing this touches no rows.
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // deletes the old row and stores the new one, so re-inserting a message with fresh values
        // overwrites it instead of failing. The order of the 21 column names fixes the bind
        // indices used below.
        return "INSERT OR REPLACE INTO `messages` (`career`,`checkRead`,`chttMemNo`,`chttMsgCnnt`,`chttMsgNo`,`company`,`createDateTime`,`declare`,`filterCodeList`,`imgType`,`memType`,`messageAttrCd`,`messageType`,`profileImg`,`profileName`,`team`,`roomNo`,`linkSearchUrl`,`linkTitle`,`linkImageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each getter to the placeholder at the same position as its column name above;
      // reordering either side without the other would store values in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MessageEntity value) {
        // Every nullable field follows this pattern: a null getter binds SQL NULL, never an empty
        // string or zero, so reads later see it as null again.
        if (value.getCareer() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCareer());
        }
        // checkRead is a nullable Boolean stored as an integer: true becomes 1, false becomes 0
        // and null stays NULL, which the read code turns back into true, false and null.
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
        // declare uses the same Boolean to 1/0/NULL mapping as checkRead, bound at index 8.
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
        // roomNo is bound as a long at index 17; the room queries below match on this column, so a
        // message inserted with a null roomNo never appears in them.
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
    // Marks every unread message in every room whose sender is not the given member as read. For
    // memNo 7, an unread row from member 9 becomes 1 and an unread row from member 7 stays 0. Rows
    // with a NULL chttMemNo or a NULL checkRead are never matched, since the comparisons yield
    // NULL.
    this.__preparedStmtOfUpdateCheckReadAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE messages SET checkRead = 1 WHERE chttMemNo != ? AND checkRead = 0";
        return _query;
      }
    };
    // Marks only the row with the given chttMsgNo as read, and only if it is still 0, so a second
    // call changes no rows.
    this.__preparedStmtOfUpdateCheckRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE messages SET checkRead = 1 WHERE chttMsgNo == ? AND checkRead = 0";
        return _query;
      }
    };
    // Removes every message sent by the given member, across all rooms.
    this.__preparedStmtOfDeleteMessagesWithMemNo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE chttMemNo == ?";
        return _query;
      }
    };
    // Empties the whole messages table, with no room or member filter.
    this.__preparedStmtOfDeleteAllMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
  }

  // Suspend-style insert of one message: the true flag asks CoroutinesRoom to run the callable in
  // a transaction, and the Unit result is handed back through the continuation.
  @Override
  public Object insertMessage(final MessageEntity message,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // On a clash this replaces the existing row because of the OR REPLACE in the adapter's
          // SQL.
          __insertionAdapterOfMessageEntity.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful ran; if insert throws, ending here rolls the
          // write back and the exception reaches the caller through the continuation.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction, so either every message is stored or, if one fails,
  // none are; an empty list commits without touching any rows.
  @Override
  public Object insertMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a lazy Completable: nothing runs until it is subscribed, and it then runs on the
  // subscribing thread, since no scheduler is chosen here.
  @Override
  public Completable updateCheckReadAll(final long memNo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement; the outer finally must release it even
        // when the update throws, or later callers cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckReadAll.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens; index 1 is the single placeholder in the
        // chttMemNo != ? clause.
        _stmt.bindLong(_argIndex, memNo);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is dropped, so the Completable completes the same way
            // whether zero or many messages were marked.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning null is how a Callable<Void> signals completion; Completable treats it as
            // onComplete.
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCheckReadAll.release(_stmt);
        }
      }
    });
  }

  // Suspend version of the single-message read update; it finishes with Unit whether or not a row
  // actually changed.
  @Override
  public Object updateCheckRead(final long chttMsgNo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind, transaction, release order as the other writes, so the statement
        // always goes back to the holder, even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckRead.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chttMsgNo);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCheckRead.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes one member's messages in its own transaction and resumes with Unit once the
  // transaction has ended.
  @Override
  public Object deleteMessagesWithMemNo(final long memNo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // memNo binds to the only placeholder in the DELETE; a member with no rows simply deletes
        // nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesWithMemNo.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, memNo);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMessagesWithMemNo.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears all stored messages; the statement has no placeholders, so nothing is bound before it
  // runs.
  @Override
  public Object deleteAllMessage(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessage.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllMessage.release(_stmt);
        }
      }
    }, continuation);
  }

  // Counts the messages stored for one room and resumes with a Long.
  @Override
  public Object searchLocalMessagesCount(final long roomNo, Continuation<? super Long> continuation) {
    // COUNT(chttMsgNo) skips rows whose chttMsgNo is NULL, so such rows in the room are not
    // counted.
    final String _sql = "SELECT COUNT(chttMsgNo) FROM messages WHERE roomNo == ?";
    // Takes a query object from Room's pool, sized for one argument; it is released in the finally
    // below once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    // Lets a cancelled coroutine cancel the running SQLite query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, since it is a single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An aggregate COUNT always yields one row, so the 0L branch only guards against an
          // empty cursor; a room with no messages returns 0 from the row itself.
          if(_cursor.moveToFirst()) {
            return _cursor.getLong(0);
          } else {
            return 0L;
          }
        } finally {
          _cursor.close();
          // Returns the query to the pool; it must not be touched after this, which is why it is
          // released only after the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns up to limit messages from one room, newest first by chttMsgNo. With 50 rows and limit
  // 20, the result holds the 20 highest message numbers in descending order; SQLite treats a
  // negative limit as no limit.
  @Override
  public Object searchRecentMessages(final long roomNo, final int limit,
      Continuation<? super List<MessageEntity>> continuation) {
    final String _sql = "SELECT * FROM messages WHERE roomNo == ? ORDER BY chttMsgNo DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    _argIndex = 2;
    // limit binds to the second placeholder, the LIMIT ?, as a long even though the parameter is
    // an int.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      @NonNull
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // here instead of misreading data row by row.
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
          // Sized from the cursor's row count so the list does not grow while rows are copied.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpCareer;
            // Each column is checked with isNull first, because getString, getLong and getInt
            // would otherwise turn NULL into null, 0 or 0 and lose the difference.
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
              // Any non-zero stored value reads as true, so a stored 2 would come back as true and
              // 0 as false.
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
            // Arguments must follow the constructor's parameter order, which here matches the
            // insert column order.
            _item = new MessageEntity(_tmpCareer,_tmpCheckRead,_tmpChttMemNo,_tmpChttMsgCnnt,_tmpChttMsgNo,_tmpCompany,_tmpCreateDateTime,_tmpDeclare,_tmpFilterCodeList,_tmpImgType,_tmpMemType,_tmpMessageAttrCd,_tmpMessageType,_tmpProfileImg,_tmpProfileName,_tmpTeam,_tmpRoomNo,_tmpLinkSearchUrl,_tmpLinkTitle,_tmpLinkImageUrl,_tmpLinkUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Pages backwards from a given message number, inclusive. With maxChttMsgNo 100 and limit 3,
  // rows 100, 99 and 98 come back if present, so the caller gets the boundary message again.
  @Override
  public Object searchRecentMessagesOlder(final long roomNo, final long maxChttMsgNo,
      final int limit, Continuation<? super List<MessageEntity>> continuation) {
    // The <= comparison keeps the boundary row in the page; switching to < would drop it.
    final String _sql = "SELECT * FROM messages WHERE roomNo == ? AND chttMsgNo <= ?  ORDER BY chttMsgNo DESC LIMIT ?";
    // Three placeholders are bound in order: roomNo, maxChttMsgNo, then limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxChttMsgNo);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      @NonNull
      public List<MessageEntity> call() throws Exception {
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
          // An empty page yields an empty list, never null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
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
            _item = new MessageEntity(_tmpCareer,_tmpCheckRead,_tmpChttMemNo,_tmpChttMsgCnnt,_tmpChttMsgNo,_tmpCompany,_tmpCreateDateTime,_tmpDeclare,_tmpFilterCodeList,_tmpImgType,_tmpMemType,_tmpMessageAttrCd,_tmpMessageType,_tmpProfileImg,_tmpProfileName,_tmpTeam,_tmpRoomNo,_tmpLinkSearchUrl,_tmpLinkTitle,_tmpLinkImageUrl,_tmpLinkUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds the highest message number in a room whose checkRead is 1 and resumes with it wrapped in
  // a ChttMsgNoTuple.
  @Override
  public Object searchLastReadMessageNo(final long roomNo,
      Continuation<? super ChttMsgNoTuple> continuation) {
    // Descending order with LIMIT 1 picks the newest read message; NULL message numbers sort last,
    // so they are chosen only if no read row has a number.
    final String _sql = "SELECT chttMsgNo FROM messages WHERE roomNo == ? AND checkRead == 1 ORDER BY chttMsgNo DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomNo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChttMsgNoTuple>() {
      @Override
      @Nullable
      public ChttMsgNoTuple call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChttMsgNoTuple _result;
          // No read message in the room gives no row, and the result is then null rather than a
          // tuple.
          if(_cursor.moveToFirst()) {
            final Long _tmpChttMsgNo;
            // The single selected column sits at index 0, so no name lookup is needed.
            if (_cursor.isNull(0)) {
              _tmpChttMsgNo = null;
            } else {
              _tmpChttMsgNo = _cursor.getLong(0);
            }
            _result = new ChttMsgNoTuple(_tmpChttMsgNo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are required, since the Boolean columns are mapped inline to and from
  // integers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
