/*
 * Handles a reason the user submits from a NetworkErrorDialog. It disables the dialog's button and
 * passes the failing URL to activity.sentryLog. It then gathers the dialog message, hashed device
 * id, network state and app version into a default message model. Finally it serializes the model
 * with toJsonString and passes the JSON to activity.viewModel.postSlackBotMessage.
 */
package kr.co.talrera.brandapp.ui.main

import android.content.DialogInterface
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.request.PostSlackBotMessageRequestModel
import kr.co.talrera.brandapp.models.remote.request.toJsonString
import kr.co.talrera.brandapp.ui.dialog.NetworkErrorDialog
import kr.co.talrera.brandapp.util.Device

internal class SlackErrorReportFunction(
    private val dialogInterface: DialogInterface,
    private val wrapper: SriNetworkExceptionCauseWrapper?,
    private val screenName: String,
    private val activity: MainActivity,
    private val scene: String,
) : (String) -> Unit {
    override fun invoke(reason: String) {
        (dialogInterface as NetworkErrorDialog).buttonEnable = false
        // Logged only when both wrapper and its url are non-null.
        wrapper?.url?.let {
            activity.sentryLog.captureMessage(activity, scene, it)
        }
        // A null or blank message such as "  " is reported as "없음".
        val desc = (dialogInterface as NetworkErrorDialog).message.let {
            if (it.isNullOrBlank()) "없음" else it
        }

        // Falls back to an empty string when no hashed id is returned.
        val deviceId = Device.getHashId(activity, activity.preferences)?: ""
        val networkState = activity.networkStateChecker.currentNetworkState?.toString() ?: "NetworkStateCheker is null"
        val appVersion = OsUtil.getVersionName(activity)
        val bodyMsg = toJsonString(
            PostSlackBotMessageRequestModel.createDefaultMessage(
                "C0766HFJYJ3",
                screenName,
                deviceId,
                networkState,
                reason,
                appVersion,
                scene,
                wrapper?.url,
                desc,
            )
        )
        activity.viewModel.postSlackBotMessage(bodyMsg)
    }
}
