/*
 * Retries the blacklist fetch with the home data kept in a GetBlackListFailed state, then clears
 * the error dialog; any other state type fails the cast.
 */
package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel.ErrorState

internal class RetryBlacklistAction(
    private val model: MessengerViewModel,
    private val state: ErrorState,
) : () -> Unit {
    override fun invoke() {
        model.getBlacklist((state as ErrorState.GetBlackListFailed).messengerHomeData)
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
