/*
 * Handles a break-away response by opening the audio room screen with the preview's room join
 * info, room number, current mic state and room info, then closing the preview. The emitted
 * response itself is not read; everything sent comes from the activity's state.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/** 이탈 응답 처리: 오디오 방 화면으로 이동 후 현재 화면 종료. */
internal class BreakAwayCollector(
    private val activity: FostinyAudioPreviewActivity,
) : FlowCollector<FostinyAudioChatBeakAwayResponseModel> {
    override suspend fun emit(value: FostinyAudioChatBeakAwayResponseModel) {
        val newIntent = Intent(activity, FostinyAudioRoomActivity::class.java)
        newIntent.putExtra("roomJoinInfo", activity.roomJoinInfo)
        newIntent.putExtra("conversationRoomNo", activity.roomNo)
        newIntent.putExtra("isMicOn", activity.audioViewModel.micEnabled.value as Boolean)
        newIntent.putExtra("myChatRoomInfo", activity.roomInfo)
        // FORWARD_RESULT hands the preview's result target to the room activity, so whoever
        // started the preview gets the room's result once the preview finishes.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        activity.startActivity(newIntent)
        activity.finish()
    }
}
