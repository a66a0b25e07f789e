/*
 * Room queries over the messages table that page a room's history newest first by chttMsgNo and
 * track which messages are read through the checkRead flag. Inserts replace any conflicting row,
 * so storing a page that was fetched again overwrites the rows already saved.
 */
package kr.co.talrera.brandapp.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import kr.co.talrera.brandapp.models.local.MessageEntity
import kr.co.talrera.brandapp.models.remote.response.messenger.ChttMsgNoTuple

@Dao
interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: MessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<MessageEntity>)

    @Query("SELECT * FROM messages WHERE roomNo == :roomNo ORDER BY chttMsgNo DESC LIMIT :pageSize")
    suspend fun searchRecentMessages(roomNo: Long, pageSize: Int = 20): List<MessageEntity>

    /**
     * Uses <=, so the page includes the given message: starting from 100 with the default size, it
     * returns 100 down to 81.
     */
    @Query("SELECT * FROM messages WHERE roomNo == :roomNo AND chttMsgNo <= :chttMsgNo  ORDER BY chttMsgNo DESC LIMIT :pageSize")
    suspend fun searchRecentMessagesOlder(roomNo: Long, chttMsgNo: Long, pageSize: Int = 20): List<MessageEntity>

    /**
     * Matches by chttMsgNo alone, without roomNo, and changes only rows that are still 0.
     */
    @Query("UPDATE messages SET checkRead = 1 WHERE chttMsgNo == :chttMsgNo AND checkRead = 0")
    suspend fun updateCheckRead(chttMsgNo: Long)

    /**
     * Returns null when the room has no read message.
     */
    @Query("SELECT chttMsgNo FROM messages WHERE roomNo == :roomNo AND checkRead == 1 ORDER BY chttMsgNo DESC LIMIT 1")
    suspend fun searchLastReadMessageNo(roomNo: Long): ChttMsgNoTuple?

    @Query("SELECT COUNT(chttMsgNo) FROM messages WHERE roomNo == :roomNo")
    suspend fun searchLocalMessagesCount(roomNo: Long): Long

    @Query("DELETE FROM messages WHERE chttMemNo == :memNo")
    suspend fun deleteMessagesWithMemNo(memNo: Long)

    @Query("DELETE FROM messages")
    suspend fun deleteAllMessage()

    /**
     * Marks every unread message not sent by readerMemNo, in all rooms; Room runs the update only
     * when the Completable is subscribed.
     */
    @Query("UPDATE messages SET checkRead = 1 WHERE chttMemNo != :readerMemNo AND checkRead = 0")
    fun updateCheckReadAll(readerMemNo: Long): Completable
}
