/*
 * Repeats a failed room hide or unhide using the roomNo and hide flag from a PostRoomHideFailed
 * state, then closes the error dialog.
 */
package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel.ErrorState

internal class RetryRoomHideAction(
    private val model: MessengerViewModel,
    private val state: ErrorState,
) : () -> Unit {
    override fun invoke() {
        val failed = state as ErrorState.PostRoomHideFailed
        model.hideRoom(failed.roomNo, failed.hide)
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
