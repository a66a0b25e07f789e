/*
 * Close action for the report screen: invoking it logs a close-button event through the analytics
 * helper and then finishes the hosting activity.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

internal class CloseDeclareAction(
    private val analytics: GAFabricAnalytics,
    private val activity: BaseComposeActivity
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_chat_sue_close_btn")
        activity.finish()
    }
}
