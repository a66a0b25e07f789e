/*
 * Starts the view model's postTerm call and then clears the error dialog, with no retry state
 * involved.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class PostTermAndDismissAction(
    private val viewModel: MessengerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.postTerm()
        viewModel.errorDialogState.onNext(ErrorDialogState.None)
    }
}
