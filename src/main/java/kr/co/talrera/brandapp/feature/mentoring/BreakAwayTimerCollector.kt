/*
 * Handles breakaway events for an audio room. During an ongoing conversation with no active users
 * left, it restarts the exit countdown. After every event it asks the view model to reload chat
 * info.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringChatStatusType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

/** Starts a 5-minute exit timer on a breakaway during a conversation with no feeds left, then re-fetches chat info. */
class BreakAwayTimerCollector(
    private val activity: AudioRoomActivity,
) : FlowCollector<AudioChatBeakAwayResponseModel> {

    override suspend fun emit(value: AudioChatBeakAwayResponseModel) {
        if (activity.chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
            DevLog.i("audioBreakAwayResponseModel  breakaway 5 minute timer run")
            DevLog.i("breakaway feeds size = ${activity.activeUsers.size}")
            if (activity.activeUsers.size == 0) {
                activity.cancelAllTimers()
                // 5 * 1000 * 60 = 300000 ms, so the countdown lasts five minutes and ticks every
                // 1000 ms.
                activity.exitCountTimer = activity.ExitCountRest((5 * 1000 * 60).toLong(), 1000);
                activity.exitCountTimer?.start()
            }
        }
        // Runs whether or not the timer started, so chat state is refreshed after every breakaway.
        activity.getAudioRoomViewModel().getAudioChatInfo(activity.chatIdx)
    }
}
