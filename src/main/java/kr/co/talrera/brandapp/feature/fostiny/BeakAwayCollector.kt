/*
 * Each BeakAway response emission refreshes audio chat info for the activity's chat room.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class BeakAwayCollector(
    private val activity: FostinyAudioPreviewActivity
) : FlowCollector<FostinyAudioChatBeakAwayResponseModel> {
    override suspend fun emit(model: FostinyAudioChatBeakAwayResponseModel) {
        // The model's contents are ignored; only the arrival of an emission matters.
        activity.audioPreviewViewModel().getAudioChatInfo(activity.chatRoomId)
    }
}
