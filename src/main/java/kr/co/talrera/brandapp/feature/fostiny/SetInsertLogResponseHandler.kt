/*
 * Passes each insert-log response, typed as the break-away response model, to the view model's
 * mutableSetInsertLogResponseModel via safeLaunch.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

internal class SetInsertLogResponseHandler(
    private val model: FostinyAudioRoomViewModel,
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(it: FostinyAudioChatBeakAwayResponseModel) {
        model.safeLaunch { model.mutableSetInsertLogResponseModel.emit(it) }
    }
}
