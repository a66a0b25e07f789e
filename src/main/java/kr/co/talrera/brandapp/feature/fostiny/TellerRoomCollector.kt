/*
 * Handles room info for a teller. It stores the response, stops on missing or invalid data, and
 * applies the rest to the activity. For the teller role it shows the waiting state, then either
 * joins the existing audio room by its link key or creates a new room timed from the conversation
 * end. Other roles only clear the waiting state.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/** roomInfo 처리: teller면 기존 오디오 방에 참여하거나 종료시간 기준으로 새 방을 생성. */
internal class TellerRoomCollector(
    private val activity: FostinyAudioPreviewActivity,
) : FlowCollector<FostinyAudioChatRoomInfoResponseModel> {
    override suspend fun emit(value: FostinyAudioChatRoomInfoResponseModel) {
        activity.roomInfo = value.data
        val data = value.data
        // A null room clears the waiting state and returns before anything is applied.
        if (activity.roomInfo == null) {
            activity.setWaitingState(false)
            return
        }
        // This path returns without touching the waiting state, unlike the check above.
        if (data == null) {
            activity.fostinyStatusLogger.setStatus("wrongApproach")
            return
        }
        if (!activity.isValidRoomInfo(data)) return

        activity.applyRoomInfo(data)

        if (activity.roomInfo?.selMemRole == FostinyMemRoleType.TELLER.label) {
            activity.setWaitingState(true)
            // A null or empty link key means no room exists yet, so the else branch creates one
            // instead of joining.
            if (activity.roomInfo?.linkKeyNo != null && activity.roomInfo?.linkKeyNo != "") {
                activity.roomInfo?.linkKeyNo?.let { roomId -> activity.janusViewModel.joinAudioRoom(roomId) }
                    ?: run { Toast.makeText(activity, "roomId가 없습니다.", Toast.LENGTH_SHORT).show() }
            } else {
                try {
                    val conversationEndDtm = activity.roomInfo?.conversationEndDtm
                    // A null end time skips room creation silently, leaving the waiting state on.
                    if (conversationEndDtm != null) {
                        val endTime = activity.simpleDateFormat.parse(conversationEndDtm)
                        // The room's date is set ten minutes past the conversation end; for
                        // example, an end of 14:50 gives 15:00.
                        val cTime = addMinuteByDate(endTime, 10)
                        val strChatDt = activity.simpleDateFormat.format(cTime)
                        activity.janusViewModel.createAudioRoom("fostiny", strChatDt, 2)
                    }
                } catch (e: Exception) {
                    // The try also covers createAudioRoom, so its failures show this same end-time
                    // toast, and the waiting state stays on.
                    Toast
                        .makeText(
                            activity,
                            "(chatEndDt) 채팅방 종료시간에 이상이 있습니다.",
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        } else {
            activity.setWaitingState(false)
        }
    }
}
