/*
 * Implements FostinyServiceRepository by passing every call to the injected
 * FostinyRemoteDataSource, with the arguments unchanged and in declared order, and returning the
 * Flow that call gives back. The data source is the only state. Nothing here enforces an order
 * between room lookup, counselor push, leave reports, logs and time updates, so callers own that
 * sequencing. Where a plain call sends remainTimeSecond, its PayLater twin sends
 * progressTimeSecond in the same slot. setMemberInfoPayLater also adds a nullable
 * progressTimeSecond that setMemberInfo lacks.
 */
package kr.co.talrera.brandapp.network.repository.fostiny

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource

class FostinyServiceRepositoryImpl @Inject constructor(
    private val remote: FostinyRemoteDataSource
) : FostinyServiceRepository {

    /**
     * How and when the request runs, and how failures reach collectors, is decided by
     * remote.getAudioChatInfo, not here.
     */
    override suspend fun getAudioChatInfo(conversationRoomNo: Long): Flow<FostinyAudioChatRoomInfoResponseModel> {
        return remote.getAudioChatInfo(conversationRoomNo)
    }

    /**
     * callFrom and event are plain strings that are not checked here, so whatever the caller
     * passes reaches the remote unchanged.
     */
    override suspend fun sendPushToCounselor(
        conversationRoomNo: Long,
        memNo: String,
        callFrom: String,
        event: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.sendPushToCounselor(conversationRoomNo, memNo, callFrom, event)
    }

    /**
     * These are eight positional arguments, and memNo, memType, remainMemNo and remainMemType are
     * all Strings, so a swapped order would still compile but describe the wrong member.
     */
    override suspend fun setAudioBreakAway(
        conversationRoomNo: Long,
        memNo: String,
        memType: String,
        remainMemNo: String,
        remainMemType: String,
        remainTimeSecond: Long,
        lastLeaveTimeMillis: Long,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setAudioBreakAway(
            conversationRoomNo,
            memNo,
            memType,
            remainMemNo,
            remainMemType,
            remainTimeSecond,
            lastLeaveTimeMillis,
            historyComment
        )
    }

    /**
     * Has the same shape as setAudioBreakAway, with progressTimeSecond in the sixth slot where
     * that call has remainTimeSecond.
     */
    override suspend fun setAudioBreakAwayPayLater(
        conversationRoomNo: Long,
        memNo: String,
        memType: String,
        remainMemNo: String,
        remainMemType: String,
        progressTimeSecond: Long,
        lastLeaveTimeMillis: Long,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setAudioBreakAwayPayLater(
            conversationRoomNo,
            memNo,
            memType,
            remainMemNo,
            remainMemType,
            progressTimeSecond,
            lastLeaveTimeMillis,
            historyComment
        )
    }

    /**
     * Returns the same break-away response model that the other setters use, so callers read the
     * result the same way.
     */
    override suspend fun setInsertLog(
        conversationRoomNo: Long,
        logType: String,
        memType: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setInsertLog(conversationRoomNo, logType, memType)
    }

    override suspend fun setMemberInfo(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setMemberInfo(conversationRoomNo, linkKeyNo, status, memType, historyComment)
    }

    /**
     * A null progressTimeSecond is passed through as is, and no default is filled in here.
     */
    override suspend fun setMemberInfoPayLater(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        progressTimeSecond: Long?,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setMemberInfoPayLater(
            conversationRoomNo,
            linkKeyNo,
            status,
            memType,
            progressTimeSecond,
            historyComment
        )
    }

    /**
     * The first parameter is named room rather than conversationRoomNo, but it is still forwarded
     * as the first argument.
     */
    override suspend fun setTestChangePayAndMethod(
        room: Long,
        method: String,
        pay: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setTestChangePayAndMethod(room, method, pay)
    }

    override suspend fun setTimeUpdate(
        conversationRoomNo: Long,
        remainTimeSecond: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setTimeUpdate(conversationRoomNo, remainTimeSecond)
    }

    /**
     * Sends progressTimeSecond where setTimeUpdate sends remainTimeSecond, and neither value gets
     * a range check here, so negative numbers are forwarded too.
     */
    override suspend fun setTimeUpdatePayLater(
        conversationRoomNo: Long,
        progressTimeSecond: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return remote.setTimeUpdatePayLater(conversationRoomNo, progressTimeSecond)
    }
}
