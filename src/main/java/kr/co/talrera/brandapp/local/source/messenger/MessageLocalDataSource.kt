/*
 * Declares the suspend operations for storing, removing, paging and marking read chat messages in
 * local storage, looked up by room number, message number or member number.
 */
package kr.co.talrera.brandapp.local.source.messenger

import kr.co.talrera.brandapp.models.local.MessageEntity
import kr.co.talrera.brandapp.models.remote.response.messenger.ChttMsgNoTuple

interface MessageLocalDataSource {
    suspend fun deleteMessages()
    suspend fun deleteMessagesWithMemNo(memNo: Long)
    suspend fun insertMessage(message: MessageEntity)
    suspend fun insertMessages(messages: List<MessageEntity>)



    suspend fun searchLastReadMessageNo(roomNo: Long): ChttMsgNoTuple?
    suspend fun searchLocalMessagesCount(roomNo: Long): Long?
    suspend fun searchRecentMessages(roomNo: Long, pageSize: Int = 20): List<MessageEntity>?
    suspend fun searchRecentMessagesOlder(roomNo: Long, chttMsgNo: Long, pageSize: Int = 20): List<MessageEntity>?
    suspend fun updateCheckRead(chttMsgNo: Long)
    suspend fun updateCheckReadAll(readerMemNo: Long)
}
