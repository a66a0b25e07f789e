package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val state: MutableState<ChatRoomDialogState>
) : () -> Unit {
    /**
     * Resets to no dialog, whatever was showing.
     */
    override fun invoke() = state.setDialogState(ChatRoomDialogState.None)
}
