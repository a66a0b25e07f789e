/*
 * Closes the chat room menu by setting the shared dialog state back to None.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState

internal class CloseMenuAction(
    private val state: MutableState<ChatRoomDialogState>
) : () -> Unit {
    override fun invoke() { state.value = ChatRoomDialogState.None }
}
