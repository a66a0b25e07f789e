/*
 * Runs the view model's postTerm step first, then clears the error dialog by emitting
 * ErrorDialogState.None.
 */
package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState

internal class PostTermDismissAction(
    private val model: MessengerViewModel,
) : () -> Unit {
    override fun invoke() {
        model.postTerm()
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
