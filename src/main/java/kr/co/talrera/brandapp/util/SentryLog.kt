/*
 * Sends scene breadcrumbs and messages to Sentry, but only while the stored sentryUserYn
 * preference is true. Both captureMessage overloads add an INFO breadcrumb in category "scene"
 * before capturing. The overload that takes a Context first sets the scope user and a tag from
 * Device.getHashId. Exceptions are caught and printed, so none reach the caller.
 */
package kr.co.talrera.brandapp.util

import android.content.Context
import io.sentry.Breadcrumb
import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User
import java.util.HashMap
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class SentryLog(private val preferences: PrefDefault) {

    private fun applyDeviceScope(context: Context, scope: IScope) {
        val deviceId = Device.getHashId(context, preferences)
        // A null or empty hash leaves the scope's existing user and tags untouched.
        if (deviceId != null && deviceId.isNotEmpty()) {
            val userMap = HashMap<String, String>()
            userMap["device_id"] = deviceId
            val user = User()
            // The user object carries the ID only in its data map, with no other user fields set.
            user.data = userMap
            scope.user = user
            scope.setTag("device_id", deviceId)
        }
    }

    fun captureMessage(context: Context, scene: String, msg: String) {
        // The preference is read on every call, so changing it takes effect on the next call.
        if (preferences.sentryUserYn) {
            try {
                DevLog.i("captureMessage scene = $scene")
                val breadcrumb = Breadcrumb()
                breadcrumb.category = "scene"
                breadcrumb.message = scene
                breadcrumb.level = SentryLevel.INFO
                Sentry.addBreadcrumb(breadcrumb)
                // Scope is configured before the capture so this message carries the device ID;
                // the scope keeps it for later events too.
                Sentry.configureScope { scope -> applyDeviceScope(context, scope) }
                Sentry.captureMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds a breadcrumb only; it appears with the next event that is captured.
     */
    fun setBreadCrumbScene(scene: String) {
        if (preferences.sentryUserYn) {
            try {
                DevLog.i("setBreadCrumbScene scene = $scene")
                val breadcrumb = Breadcrumb()
                breadcrumb.category = "scene"
                breadcrumb.message = scene
                breadcrumb.level = SentryLevel.INFO
                Sentry.addBreadcrumb(breadcrumb)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * No device scope is set here, so a user set earlier by the Context overload stays on the
     * scope.
     */
    fun captureMessage(scene: String, msg: String) {
        if (preferences.sentryUserYn) {
            try {
                DevLog.i("captureMessage scene = $scene")
                val breadcrumb = Breadcrumb()
                breadcrumb.category = "scene"
                breadcrumb.message = scene
                breadcrumb.level = SentryLevel.INFO
                Sentry.addBreadcrumb(breadcrumb)
                Sentry.captureMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
