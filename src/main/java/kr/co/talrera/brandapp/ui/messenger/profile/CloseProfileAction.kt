/*
 * Closes the profile screen by logging the close-button analytics event and then finishing the
 * hosting activity.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.util.GAFabricAnalytics

internal class CloseProfileAction(private val activity: BaseComposeActivity) : () -> Unit {
    override fun invoke() {
        // The event is sent before finish().
        GAFabricAnalytics.sendEventMessenger("msg_profile_close_btn")
        activity.finish()
    }
}
