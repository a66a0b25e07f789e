/*
 * Sends one fixed analytics event through the app's shared analytics instance when invoked.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App

private object HomeAnalyticsAction : () -> Unit {
    override fun invoke() {
        App.instance.gaFabricAnalytics.sendEventMessenger("m_gnb_cafe_talrera_home")
    }
}
