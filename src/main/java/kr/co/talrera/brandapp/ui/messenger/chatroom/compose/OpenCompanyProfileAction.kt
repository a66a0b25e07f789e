/*
 * Opens the company profile screen for the current chat room through an activity result launcher,
 * so the caller can receive the screen's result.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

internal class OpenCompanyProfileAction(
    private val activity: BaseComposeActivity,
    private val model: ChatRoomViewModel,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, CompanyProfileActivity::class.java)
        // Passes the room state's value as read at tap time, under the key roomInfo.
        intent.putExtra("roomInfo", model.roomState.value)
        // Launching through the launcher instead of startActivity lets the registered result
        // callback run when the profile screen finishes.
        launcher.launch(intent)
    }
}
