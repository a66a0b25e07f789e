/*
 * A () -> Unit callback that sets the view model's error dialog state back to None.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

private class ClearErrorDialog(
    private val model: ChatRoomViewModel
) : () -> Unit {
    override fun invoke() {
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
