/*
 * Reacts to each chat-room info emission by comparing its chatStatus with three status labels and
 * then changing AudioRoomActivity's state directly. A finished conversation, only when selMemRole
 * equals the mentor label, stops timers, the alert and the mic, shows an end message, unlocks the
 * leave button and schedules the activity's alarm runnable. The in-progress and before-start
 * statuses report break-away data through the view model and pick the counterpart's index by role.
 * Any other status does nothing.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringChatStatusType
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * ChatRoom Status Flow Collector
 */
internal class ChatRoomStatusCollector(private val activity: AudioRoomActivity) :
    FlowCollector<AudioChatRoomInfoResponseModel> {

    override suspend fun emit(value: AudioChatRoomInfoResponseModel) {
        if (value.data?.chatStatus == MentoringChatStatusType.CONVERSATION_FINISH.label) {
            if (activity.chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                activity.mentoringStatusLogger.setStatus("endTalk")
                // All activity timers are stopped before the screen switches to its ended state.
                activity.cancelAllTimers()
                activity.sendAlertClosedEvent()
                activity.audioService?.onTurnOffMic()
                activity.binding.tvMessage.text =
                    "\uba58\ud2f0\uac00 \ub300\ud654\ub97c \uc885\ub8cc\ud558\uc600\uc2b5\ub2c8\ub2e4."
                activity.binding.btnLeave.isEnabled = true
                // Setting backgroundTintList to null removes any tint list from the leave button's
                // background.
                activity.binding.btnLeave.backgroundTintList = null
                // callbackPosted marks that alarmRunnable is queued on the handler, and it is
                // already true by the time the post exists.
                activity.callbackPosted = true
                // 30000 ms means the runnable runs about 30 seconds later unless it is removed
                // from the handler first.
                activity.handler.postDelayed(activity.alarmRunnable, 30000L)
            }
        } else if (value.data?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
            // Only the in-progress status stops chatTimer, and setting the field to null lets
            // later null checks treat the timer as gone.
            if (activity.chatTimer != null) {
                activity.chatTimer?.cancel()
                activity.chatTimer = null
            }

            // When selMemRole equals the mentor label, the mentee index is reported, and otherwise
            // the mentor index. A null index skips the call entirely.
            if (activity.chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                try {
                    activity.chatRoomInfo?.menteeIdx?.let { menteeIdx ->
                        val nowDate =
                            activity.dateFormat.parse(activity.dateFormat.format(System.currentTimeMillis()))
                        // Formatting and then parsing the current time trims it to dateFormat's
                        // precision. The result is only logged, while the view model gets the raw
                        // System.currentTimeMillis().
                        val nowDateFormat = activity.dateFormat.format(nowDate)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        // breakAwayTime is divided by 1000 before sending, so 30000 becomes 30.
                        // The last argument is the current time in epoch milliseconds.
                        activity.audioRoomViewModel.setAudioBreakAway(
                            activity.chatIdx,
                            menteeIdx,
                            activity.breakAwayTime / 1000,
                            System.currentTimeMillis()
                        )
                    }
                } catch (e: Exception) {
                    // A parse failure or any exception from the call is logged and swallowed, so
                    // the collector keeps receiving later emissions.
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            } else {
                try {
                    // Same report as the mentor branch, but with mentorIdx as the counterpart.
                    activity.chatRoomInfo?.mentorIdx?.let { mentorIdx ->
                        val nowDate =
                            activity.dateFormat.parse(activity.dateFormat.format(System.currentTimeMillis()))
                        val nowDateFormat = activity.dateFormat.format(nowDate)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        activity.audioRoomViewModel.setAudioBreakAway(
                            activity.chatIdx,
                            mentorIdx,
                            activity.breakAwayTime / 1000,
                            System.currentTimeMillis()
                        )
                    }
                } catch (e: Exception) {
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            }
        } else if (value.data?.chatStatus == MentoringChatStatusType.CONVERSATION_BEFORE.label) {
            // The before-start status repeats the in-progress break-away report step for step, but
            // it leaves chatTimer running.
            if (activity.chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                try {
                    activity.chatRoomInfo?.menteeIdx?.let { menteeIdx ->
                        val nowDate =
                            activity.dateFormat.parse(activity.dateFormat.format(System.currentTimeMillis()))
                        val nowDateFormat = activity.dateFormat.format(nowDate)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        activity.audioRoomViewModel.setAudioBreakAway(
                            activity.chatIdx,
                            menteeIdx,
                            activity.breakAwayTime / 1000,
                            System.currentTimeMillis()
                        )
                    }
                } catch (e: Exception) {
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            } else {
                try {
                    activity.chatRoomInfo?.mentorIdx?.let { mentorIdx ->
                        val nowDate =
                            activity.dateFormat.parse(activity.dateFormat.format(System.currentTimeMillis()))
                        val nowDateFormat = activity.dateFormat.format(nowDate)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        activity.audioRoomViewModel.setAudioBreakAway(
                            activity.chatIdx,
                            mentorIdx,
                            activity.breakAwayTime / 1000,
                            System.currentTimeMillis()
                        )
                    }
                } catch (e: Exception) {
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            }
        }
    }
}
