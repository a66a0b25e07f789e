/*
 * Stateless collector that discards each breakaway event, for places that need a collector but no
 * reaction.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

/** Ignores breakaway events. */
internal object NoOpBreakAwayCollector : FlowCollector<AudioChatBeakAwayResponseModel> {
    override suspend fun emit(value: AudioChatBeakAwayResponseModel) {}
}
