/*
 * Applies each room-info response to the activity: it stores the data, compares now with the
 * conversation start, sets the waiting flag from the result and then posts mic updates to the UI
 * thread after those writes.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/**
 * Collector for the `audioChatRoomInfoResponseModel` flow.
 *
 * Stores the room info on the activity, decides the waiting mode from the
 * difference between now and the conversation start time, and then updates
 * the mic state on the UI thread.
 */
internal class ChatRoomInfoCollector(
    private val activity: FostinyAudioRoomActivity
) : FlowCollector<FostinyAudioChatRoomInfoResponseModel> {

    override suspend fun emit(value: FostinyAudioChatRoomInfoResponseModel) {
        // Null data ends the call, keeping the previous room info and waiting flag.
        val data = value.data ?: return

        activity.chatRoomInfo = data

        if (activity.chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label) {
            DevLog.i("audioChatRoomInfoResponseModel USER")
        } else {
            DevLog.i("audioChatRoomInfoResponseModel COUNSELOR")
        }

        // Formatting now and parsing it back through the same format cuts it to the pattern's
        // precision, matching the parsed start time.
        val nowDate = activity.simpleDateFormat.parse(
            activity.simpleDateFormat.format(System.currentTimeMillis())
        )

        // Both `!!` throw if the stored info or its start time is null.
        val dateStartTime = activity.simpleDateFormat.parse(
            activity.chatRoomInfo!!.conversationStartDtm!!
        )

        val diff = dateDiff(nowDate, dateStartTime)

        DevLog.i("audioChatRoomInfoResponseModel nowDate \t: $nowDate")
        DevLog.i("audioChatRoomInfoResponseModel dateStartTime \t: $dateStartTime")
        DevLog.i("audioChatRoomInfoResponseModel diff \t: $diff")

        // Only logs; the waiting flag below does not depend on this threshold.
        if (diff > 1800000) {
            DevLog.i("audioChatRoomInfoResponseModel abusing suspect")
        }

        // A positive diff turns waiting mode on; zero or negative, for example a diff of 0, turns
        // it off.
        activity.isWaitingMode = if (diff > 0) {
            DevLog.i("audioChatRoomInfoResponseModel extra time")
            true
        } else {
            DevLog.i("audioChatRoomInfoResponseModel start time")
            false
        }

        DevLog.i("viewModel.audioChatRoomInfoResponseModel isWaitingMode = ${activity.isWaitingMode}")

        // Mute status is synced before the mic UI is refreshed.
        activity.runOnUiThread {
            activity.syncMuteStatus()
            activity.refreshMicUi()
        }
    }
}
