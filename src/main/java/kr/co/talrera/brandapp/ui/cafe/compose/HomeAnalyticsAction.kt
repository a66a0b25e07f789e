package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Only sends an analytics event; it performs no navigation itself.
 */
private object HomeAnalyticsAction : () -> Unit {
    override fun invoke() {
        GAFabricAnalytics.sendEventMessenger("m_gnb_cafe_talrera_home")
    }
}
