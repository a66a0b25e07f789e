/*
 * Forwards each break-away response unchanged to the view model's
 * mutableAudioBreakAwayResponseModel, emitting it inside a coroutine started through safeLaunch.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class SetAudioBreakAwayResponseHandler(
    private val model: FostinyAudioRoomViewModel,
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(it: FostinyAudioChatBeakAwayResponseModel) {
        model.safeLaunch { model.mutableAudioBreakAwayResponseModel.emit(it) }
    }
}
