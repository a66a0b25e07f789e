/*
 * Stores the room join info on the activity. When that info has a room id, it sends an entrance
 * member-info call with the mic state, chat room id, room id and member type; otherwise it toasts
 * the code and message.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

internal class RoomJoinCollector(private val activity: FostinyAudioPreviewActivity) :
    FlowCollector<RoomJoinInfoResponseModel> {
    override suspend fun emit(model: RoomJoinInfoResponseModel) {
        // This is saved even when null, so a join without data clears any earlier join info.
        activity.roomJoinInfo = model.data
        if (activity.roomJoinInfo?.roomId != null) {
            activity.roomJoinInfo?.roomId?.let {
                activity.audioPreviewViewModel().setMemberInfoCall(
                    activity.isAudioEnabled(),
                    activity.chatRoomId,
                    it,
                    "entrance",
                    activity.memType
                )
            }
        } else {
            Toast.makeText(
                activity,
                "2 code = " + model.code + ", msg=" + model.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
