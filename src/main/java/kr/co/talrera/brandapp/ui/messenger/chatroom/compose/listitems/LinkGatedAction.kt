/*
 * Wraps a no-argument action so that it runs only when the message has a non-null linkSearchUrl;
 * otherwise invoking it does nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class LinkGatedAction(
    private val message: GetMessageResponse.Data.Message,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (message.linkSearchUrl != null) {
            action.invoke()
        }
    }
}
