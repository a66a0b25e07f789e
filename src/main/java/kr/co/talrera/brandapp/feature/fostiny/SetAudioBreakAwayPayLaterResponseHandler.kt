/*
 * Forwards each pay-later break-away response unchanged to the view model's pay-later response
 * flow, emitting it from a coroutine started by safeLaunch.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class SetAudioBreakAwayPayLaterResponseHandler(
    private val model: FostinyAudioRoomViewModel,
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(it: FostinyAudioChatBeakAwayResponseModel) {
        model.safeLaunch { model.mutableAudioBreakAwayPayLaterResponseModel.emit(it) }
    }
}
