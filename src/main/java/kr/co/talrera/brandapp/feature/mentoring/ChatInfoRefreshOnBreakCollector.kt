/*
 * Treats any breakaway emission only as a trigger to reload chat info through the activity's view
 * model, using its chat index. The event itself is not inspected.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

/** Re-fetches chat info on each breakaway event. */
class ChatInfoRefreshOnBreakCollector(
    private val activity: AudioRoomActivity,
) : FlowCollector<AudioChatBeakAwayResponseModel> {

    override suspend fun emit(value: AudioChatBeakAwayResponseModel) {
        activity.getAudioRoomViewModel().getAudioChatInfo(activity.chatIdx)
    }
}
