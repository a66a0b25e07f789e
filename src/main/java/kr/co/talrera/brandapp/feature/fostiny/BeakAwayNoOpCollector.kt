/*
 * Stateless singleton collector for beak-away responses; collecting a flow with it still runs the
 * upstream, but no value triggers any work.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 * `FlowCollector<FostinyAudioChatBeakAwayResponseModel>` that always discards
 * the emitted value.
 */
internal object BeakAwayNoOpCollector : FlowCollector<FostinyAudioChatBeakAwayResponseModel> {
    /**
     * Returns at once, so it never suspends the emitter.
     */
    override suspend fun emit(
        audioChatBeakAwayResponseModel: FostinyAudioChatBeakAwayResponseModel
    ) {
    }
}
