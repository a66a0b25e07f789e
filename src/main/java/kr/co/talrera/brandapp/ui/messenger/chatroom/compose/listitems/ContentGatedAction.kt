/*
 * Wraps a string action as a no-argument callback that passes in the message's chttMsgCnnt, and
 * does nothing when that field is null.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class ContentGatedAction(
    private val message: GetMessageResponse.Data.Message,
    private val action: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val content = message.chttMsgCnnt ?: return
        action.invoke(content)
    }
}
