/*
 * Function object that forwards each FostinyAudioChatBeakAwayResponseModel it receives to the view
 * model's audio time update stream.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

class BeakAwayHandler(
    private val viewModel: FostinyAudioRoomViewModel
) : (FostinyAudioChatBeakAwayResponseModel) -> Unit {
    override fun invoke(response: FostinyAudioChatBeakAwayResponseModel) {
        viewModel.safeLaunch {
            // The emit sits inside safeLaunch because invoke is not a suspend function.
            viewModel.mutableAudioTimeUpdateResponseModel.emit(response)
        }
    }
}
