/*
 * Opens FullTextActivity for a tapped chat message and passes that message's content to it as an
 * intent extra.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Intent
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.ui.messenger.chatroom.FullTextActivity

internal class OpenFullTextAction(
    private val activity: BaseComposeActivity,
) : (GetMessageResponse.Data.Message) -> Unit {
    override fun invoke(message: GetMessageResponse.Data.Message) {
        // Inside with(), the Intent built from the calling activity is the receiver, so putExtra
        // stores the content under "chttMsgCnnt" and the same Intent is then started.
        with(Intent(activity, FullTextActivity::class.java)) {
            putExtra("chttMsgCnnt", message.chttMsgCnnt)
            activity.startActivity(this)
        }
    }
}
