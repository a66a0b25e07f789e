/*
 * Sends a header analytics event first, then calls ActivityManagement.finishAllActivityWithoutMain
 * with the mobile main URL constant from Const.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.util.ActivityManagement

private object MainHeaderAction : () -> Unit {
    override fun invoke() {
        App.instance.gaFabricAnalytics.sendEventMessenger("m_main_header_bi")
        ActivityManagement.finishAllActivityWithoutMain(Const.URL_MOBILE_MAIN)
    }
}
