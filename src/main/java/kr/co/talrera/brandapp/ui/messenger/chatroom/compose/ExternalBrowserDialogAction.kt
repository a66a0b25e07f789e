/*
 * Takes a tapped message and shows a confirmation alert instead of opening its link directly. The
 * alert goes into the shared dialog state. Its cancel button gets DismissDialogAction, and its
 * open button gets OpenExternalLinkAction with the same message, which launches the browser and
 * clears the state.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.ui.AlertDialogModel

internal class ExternalBrowserDialogAction(
    private val state: MutableState<ChatRoomDialogState>,
    private val activity: BaseComposeActivity,
) : (GetMessageResponse.Data.Message) -> Unit {
    override fun invoke(it: GetMessageResponse.Data.Message) {
        // Assigning the state value is what makes the alert appear; the message is held inside the
        // confirm action until the user presses open.
        state.value =
            ChatRoomDialogState.Alert(
                AlertDialogModel(
                    title = "외부 브라우저로\n이동합니다.",
                    text = "신뢰할 수 있는 링크라면 열어주세요.",
                    dismissText = "취소",
                    onDismiss = DismissDialogAction(state),
                    confirmText = "열기",
                    onConfirm = OpenExternalLinkAction(it, activity, state)
                )
            )
    }
}
