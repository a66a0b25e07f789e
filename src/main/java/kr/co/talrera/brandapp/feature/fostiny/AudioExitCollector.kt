/*
 * Collects break-away responses from a flow. Each emission logs a debug line and makes the
 * activity leave the audio room.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 * 이탈 응답 수신 시, 음성 채팅방에서 퇴장
 */
class AudioExitCollector(private val activity: FostinyAudioRoomActivity) :
    FlowCollector<FostinyAudioChatBeakAwayResponseModel> {
    /**
     * The response contents are never read.
     */
    override suspend fun emit(value: FostinyAudioChatBeakAwayResponseModel) {
        DevLog.d("audioExitResponseModel")
        activity.leaveAudioRoom()
    }
}
