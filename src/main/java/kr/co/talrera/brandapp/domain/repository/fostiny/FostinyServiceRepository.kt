/*
 * Declares the audio-chat room operations as suspend functions that each return a Flow of a
 * response model. They cover the room lookup, a member leaving, member status changes, time
 * updates, log inserts and a push to the counselor. Every call after the lookup returns
 * FostinyAudioChatBeakAwayResponseModel. The PayLater variants mirror three of the calls but take
 * progressTimeSecond where the others take remainTimeSecond.
 */
package kr.co.talrera.brandapp.domain.repository.fostiny

import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/**
 * Each function must be called from a coroutine to get its Flow, which the caller then collects.
 */
interface FostinyServiceRepository {

    // 오디오 채널 정보 조회
    suspend fun getAudioChatInfo(conversationRoomNo: Long): Flow<FostinyAudioChatRoomInfoResponseModel>

    // 오디오 채널 이석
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

    // 오디오 채널 멤버 정보 변경
    suspend fun setMemberInfo(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        historyComment: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    // 테스트용 결제 방식 변경
    suspend fun setTestChangePayAndMethod(
        room: Long,
        method: String,
        pay: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    // 상담사에게 PUSH 보내기
    suspend fun sendPushToCounselor(
        conversationRoomNo: Long,
        memNo: String,
        callFrom: String,
        event: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    // 현재 채널 진행시간 업데이트
    suspend fun setTimeUpdate(
        conversationRoomNo: Long,
        remainTimeSecond: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    /**
     * Sends no member number, only logType and memType together with the room number.
     */
    suspend fun setInsertLog(
        conversationRoomNo: Long,
        logType: String,
        memType: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel>

    /**
     * Pay-later form of setAudioBreakAway, with the same arguments except that progressTimeSecond
     * replaces remainTimeSecond.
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

    /**
     * Like setMemberInfo with an added progressTimeSecond; that value is nullable here, so a
     * caller may leave it out.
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
     * Pay-later form of setTimeUpdate, sending progressTimeSecond instead of remainTimeSecond.
     */
    suspend fun setTimeUpdatePayLater(
        conversationRoomNo: Long,
        progressTimeSecond: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel>
}
