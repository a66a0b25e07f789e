/*
 * Routes one audio-chat response to the view model's start, entrance or exit flow, chosen by the
 * event string fixed at construction. The work runs only when something invokes it as a suspend
 * function.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.CoroutineScope
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class BeakAwayEventCollector(
    private val event: String,
    private val model: FostinyAudioRoomViewModel,
    private val response: FostinyAudioChatBeakAwayResponseModel,
    private val isAudioNetworkConnected: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Matching is exact and case-sensitive, so any other string, for example "END", falls
        // through to the exit flow whatever the connection flag is.
        when (event) {
            "start" -> model.mutableAudioStartResponseModel.emit(response)
            "entrance" -> model.mutableAudioEntranceResponseModel.emit(response)
            // Ending events are forwarded only while the audio network is not connected
            "exit",
            "cancel",
            "expire",
            "hang_up" -> if (!isAudioNetworkConnected) {
                model.mutableAudioExitResponseModel.emit(response)
            }

            else -> model.mutableAudioExitResponseModel.emit(response)
        }
    }
}
