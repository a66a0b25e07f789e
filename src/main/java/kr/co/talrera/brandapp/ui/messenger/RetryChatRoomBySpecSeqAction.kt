/*
 * Retries loading chat room info by the hiring spec sequence kept in a
 * GetChatRoomInfoWithHiringSpecSeqFailed state, then clears the error dialog.
 */
package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState

internal class RetryChatRoomBySpecSeqAction(
    private val model: MessengerViewModel,
    private val state: ErrorState,
) : () -> Unit {
    override fun invoke() {
        // Any other ErrorState subtype makes this cast throw, and the dialog is then left open.
        model.getChatRoomInfoWithHiringSpecSeq((state as ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed).hiringSpecSeq)
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
