/*
 * Implements the local message repository by forwarding each call, with its arguments unchanged,
 * to the injected MessageLocalDataSource, so all storing, deleting, read-marking and querying
 * happens there; this class adds only non-null checks on query results.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource
import kr.co.talrera.brandapp.models.local.MessageEntity
import kr.co.talrera.brandapp.models.remote.response.messenger.ChttMsgNoTuple

class MessageLocalRepositoryImpl @Inject constructor(
    private val localDataSource: MessageLocalDataSource
) : MessageLocalRepository {
    override suspend fun insertMessage(message: MessageEntity) {
        localDataSource.insertMessage(message)
    }

    override suspend fun insertMessages(messages: List<MessageEntity>) {
        localDataSource.insertMessages(messages)
    }

    override suspend fun deleteMessages() {
        localDataSource.deleteMessages()
    }

    override suspend fun deleteMessagesWithMemNo(memNo: Long) {
        localDataSource.deleteMessagesWithMemNo(memNo)
    }

    override suspend fun updateCheckRead(chttMsgNo: Long) {
        localDataSource.updateCheckRead(chttMsgNo)
    }

    override suspend fun updateCheckReadAll(readerMemNo: Long) {
        localDataSource.updateCheckReadAll(readerMemNo)
    }

    override suspend fun searchRecentMessages(roomNo: Long, pageSize: Int): List<MessageEntity> {
        // The !! turns a null result from the data source into a NullPointerException, so callers
        // receive either a list or that exception, never null.
        return localDataSource.searchRecentMessages(roomNo, pageSize)!!
    }

    override suspend fun searchRecentMessagesOlder(roomNo: Long, chttMsgNo: Long, pageSize: Int): List<MessageEntity> {
        return localDataSource.searchRecentMessagesOlder(roomNo, chttMsgNo, pageSize)!!
    }

    override suspend fun searchLastReadMessageNo(roomNo: Long): ChttMsgNoTuple {
        // The same non-null rule applies: a null tuple from the source throws NullPointerException
        // instead of being returned.
        return localDataSource.searchLastReadMessageNo(roomNo)!!
    }

    override suspend fun searchLocalMessagesCount(roomNo: Long): Long {
        // A null count also throws here rather than being treated as zero.
        return localDataSource.searchLocalMessagesCount(roomNo)!!
    }
}
