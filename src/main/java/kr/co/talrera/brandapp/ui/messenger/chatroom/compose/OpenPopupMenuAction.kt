/*
 * A no-argument callback that opens the popup menu by setting the shared dialog state to
 * PopupMenu.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState

private class OpenPopupMenuAction(
    private val dialogState: MutableState<ChatRoomDialogState>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = ChatRoomDialogState.PopupMenu
    }
}
