/*
 * Routes one response to the view model's start, entrance or exit flow, selected by the event
 * string captured when the collector is built. Nothing happens until it is invoked.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.CoroutineScope
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class PayLaterBeakAwayCollector(
    private val event: String,
    private val model: FostinyAudioRoomViewModel,
    private val response: FostinyAudioChatBeakAwayResponseModel,
    private val isAudioNetworkConnected: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Strings must match exactly, and any unlisted event, such as "close", lands on the exit
        // flow regardless of the connection flag.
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
