/*
 * Forwards each AudioChatBeakAwayResponseModel it receives, unchanged, to a wrapped collector.
 */
package kr.co.talrera.brandapp.domain.usecase.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

internal class ModelCollector(
    private val collector: FlowCollector<AudioChatBeakAwayResponseModel>
) : FlowCollector<AudioChatBeakAwayResponseModel> {
    override suspend fun emit(value: AudioChatBeakAwayResponseModel) {
        // Suspends until the wrapped collector has handled the value.
        collector.emit(value)
    }
}
