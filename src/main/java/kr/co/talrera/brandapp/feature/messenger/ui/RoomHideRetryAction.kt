/*
 * Repeats a failed room hide or unhide request using the values kept in the error state, then
 * clears the error dialog.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class RoomHideRetryAction(
    private val viewModel: MessengerViewModel,
    private val state: ErrorState
) : () -> Unit {
    override fun invoke() {
        (state as ErrorState.PostRoomHideFailed).apply {
            // roomNo and hide come from the failed state, so the same request is sent again; a
            // state other than PostRoomHideFailed throws ClassCastException.
            viewModel.hideRoom(roomNo, hide)
        }

        viewModel.errorDialogState.onNext(ErrorDialogState.None)
    }
}
