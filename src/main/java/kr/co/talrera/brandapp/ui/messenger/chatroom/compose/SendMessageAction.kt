/*
 * Send-button handler that logs an analytics event and passes the typed text unchanged to the view
 * model's sendMessage; no trimming or empty check is done here.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

internal class SendMessageAction(
    private val analytics: GAFabricAnalytics,
    private val model: ChatRoomViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        analytics.sendEventMessenger("msg_chat_send_btn")
        model.sendMessage(it)
    }
}
