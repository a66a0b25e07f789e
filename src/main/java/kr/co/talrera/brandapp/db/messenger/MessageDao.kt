/*
 * Room DAO for cached chat messages, returning RxJava Completable and Single results. Messages are
 * paged per room newest first by chttMsgNo, MESSAGE_PAGING_SIZE at a time. Read state lives in the
 * checkRead column, and the update queries only ever change it from 0 to 1.
 */
package kr.co.talrera.brandapp.db.messenger

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.response.messenger.GetMessageResponse

const val MESSAGE_PAGING_SIZE = 20

@Dao
interface MessageDao {

    /**
     * With REPLACE, inserting a message whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: GetMessageResponse.Data.Message): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: List<GetMessageResponse.Data.Message>): Completable

    @Query("SELECT * FROM messages WHERE roomNo == :roomNo ORDER BY chttMsgNo DESC LIMIT :pageSize")
    fun searchRecentMessages(roomNo: Long, pageSize: Int = MESSAGE_PAGING_SIZE): Single<List<GetMessageResponse.Data.Message>>

    /**
     * The bound is <=, so the message numbered chttMsgNo appears again on the older page; for
     * example, if the first page ended at 481, the next page starts again at 481.
     */
    @Query("SELECT * FROM messages WHERE roomNo == :roomNo AND chttMsgNo <= :chttMsgNo  ORDER BY chttMsgNo DESC LIMIT :pageSize")
    fun searchRecentMessagesOlder(roomNo: Long, chttMsgNo: Long, pageSize: Int = MESSAGE_PAGING_SIZE): Single<List<GetMessageResponse.Data.Message>>

    @Query("SELECT COUNT(chttMsgNo) FROM messages WHERE roomNo == :roomNo")
    fun searchLocalMessagesCount(roomNo: Long): Single<Long>

    @Query("DELETE FROM messages WHERE chttMemNo == :memNo")
    fun deleteMessagesWithMemNo(memNo: Long): Completable

    @Query("DELETE FROM messages")
    fun deleteMessages(): Completable

    /**
     * When the room has no read message the query returns no row, and Room's Single then signals
     * an error instead of emitting a tuple.
     */
    @Query("SELECT chttMsgNo FROM messages WHERE roomNo == :roomNo AND checkRead == 1 ORDER BY chttMsgNo DESC LIMIT 1")
    fun searchLastReadMessageNo(roomNo: Long): Single<ChttMsgNoTuple>

    @Query("UPDATE messages SET checkRead = 1 WHERE chttMsgNo == :chttMsgNo AND checkRead = 0")
    fun updateCheckRead(chttMsgNo: Long): Completable

    /**
     * Marks as read every unread message not sent by readerMemNo; the query has no roomNo
     * condition, so it covers all rooms.
     */
    @Query("UPDATE messages SET checkRead = 1 WHERE chttMemNo != :readerMemNo AND checkRead = 0")
    fun updateCheckReadAll(readerMemNo: Long): Completable

    data class ChttMsgNoTuple(val chttMsgNo: Long?)

}
