/*
 * Reloads the suggest history through the view model, then closes the error dialog by emitting
 * ErrorDialogState.None.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class ConfirmAction(private val model: ChatRoomViewModel) : () -> Unit {
    override fun invoke() {
        model.loadSuggestHistory()

        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
