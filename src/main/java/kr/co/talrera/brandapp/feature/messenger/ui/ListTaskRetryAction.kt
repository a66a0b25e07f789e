/*
 * Re-enqueues the list task held by the failed state, then clears the error dialog.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class ListTaskRetryAction(
    private val viewModel: MessengerViewModel,
    private val state: ErrorState
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the state is ListTaskFailed.
        viewModel.enqueueTask((state as ErrorState.ListTaskFailed).listTask)
        viewModel.errorDialogState.onNext(ErrorDialogState.None)
    }
}
