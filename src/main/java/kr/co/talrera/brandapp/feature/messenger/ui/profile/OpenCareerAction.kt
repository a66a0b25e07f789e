/*
 * Logs a career-button analytics event, then opens a career page in a web view, choosing the URL
 * from the profile state read at the moment of the tap.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import android.content.Intent
import androidx.compose.runtime.State
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.framework.extensions.openWebViewActivity
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

class OpenCareerAction(
    private val analytics: GAFabricAnalytics,
    private val baseUrl: String,
    private val activity: BaseComposeActivity?,
    private val intent: Intent,
    private val profileState: State<ProfileResponse>
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("msg_profile_carreer_btn")

        // With a resIdx such as 42 the URL becomes baseUrl + "/member/resume/edit?res_idx=42";
        // without one it falls back to the generic resume page asking for login.
        val url = if (profileState.value.resIdx != null) {
            "$baseUrl/member/resume/edit?res_idx=" + profileState.value.resIdx
        } else {
            "$baseUrl/resume?appmode=need_login"
        }
        // When activity is null the event is logged but no page opens.
        activity?.openWebViewActivity(intent, url)
    }
}
