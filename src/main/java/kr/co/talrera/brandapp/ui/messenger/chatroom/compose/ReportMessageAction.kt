/*
 * Logs a report-button analytics event and then starts the report screen for a single message.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Intent
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity

internal class ReportMessageAction(
    private val analytics: GAFabricAnalytics,
    private val activity: BaseComposeActivity,
) : (GetMessageResponse.Data.Message) -> Unit {
    override fun invoke(it: GetMessageResponse.Data.Message) {
        analytics.sendEventMessenger("msg_chat_sue_btn")
        val intent = Intent(activity, DeclareActivity::class.java)
        // The whole message object goes under the key message, so the report screen receives every
        // field, not just an id.
        intent.putExtra("message", it)
        activity.startActivity(intent)
    }
}
