/*
 * Click handler that logs the hide-button analytics event, calls the view model's hideRoom with
 * true, and then sets the dialog state to None so the menu closes.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

internal class HideRoomAction(
    private val analytics: GAFabricAnalytics,
    private val model: ChatRoomViewModel,
    private val state: MutableState<ChatRoomDialogState>
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_chat_tool_hide_btn")
        model.hideRoom(true)
        state.value = ChatRoomDialogState.None
    }
}
