/*
 * Opens a message's link in an external app with an ACTION_VIEW intent, prefixing https when
 * neither scheme text is found. Afterwards it clears the dialog state, whether or not the launch
 * succeeded.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class OpenExternalLinkAction(
    private val message: GetMessageResponse.Data.Message,
    private val activity: BaseComposeActivity,
    private val state: MutableState<ChatRoomDialogState>,
) : () -> Unit {
    override fun invoke() {
        try {
            // Links without a scheme are opened as https
            val webUrl = if (message.linkSearchUrl?.contains("http://") == true) {
                message.linkSearchUrl
            } else if (message.linkSearchUrl?.contains("https://") == true) {
                message.linkSearchUrl
            } else {
                "https://${message.linkSearchUrl}"
            }
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        } catch (e: Exception) {
            // A failure here, such as no app being able to handle the URL, is only logged, so the
            // user sees nothing happen.
            DevLog.i(e.message ?: "")
        }

        // Placed outside the try so the alert closes on both the success path and the failure
        // path.
        state.value = ChatRoomDialogState.None
    }
}
