/*
 * When invoked, resets the error dialog by sending ErrorDialogState.None to the view model's
 * errorDialogState stream.
 */
package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class DismissErrorNoopAction(
    private val model: MessengerViewModel,
) : () -> Unit {
    override fun invoke() { model.errorDialogState.onNext(ErrorDialogState.None) }
}
