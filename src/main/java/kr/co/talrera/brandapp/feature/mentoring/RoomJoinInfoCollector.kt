/*
 * When the join response carries a roomId, this opens AudioRoomActivity with the join data, chat
 * index, mic state and room info, then finishes the preview. Otherwise it toasts the code and
 * message.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.content.Intent
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

class RoomJoinInfoCollector(private val activity: AudioPreviewActivity) : FlowCollector<RoomJoinInfoResponseModel> {
    override suspend fun emit(value: RoomJoinInfoResponseModel) {
        val data = value.data
        if (data?.roomId != null) {
            Intent(activity, AudioRoomActivity::class.java).apply {
                putExtra("roomJoinInfo", data)
                putExtra("chatIdx", activity.chatIdx)
                putExtra("isMicOn", activity.audioPreviewViewModel.micEnabled.value)
                putExtra("myChatRoomInfo", activity.roomInfo)
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the room
                // screen, so whoever started the preview receives the room's result.
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                activity.startActivity(this)
                activity.finish()
            }
        } else {
            Toast.makeText(activity, "2 code = ${value.code}, msg=${value.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
