/*
 * A no-argument callback that asks the chat room view model to load more messages.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

internal class LoadMoreMessagesAction(
    private val model: ChatRoomViewModel,
) : () -> Unit {
    override fun invoke() {
        model.loadMoreMessages()
    }
}
