/*
 * A () -> Unit callback that requests the room info again, then closes the error dialog.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

private class ReloadMessengerRoomInfo(
    private val model: ChatRoomViewModel
) : () -> Unit {
    override fun invoke() {
        model.getMessengerRoomInfo()
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
