/*
 * Responds to each breakaway event by asking the audio room's view model to reload chat info for
 * the activity's current chat index. The event payload is not read.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

/** Re-fetches chat info on each breakaway event. */
class ChatInfoRefreshCollector(
    private val activity: AudioRoomActivity,
) : FlowCollector<AudioChatBeakAwayResponseModel> {

    override suspend fun emit(value: AudioChatBeakAwayResponseModel) {
        activity.getAudioRoomViewModel().getAudioChatInfo(activity.chatIdx)
    }
}
