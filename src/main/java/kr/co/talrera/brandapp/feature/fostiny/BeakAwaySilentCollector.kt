/*
 * Singleton collector with no state; using it still drives the beak-away flow upstream while each
 * value is ignored.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 * `FlowCollector<FostinyAudioChatBeakAwayResponseModel>` that always discards
 * the emitted value.
 */
internal object BeakAwaySilentCollector : FlowCollector<FostinyAudioChatBeakAwayResponseModel> {

    /**
     * Empty body: no suspension and no side effect.
     */
    override suspend fun emit(value: FostinyAudioChatBeakAwayResponseModel) {
    }
}
