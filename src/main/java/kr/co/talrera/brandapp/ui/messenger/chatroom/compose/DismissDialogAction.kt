/*
 * Closes whatever chat room dialog is showing by setting the shared dialog state to None.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val dialogState: MutableState<ChatRoomDialogState>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = ChatRoomDialogState.None
    }
}
