/*
 * Logs an analytics event, then opens the resume-status page under baseUrl in a web view using the
 * supplied intent.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.content.Intent
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

class OpenResumeStatusAction(
    private val analytics: GAFabricAnalytics,
    private val baseUrl: String,
    private val activity: BaseComposeActivity?,
    private val intent: Intent
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_profile_open_btn")

        // The path is fixed and uses no profile data; a null activity skips opening after the
        // event is sent.
        val url = "$baseUrl/resume-manage/resume-status"
        activity?.openWebViewActivity(intent, url)
    }
}
