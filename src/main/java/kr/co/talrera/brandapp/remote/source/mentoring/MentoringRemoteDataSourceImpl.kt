/*
 * Wraps each mentoring audio-chat endpoint in a cold Flow that calls the API once, checks the
 * response code and emits the response. Each method follows the same path: log a start event, call
 * the matching MentoringServiceAPIs method, then compare cd with "99". Any other cd logs a
 * "dev_api_error" event and throws AudioAPiException with the response msg, so collectors get an
 * exception instead of a value. Otherwise a success event is logged and the single response is
 * emitted. The methods share no state beyond the injected API and analytics objects.
 */
package kr.co.talrera.brandapp.remote.source.mentoring

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs

class MentoringRemoteDataSourceImpl @Inject constructor(
        private val api: MentoringServiceAPIs,
        private val gAFabricAnalytics:GAFabricAnalytics
) : MentoringRemoteDataSource {

    /**
     * Building the flow does no work. The start event and request run only when the flow is
     * collected, and every new collection sends the request and logs the events again.
     */
    override suspend fun getAudioChatInfo(roomId: Long): Flow<AudioChatRoomInfoResponseModel> {
        return  flow {
            gAFabricAnalytics.sendLogEvent("dev_api","get_audio_chatInfo","start")
            api.getAudioChatInfo( roomId).let {
                // Only "99" passes. For example, cd "10" logs event "dev_api_error" with label
                // "success_cd_10" and throws, so emit is skipped and the flow completes with that
                // exception.
                if (it.cd != "99") {
                    gAFabricAnalytics.sendLogEvent("dev_api_error","get_audio_chatInfo", "success_cd_" + it.cd)
                    throw AudioAPiException(it.msg)
                }
                // The success label is built the same way, so a passing call always logs
                // "success_cd_99".
                gAFabricAnalytics.sendLogEvent("dev_api","get_audio_chatInfo", "success_cd_" + it.cd)
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same pattern as getAudioChatInfo. breakType, startTime and endTime are passed to the API
     * unchanged, with no range or order check here.
     */
    override suspend fun setAudioBreakAway(roomId: Long, breakType: String, startTime: Long,endTime:Long): Flow<AudioChatBeakAwayResponseModel> {
        return  flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away","start")
            api.setAudioBreakAway( roomId,breakType,startTime,endTime).let {
                if (it.cd != "99") {
                    gAFabricAnalytics.sendLogEvent("dev_api_error", "set_audio_break_away", "success_cd_" + it.cd)
                    throw AudioAPiException(it.msg)
                }
                gAFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away", "success_cd_" + it.cd)
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same check-and-emit pattern, returning the same response model type as setAudioBreakAway.
     */
    override suspend fun setMemberInfo(roomId: Long, memberId: String, info: String): Flow<AudioChatBeakAwayResponseModel> {
        return  flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info","start")
            api.setMemberInfo( roomId,memberId,info).let {
                if (it.cd != "99") {
                    gAFabricAnalytics.sendLogEvent("dev_api_error", "set_memeber_info", "success_cd_" + it.cd)
                    throw AudioAPiException(it.msg)
                }
                gAFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info", "success_cd_" + it.cd)
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun setMemoInfo(roomId: Long, memoInfo: String): Flow<AudioChatBeakAwayResponseModel> {
        return  flow {
            gAFabricAnalytics.sendLogEvent("dev_api", "set_memo_info","start")
            api.setMemoInfo( roomId,memoInfo).let {
                if (it.cd != "99") {
                    gAFabricAnalytics.sendLogEvent("dev_api_error", "set_memo_info", "success_cd_" + it.cd)
                    throw AudioAPiException(it.msg)
                }
                gAFabricAnalytics.sendLogEvent("dev_api", "set_memo_info", "success_cd_" + it.cd)
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun setPreRoomInfo(roomId: Long, id: String, grade: String): Flow<AudioChatBeakAwayResponseModel> {
        return  flow {
            // The start event here goes through sendEvent, while the result events below use
            // sendLogEvent.
            gAFabricAnalytics.sendEvent("dev_api", "set_pre_room_info","start")
            api.setPreRoomInfo( roomId,id,grade).let {
                if (it.cd != "99") {
                    gAFabricAnalytics.sendLogEvent("dev_api_error", "set_pre_room_info", "success_cd_" + it.cd)
                    throw AudioAPiException(it.msg)
                }
                gAFabricAnalytics.sendLogEvent("dev_api", "set_pre_room_info", "success_cd_" + it.cd)
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same pattern. user and userId are forwarded to the API as given.
     */
    override suspend fun setTimeUpdate(roomId: Long, user: String, userId: Long): Flow<AudioChatBeakAwayResponseModel> {
        return  flow {
            gAFabricAnalytics.sendEvent("dev_api", "set_time_update","start")
            api.setTimeUpdate( roomId,user,userId).let {
                if (it.cd != "99") {
                    gAFabricAnalytics.sendLogEvent("dev_api_error", "set_time_update", "success_cd_" + it.cd)
                    throw AudioAPiException(it.msg)
                }
                gAFabricAnalytics.sendLogEvent("dev_api", "set_time_update", "success_cd_" + it.cd)
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

}
