/*
 * Clears the error dialog by publishing ErrorDialogState.None to the view model's dialog state
 * when invoked.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class RoomHideDismissAction(
    private val viewModel: MessengerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.errorDialogState.onNext(ErrorDialogState.None)
    }
}
