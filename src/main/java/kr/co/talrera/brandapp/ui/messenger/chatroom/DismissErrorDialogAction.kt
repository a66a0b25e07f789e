/*
 * Callback that only closes the error dialog by emitting ErrorDialogState.None on the view model's
 * dialog state.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.models.ui.ErrorDialogState

/* 에러 다이얼로그 처리 */
internal class DismissErrorDialogAction(private val model: ChatRoomViewModel) : () -> Unit {
    override fun invoke() {
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
