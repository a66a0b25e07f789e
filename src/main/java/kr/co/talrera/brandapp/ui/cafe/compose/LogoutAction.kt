/*
 * Sends a logout analytics event, then asks the held activity to run cafeLogout; a null activity
 * means only the event is sent.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.util.GAFabricAnalytics

private class LogoutAction(private val activity: BaseComposeActivity?) : () -> Unit {
    override fun invoke() {
        GAFabricAnalytics.sendEventMessenger("cafe_talrera_qr_logout")
        activity?.cafeLogout()
    }
}
