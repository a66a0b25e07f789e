/*
 * Wraps each remote audio-chat call in a cold Flow that logs a start event when collected, calls
 * the matching FostinyServiceAPIs method, treats any result code other than "99" as failure, and
 * otherwise emits the single response. Each flow runs its upstream work on Dispatchers.IO through
 * flowOn, so the network call and the analytics events leave the collector's dispatcher. Nothing
 * runs until collection, and every new collection repeats the request. A failure reaches the
 * collector as an AudioAPiException carrying the server's msg, so callers need a catch operator or
 * a try block around collect.
 */
package kr.co.talrera.brandapp.remote.source.fostiny

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs

/**
 * Both collaborators arrive through constructor injection, and they are the only state the methods
 * share; no method keeps results between calls.
 */
class FostinyRemoteDataSourceImpl @Inject constructor(
    private val api: FostinyServiceAPIs,
    private val gAFabricAnalytics: GAFabricAnalytics
) : FostinyRemoteDataSource {

    // 오디오 채팅방 정보 확인용 API
    override suspend fun getAudioChatInfo(roomId: Long): Flow<FostinyAudioChatRoomInfoResponseModel> =
        flow {
            // The start event is sent before the request, so if the api call itself throws,
            // analytics keeps a start with no matching error or success event.
            gAFabricAnalytics.sendLogEvent("dev_api", "get_audio_chatInfo", "start")
            val responseModel = api.getAudioChatInfo(roomId)
            // "99" is the only accepted code. For example, a cd of "01" logs "success_cd_01" under
            // the dev_api_error category and then throws, so emit is never reached.
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "get_audio_chatInfo", "success_cd_${responseModel.cd}")
                // Throwing inside flow ends the flow with this exception; the server message is
                // passed through unchanged.
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "get_audio_chatInfo", "success_cd_${responseModel.cd}")
            // Exactly one value is emitted on success, and the flow then completes.
            emit(responseModel)
        }.flowOn(Dispatchers.IO)

    // 상담사에게 푸시 전송
    override suspend fun sendPushToCounselor(
        roomId: Long,
        counselorId: String,
        message: String,
        title: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> =
        flow {
            // This start event goes through sendEvent, while the error and success events below
            // use sendLogEvent.
            gAFabricAnalytics.sendEvent("dev_api", "send_push_to_counselor", "start")
            val responseModel = api.sendPushToCounselor(roomId, counselorId, message, title)
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "send_push_to_counselor", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "send_push_to_counselor", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)

    // 자리비움 정보 업데이트
    override suspend fun setAudioBreakAway(
        roomId: Long,
        memberId: String,
        status: String,
        reason: String,
        content: String,
        startTime: Long,
        endTime: Long,
        memo: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> =
        flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away", "start")
            // Arguments are forwarded positionally, so their order must stay the same as the api
            // method's parameter order.
            val responseModel = api.setAudioBreakAway(roomId, memberId, status, reason,
                content, startTime, endTime, memo)
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "set_audio_break_away", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)

    // 후불 자리비움 정보 업데이트
    override suspend fun setAudioBreakAwayPayLater(
        roomId: Long,
        memberId: String,
        status: String,
        reason: String,
        content: String,
        startTime: Long,
        endTime: Long,
        memo: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {

        // The block body with return builds the same kind of flow as the expression-bodied
        // methods. Logging, the code check and the single emit follow the same order.
        return flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away_pay_later", "start")
            val responseModel = api.setAudioBreakAwayPayLater(roomId, memberId, status, reason,
                content, startTime, endTime, memo)
            // A rejected pay-later update is reported under its own event label, so it stays
            // distinct from the plain break-away call above.
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "set_audio_break_away_pay_later", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away_pay_later", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)
    }

    // 로그 등록
    override suspend fun setInsertLog(
        roomId: Long,
        logType: String,
        logContent: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> =
        flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_insert_log", "start")
            val responseModel = api.setInsertLog(roomId, logType, logContent)
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "set_insert_log", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "set_insert_log", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)

    // 멤버 정보 세팅
    override suspend fun setMemberInfo(
        roomId: Long,
        memberName: String,
        memberPhone: String,
        memberEmail: String,
        memberBirth: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info", "start")
            // The member's name, phone, email and birth strings are forwarded as given, with no
            // validation or formatting here.
            val responseModel = api.setMemberInfo(roomId, memberName, memberPhone, memberEmail, memberBirth)
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "set_memeber_info", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)
    }

    // 후불 멤버 정보 세팅
    override suspend fun setMemberInfoPayLater(
        roomId: Long,
        memberName: String,
        memberPhone: String,
        memberEmail: String,
        payLaterId: Long?,
        memo: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> =
        flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info_pay_later", "start")
            // payLaterId is nullable and is handed to the api as is, including null.
            val responseModel = api.setMemberInfoPayLater(roomId, memberName, memberPhone,
                memberEmail, payLaterId, memo)
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "set_memeber_info_pay_later", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info_pay_later", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other methods, this one sends no analytics events at all, so neither a failure
     * nor a success is recorded.
     */
    override suspend fun setTestChangePayAndMethod(
        roomId: Long,
        payId: String,
        method: String
    ): Flow<FostinyAudioChatBeakAwayResponseModel> {
        return flow {
            val response = api.setTestChangePayAndMethod(roomId,payId,method)

            // The same "99" rule applies: any other code throws with the server message and skips
            // the emit.
            if(response.cd != "99") {
                throw AudioAPiException(response.msg)
            }

            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    // 시간 업데이트
    override suspend fun setTimeUpdate(
        roomId: Long,
        time: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel> =
        flow {
            // The start event uses sendEvent, while the outcome events use sendLogEvent.
            gAFabricAnalytics.sendEvent("dev_api", "set_time_update", "start")
            val responseModel = api.setTimeUpdate(roomId, time)
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "set_time_update", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "set_time_update", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)

    // 후불 시간 업데이트
    override suspend fun setTimeUpdatePayLater(
        roomId: Long,
        time: Long
    ): Flow<FostinyAudioChatBeakAwayResponseModel> =
        flow {
            // The start event uses sendEvent here as well. The pay-later time update otherwise
            // follows the same start, check, log and emit order as setTimeUpdate.
            gAFabricAnalytics.sendEvent("dev_api", "set_time_update_pay_later", "start")
            val responseModel = api.setTimeUpdatePayLater(roomId, time)
            if (responseModel.cd != "99") {
                gAFabricAnalytics.sendLogEvent("dev_api_error", "set_time_update_pay_later", "success_cd_${responseModel.cd}")
                throw AudioAPiException(responseModel.msg)
            }
            gAFabricAnalytics.sendLogEvent("dev_api", "set_time_update_pay_later", "success_cd_${responseModel.cd}")
            emit(responseModel)
        }.flowOn(Dispatchers.IO)
}
