/*
 * Adapts a response callback into a launch on the view model: each response received is wrapped,
 * with the stored event and connection flag, in a new BeakAwayEventCollector.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class BeakAwayEventHandler(
    private val model: FostinyAudioRoomViewModel,
    private val event: String,
    private val isAudioNetworkConnected: Boolean
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(response: FostinyAudioChatBeakAwayResponseModel) {
        model.safeLaunch(BeakAwayEventCollector(event, model, response, isAudioNetworkConnected))
    }
}
