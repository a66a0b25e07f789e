/*
 * Reacts to every breakaway event on the flow by calling leaveRoom on the held activity. The
 * event's payload is never read.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

/** Leaves the room when a breakaway event arrives. */
class BreakAwayLeaveCollector(
    private val activity: AudioRoomActivity,
) : FlowCollector<AudioChatBeakAwayResponseModel> {

    override suspend fun emit(value: AudioChatBeakAwayResponseModel) {
        activity.leaveRoom()
    }
}
