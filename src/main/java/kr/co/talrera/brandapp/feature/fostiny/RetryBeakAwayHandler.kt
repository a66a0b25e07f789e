/*
 * Function object that emits each response into the pay-later time update stream, not the plain
 * time update stream BeakAwayHandler uses.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

class RetryBeakAwayHandler(
    private val viewModel: FostinyAudioRoomViewModel
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(response: FostinyAudioChatBeakAwayResponseModel) {
        viewModel.safeLaunch {
            // Launched through safeLaunch because invoke is not a suspend function.
            viewModel.mutableAudioTimeUpdatePayLaterResponseModel.emit(response)
        }
    }
}
