/*
 * Sends an inquiry analytics event, then opens a web view at the web base URL joined with the
 * email inquiry write path and a fixed selected_category query value; a null activity means only
 * the event is sent.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity

private class OpenInquiryAction(private val activity: BaseComposeActivity?) : () -> Unit {
    override fun invoke() {
        App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_com_inquiry")
        activity?.openWebViewActivity(Const.WEB_BASE_URL + "/voc/email-inquiry-write?selected_category=29")
    }
}
