/*
 * Sends a company-intro analytics event, then opens a web view at the web base URL joined with the
 * cafe company info path; with a null activity only the event is sent.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity

private class OpenCompanyInfoAction(private val activity: BaseComposeActivity?) : () -> Unit {
    override fun invoke() {
        App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_com_intro")
        activity?.openWebViewActivity(Const.WEB_BASE_URL + "/cafe/cafe-company-info")
    }
}
