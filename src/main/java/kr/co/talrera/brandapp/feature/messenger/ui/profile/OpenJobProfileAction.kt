/*
 * Logs a job-profile analytics event, then opens the fixed job-profile page under baseUrl in a web
 * view through the given activity and intent.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.content.Intent
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

class OpenJobProfileAction(
    private val analytics: GAFabricAnalytics,
    private val activity: BaseComposeActivity?,
    private val intent: Intent,
    private val baseUrl: String
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_profile_job_btn")

        // The URL never depends on profile data; a null activity means no page opens.
        activity?.openWebViewActivity(intent, "$baseUrl/my-service/profile?appmode=need_login")
    }
}
