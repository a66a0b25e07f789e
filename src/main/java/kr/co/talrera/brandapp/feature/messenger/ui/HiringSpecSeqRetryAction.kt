/*
 * Retries loading chat room info by the hiring spec sequence kept in the failed state, then clears
 * the error dialog.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

internal class HiringSpecSeqRetryAction(
    private val viewModel: MessengerViewModel,
    private val state: ErrorState
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the state is GetChatRoomInfoWithHiringSpecSeqFailed.
        viewModel.getChatRoomInfoWithHiringSpecSeq((state as ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed).hiringSpecSeq)
        viewModel.errorDialogState.onNext(ErrorDialogState.None)
    }
}
