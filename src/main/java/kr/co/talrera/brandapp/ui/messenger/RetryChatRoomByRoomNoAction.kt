/*
 * Re-requests chat room info with the room number kept in a GetChatRoomInfoWithRoomNoFailed state,
 * then clears the error dialog; other state types make the cast throw.
 */
package kr.co.talrera.brandapp.ui.messenger

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel.ErrorState

internal class RetryChatRoomByRoomNoAction(
    private val model: MessengerViewModel,
    private val state: ErrorState,
) : () -> Unit {
    override fun invoke() {
        model.getChatRoomInfoWithRoomNo((state as ErrorState.GetChatRoomInfoWithRoomNoFailed).chatRoomNo)
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
