/*
 * Retries the blacklist fetch with the home data kept in the failed state, then clears the error
 * dialog.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class BlackListRetryAction(
    private val viewModel: MessengerViewModel,
    private val state: ErrorState
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the given state is GetBlackListFailed.
        viewModel.getBlacklist((state as ErrorState.GetBlackListFailed).messengerHomeData)
        viewModel.errorDialogState.onNext(ErrorDialogState.None)
    }
}
