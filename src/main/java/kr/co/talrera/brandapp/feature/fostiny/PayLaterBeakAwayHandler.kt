package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 * Pay-later counterpart of BeakAwayEventHandler; it launches PayLaterBeakAwayCollector with the
 * same arguments.
 */
internal class PayLaterBeakAwayHandler(
    private val model: FostinyAudioRoomViewModel,
    private val extra1: String,
    private val extra2: Boolean
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(response: FostinyAudioChatBeakAwayResponseModel) {
        model.safeLaunch(PayLaterBeakAwayCollector(extra1, model, response, extra2))
    }
}
