package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 * Refreshes the audio chat info of the current conversation room on every
 * beak-away emission.
 */
internal class BeakAwayChatInfoFetcher(
    private val activity: FostinyAudioRoomActivity
) : FlowCollector<FostinyAudioChatBeakAwayResponseModel> {

    /**
     * Every beak-away emission triggers a new chat info request, and the emitted value itself is
     * not read.
     */
    override suspend fun emit(value: FostinyAudioChatBeakAwayResponseModel) {
        activity.viewModel.getAudioChatInfo(activity.conversationRoomNo)
    }
}
