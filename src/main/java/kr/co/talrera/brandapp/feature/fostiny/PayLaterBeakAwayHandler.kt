/*
 * Each response passed to this callback becomes a new PayLaterBeakAwayCollector, carrying the
 * stored event and connection flag, which is handed to the view model's safeLaunch.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class PayLaterBeakAwayHandler(
    private val model: FostinyAudioRoomViewModel,
    private val event: String,
    private val isAudioNetworkConnected: Boolean
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(response: FostinyAudioChatBeakAwayResponseModel) {
        model.safeLaunch(PayLaterBeakAwayCollector(event, model, response, isAudioNetworkConnected))
    }
}
