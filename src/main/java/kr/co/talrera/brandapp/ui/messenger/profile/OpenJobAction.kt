/*
 * Logs the job button event and opens a web view on the profile service page with
 * appmode=need_login.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity

internal class OpenJobAction(private val activity: BaseComposeActivity) : () -> Unit {
    override fun invoke() {
        // Sends the event through App.instance's analytics object, unlike the sibling actions,
        // which call GAFabricAnalytics directly.
        App.instance.gaFabricAnalytics.sendEventMessenger("msg_profile_job_btn")
        activity.openWebViewActivity(Const.WEB_BASE_URL + "/my-service/profile?appmode=need_login")
    }
}
