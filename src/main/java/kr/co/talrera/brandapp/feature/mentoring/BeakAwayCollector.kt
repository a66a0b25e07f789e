/*
 * Collects break-away responses and discards every one, so a flow collected with it just runs to
 * completion with no effect on the screen.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

/**
 * BeakAway Flow Collector
 */
internal object BeakAwayCollector : FlowCollector<AudioChatBeakAwayResponseModel> {
    override suspend fun emit(value: AudioChatBeakAwayResponseModel) {
        // No-op
    }
}
