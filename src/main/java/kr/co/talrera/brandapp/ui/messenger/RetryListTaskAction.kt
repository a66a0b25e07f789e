/*
 * Puts the list task carried by a ListTaskFailed state back on the view model's queue, then clears
 * the error dialog; the task is queued before the dialog closes.
 */
package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState

internal class RetryListTaskAction(
    private val model: MessengerViewModel,
    private val state: ErrorState,
) : () -> Unit {
    override fun invoke() {
        model.enqueueTask((state as ErrorState.ListTaskFailed).listTask)
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
