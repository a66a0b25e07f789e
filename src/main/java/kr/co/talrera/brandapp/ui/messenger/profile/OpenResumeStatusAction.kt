/*
 * Logs the open button event and opens a web view on the fixed resume-status page under
 * WEB_BASE_URL. The URL never depends on any profile state.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.util.GAFabricAnalytics

internal class OpenResumeStatusAction(private val activity: BaseComposeActivity) : () -> Unit {
    override fun invoke() {
        GAFabricAnalytics.sendEventMessenger("msg_profile_open_btn")
        val url = Const.WEB_BASE_URL + "/resume-manage/resume-status"
        activity.openWebViewActivity(url)
    }
}
