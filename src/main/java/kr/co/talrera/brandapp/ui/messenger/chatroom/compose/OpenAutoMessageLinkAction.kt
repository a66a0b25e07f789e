/*
 * Handles a tap on an automatic message. It logs an analytics event, builds an app-link URL from
 * the base URL and the message number, and opens it in the in-app web view using the given intent.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.app.Activity
import android.content.Intent
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class OpenAutoMessageLinkAction(
    private val analytics: GAFabricAnalytics,
    private val baseUrl: String,
    private val activity: BaseComposeActivity,
    private val intent: Intent,
) : (GetMessageResponse.Data.Message) -> Unit {
    override fun invoke(it: GetMessageResponse.Data.Message) {
        analytics.sendEventMessenger("msg_chat_automsg_btn")
        // With baseUrl B and message number 7, this yields B/app-link/move?chtt_no=7; a trailing
        // slash on baseUrl would be kept and double the slash.
        val webUrl = "$baseUrl/app-link/move?chtt_no=${it.chttMsgNo}"
        (activity as? Activity)?.openWebViewActivity(intent, webUrl, "slide")
    }
}
