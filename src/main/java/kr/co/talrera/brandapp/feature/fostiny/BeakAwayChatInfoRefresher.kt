package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 * Refreshes the audio chat info of the current conversation room on every
 * beak-away emission.
 */
internal class BeakAwayChatInfoRefresher(
    private val activity: FostinyAudioRoomActivity
) : FlowCollector<FostinyAudioChatBeakAwayResponseModel> {

    /**
     * The payload is ignored, and each emission issues a fresh request for the current room
     * number.
     */
    override suspend fun emit(value: FostinyAudioChatBeakAwayResponseModel) {
        activity.viewModel.getAudioChatInfo(activity.conversationRoomNo)
    }
}
