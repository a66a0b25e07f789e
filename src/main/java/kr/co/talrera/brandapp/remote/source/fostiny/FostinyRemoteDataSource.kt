/*
 * Declares the remote calls for an audio chat room identified by a Long room number. Each call is
 * a suspend function returning a Flow of a response model: one reads room info, and the rest write
 * logs, time, member status, leave events and a counselor push. Every write shares the same
 * response type. Pay-later variants mirror their base calls but pass elapsed progress seconds
 * instead of remaining seconds.
 */
package kr.co.talrera.brandapp.remote.source.fostiny

import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

interface FostinyRemoteDataSource {

    suspend fun getAudioChatInfo(conversationRoomNo: Long): Flow<FostinyAudioChatRoomInfoResponseModel>

    suspend fun setInsertLog(
        conversationRoomNo: Long,
        logType: String,
        memType: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    suspend fun setTimeUpdate(
        conversationRoomNo: Long,
        remainTimeSecond: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    /**
     * Pay-later counterpart of setTimeUpdate, which sends progressTimeSecond (elapsed) where the
     * base call sends remainTimeSecond.
     */
    suspend fun setTimeUpdatePayLater(
        conversationRoomNo: Long,
        progressTimeSecond: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    suspend fun setTestChangePayAndMethod(
        room: Long,
        method: String,
        pay: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    suspend fun setMemberInfo(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    /**
     * progressTimeSecond is nullable here, unlike in the other pay-later methods, so a status
     * change can be sent without a time value.
     */
    suspend fun setMemberInfoPayLater(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        progressTimeSecond: Long?,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    /**
     * Takes both the leaving member and the member who remains. lastLeaveTimeMillis is in
     * milliseconds while remainTimeSecond is in seconds.
     */
    suspend fun setAudioBreakAway(
        conversationRoomNo: Long,
        memNo: String,
        memType: String,
        remainMemNo: String,
        remainMemType: String,
        remainTimeSecond: Long,
        lastLeaveTimeMillis: Long,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    /**
     * Same leave report as setAudioBreakAway, with elapsed progressTimeSecond in place of
     * remaining seconds.
     */
    suspend fun setAudioBreakAwayPayLater(
        conversationRoomNo: Long,
        memNo: String,
        memType: String,
        remainMemNo: String,
        remainMemType: String,
        progressTimeSecond: Long,
        lastLeaveTimeMillis: Long,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    suspend fun sendPushToCounselor(
        conversationRoomNo: Long,
        memNo: String,
        callFrom: String,
        event: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

}
