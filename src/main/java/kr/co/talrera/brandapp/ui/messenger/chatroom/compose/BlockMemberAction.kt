/*
 * Click handler that logs a block-button analytics event, asks the chat room view model to block
 * the member, and then clears the shared dialog state so the menu closes.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

internal class BlockMemberAction(
    private val analytics: GAFabricAnalytics,
    private val model: ChatRoomViewModel,
    private val state: MutableState<ChatRoomDialogState>,
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_chat_tool_block_btn")
        model.blockMember()
        state.value = ChatRoomDialogState.None
    }
}
