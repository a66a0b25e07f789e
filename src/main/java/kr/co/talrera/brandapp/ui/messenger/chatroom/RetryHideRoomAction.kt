/*
 * Retries hiding the room with the hide value stored in the failed error state, then closes the
 * dialog.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class RetryHideRoomAction(private val model: ChatRoomViewModel, private val state: ChatRoomViewModel.ErrorState) : () -> Unit {
    override fun invoke() {
        // Precondition: state must be PostRoomHideFailed, or this cast throws.
        model.hideRoom((state as ChatRoomViewModel.ErrorState.PostRoomHideFailed).hide)
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
