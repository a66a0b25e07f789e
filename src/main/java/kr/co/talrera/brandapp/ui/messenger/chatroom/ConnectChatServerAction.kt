/*
 * Callback that asks the view model to connect to the chat server.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

internal class ConnectChatServerAction(private val model: ChatRoomViewModel) : () -> Unit {
    override fun invoke() {
        model.connectChatServer()
    }
}
