package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel.ErrorState

internal class RetryChatRoomBySpecSeqAction(
    private val model: MessengerViewModel,
    private val state: ErrorState,
) : () -> Unit {
    /**
     * Retries the chat room lookup by hiring spec sequence; state must be
     * GetChatRoomInfoWithHiringSpecSeqFailed or the cast throws.
     */
    override fun invoke() {
        model.getChatRoomInfoWithHiringSpecSeq((state as ErrorState.GetChatRoomInfoWithHiringSpecSeqFailed).hiringSpecSeq)
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
