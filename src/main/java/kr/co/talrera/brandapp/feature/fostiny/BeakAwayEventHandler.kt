package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 * Adapts a break-away response callback into a coroutine launched through safeLaunch; the event
 * name and connection flag are fixed at construction.
 */
internal class BeakAwayEventHandler(
    private val model: FostinyAudioRoomViewModel,
    private val extra1: String,
    private val extra2: Boolean
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(response: FostinyAudioChatBeakAwayResponseModel) {
        model.safeLaunch(BeakAwayEventCollector(extra1, model, response, extra2))
    }
}
