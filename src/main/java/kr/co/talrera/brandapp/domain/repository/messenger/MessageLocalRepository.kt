/*
 * Declares suspend storage for MessageEntity rows: insert, mark read, delete, and paged per-room
 * queries whose page size defaults to 20.
 */
package kr.co.talrera.brandapp.domain.repository.messenger

import kr.co.talrera.brandapp.models.local.MessageEntity
import kr.co.talrera.brandapp.models.remote.response.messenger.ChttMsgNoTuple

interface MessageLocalRepository {
    suspend fun insertMessage(message: MessageEntity)
    suspend fun insertMessages(messages: List<MessageEntity>)
    suspend fun updateCheckRead(chttMsgNo: Long)
    suspend fun updateCheckReadAll(readerMemNo: Long)
    suspend fun deleteMessages()
    suspend fun deleteMessagesWithMemNo(memNo: Long)
    suspend fun searchRecentMessages(roomNo: Long, pageSize: Int = 20): List<MessageEntity>
    suspend fun searchLastReadMessageNo(roomNo: Long): ChttMsgNoTuple
    /**
     * Takes a chttMsgNo cursor alongside the room so paging can continue past the first
     * searchRecentMessages page.
     */
    suspend fun searchRecentMessagesOlder(roomNo: Long, chttMsgNo: Long, pageSize: Int = 20): List<MessageEntity>
    suspend fun searchLocalMessagesCount(roomNo: Long): Long
}
