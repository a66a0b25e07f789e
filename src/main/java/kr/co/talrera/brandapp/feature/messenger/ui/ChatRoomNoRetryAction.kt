/*
 * Retries loading chat room info by room number taken from the failed state, then clears the error
 * dialog.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class ChatRoomNoRetryAction(
    private val viewModel: MessengerViewModel,
    private val state: ErrorState
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the state is GetChatRoomInfoWithRoomNoFailed.
        viewModel.getChatRoomInfoWithRoomNo((state as ErrorState.GetChatRoomInfoWithRoomNoFailed).chatRoomNo)
        viewModel.errorDialogState.onNext(ErrorDialogState.None)
    }
}
