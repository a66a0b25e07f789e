/*
 * Implements the message local data source by passing each call straight to the injected
 * MessageDao, with no caching, mapping or error handling of its own. Every method returns whatever
 * the DAO call returns, except updateCheckReadAll. That method receives an RxJava 3 source from
 * the DAO and awaits it, so callers still see an ordinary suspend function.
 */
package kr.co.talrera.brandapp.local.source.messenger

import javax.inject.Inject
import kotlinx.coroutines.rx3.await

import kr.co.talrera.brandapp.local.dao.MessageDao
import kr.co.talrera.brandapp.models.local.MessageEntity
import kr.co.talrera.brandapp.models.remote.response.messenger.ChttMsgNoTuple

/**
 * The MessageDao arrives through constructor injection and is the only state this class holds.
 */
class MessageLocalDataSourceImpl @Inject constructor(
    private val messageDao: MessageDao,
) : MessageLocalDataSource {

    override suspend fun deleteMessages() = messageDao.deleteAllMessage()

    override suspend fun deleteMessagesWithMemNo(memNo: Long) = messageDao.deleteMessagesWithMemNo(memNo)

    override suspend fun insertMessage(message: MessageEntity) = messageDao.insertMessage(message)

    override suspend fun insertMessages(messages: List<MessageEntity>) = messageDao.insertMessages(messages)

    override suspend fun searchLastReadMessageNo(roomNo: Long): ChttMsgNoTuple? = messageDao.searchLastReadMessageNo(roomNo)

    override suspend fun searchLocalMessagesCount(roomNo: Long): Long? = messageDao.searchLocalMessagesCount(roomNo)

    /**
     * The override declares no default, but Kotlin overrides inherit the interface default. A call
     * without pageSize therefore still asks the DAO for 20 rows.
     */
    override suspend fun searchRecentMessages(roomNo: Long, pageSize: Int): List<MessageEntity>? = messageDao.searchRecentMessages(roomNo, pageSize)

    override suspend fun searchRecentMessagesOlder(roomNo: Long, chttMsgNo: Long, pageSize: Int): List<MessageEntity>? = messageDao.searchRecentMessagesOlder(roomNo, chttMsgNo, pageSize)

    override suspend fun updateCheckRead(chttMsgNo: Long) = messageDao.updateCheckRead(chttMsgNo)

    /**
     * await() from kotlinx-coroutines-rx3 suspends until the DAO's RxJava source finishes and
     * rethrows any error it signals as an exception in the caller.
     */
    override suspend fun updateCheckReadAll(readerMemNo: Long) = messageDao.updateCheckReadAll(readerMemNo).await()
}
