/*
 * Closes the error dialog by emitting ErrorDialogState.None and calls nothing else on the view
 * model.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class DismissErrorDialogAfterRetryAction(private val model: ChatRoomViewModel) : () -> Unit {
    override fun invoke() {
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
