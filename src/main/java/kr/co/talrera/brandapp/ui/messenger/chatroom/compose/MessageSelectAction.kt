/*
 * Binds one message to a message-taking action so it can be passed where a no-argument callback is
 * expected.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class MessageSelectAction(
    private val action: (GetMessageResponse.Data.Message) -> Unit,
    private val message: GetMessageResponse.Data.Message,
) : () -> Unit {
    override fun invoke() {
        action(message)
    }
}
