/*
 * Logs a close event to analytics first, then finishes the given activity; the event is still sent
 * when the activity is null.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

class CloseProfileAction(
    private val analytics: GAFabricAnalytics,
    private val activity: BaseComposeActivity?
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_profile_close_btn")

        activity?.finish()
    }
}
