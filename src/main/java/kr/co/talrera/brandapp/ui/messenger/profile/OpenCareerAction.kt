/*
 * Logs the career button event, then opens a web view on a resume page chosen from the current
 * profile state.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import androidx.compose.runtime.State

import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.util.GAFabricAnalytics

internal class OpenCareerAction(private val activity: BaseComposeActivity, private val state: State<ProfileModel>) : () -> Unit {
    override fun invoke() {
        GAFabricAnalytics.sendEventMessenger("msg_profile_carreer_btn")
        // resIdx is read at click time. For example, 12 gives the edit URL with res_idx=12, while
        // null falls back to the resume page with appmode=need_login.
        val url = state.value.resIdx?.let {
            Const.WEB_BASE_URL + "/member/resume/edit?res_idx=$it"
        } ?: (Const.WEB_BASE_URL + "/resume?appmode=need_login")
        activity.openWebViewActivity(url)
    }
}
