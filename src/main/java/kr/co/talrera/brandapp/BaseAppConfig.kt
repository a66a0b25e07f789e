/*
 * Supplies the AppConfig values for the production build. Dev and sandbox are fixed to false, so
 * both loggers are off and the environment is DISTRIBUTION. Server hosts, member id and access
 * token are read from PrefDefault on each call, so changing the stored values changes later URLs.
 * Device and network details come from Device and NetworkStateChecker.
 */
package kr.co.talrera.brandapp

import android.app.Application
import android.content.Context
import android.os.Build

import java.io.File

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.base.app.AppEnv
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.network.NetworkStateChecker
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.util.Device

class BaseAppConfig(
    private val application: Application,
    private val prefDefault: PrefDefault,
    private val networkStateChecker: NetworkStateChecker
): AppConfig() {

    /**
     * enableNetworkLogger, enableSessionLogger and environment all follow this value.
     */
    override fun isDev(): Boolean = false

    override fun isSandbox(): Boolean = false

    override fun enableNetworkLogger(): Boolean = isDev()

    override fun enableSessionLogger(): Boolean = isDev()

    override fun environment(): AppEnv = if (isDev()) AppEnv.DEV else AppEnv.DISTRIBUTION

    override fun timeOut(): Long = 30

    override fun globalTracker(): Int = R.xml.global_tracker

    override fun ecommerceTracker(): Int = R.xml.ecommerce_tracker

    override fun trackerId(): String = application.getString(R.string.tracker_id)

    override fun trackerWidgetId(): String = application.getString(R.string.tracker_id_widget)

    /**
     * Returns "0" when the package info has no versionName or the lookup throws.
     */
    override fun getVersionName(context: Context): String {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            info.versionName ?: "0"
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
            "0"
        }
    }

    /**
     * Strips the dots from the fixed version string, e.g. "3.7.4" becomes "374".
     */
    override val versionNoDot: String get() {
        return "3.7.4".replace(".", "")
    }

    override fun getDeviceHashId(context: Context): String? {
        return Device.getHashId(context, prefDefault)
    }

    /**
     * Requires the Application to be an App instance, since it is cast before the call.
     */
    override fun isAppInitializing(): Boolean {
        return (application as App).getIsInitializing()
    }

    override fun baseUrl(): String {
        return "https://${prefDefault.currentApiServer}.jobboard.example"
    }

    override fun webBaseUrl(): String {
        return "https://${prefDefault.currentWebServer}.jobboard.example"
    }

    override fun fostinyBaseUrl(): String {
        return "https://${prefDefault.currentFostinyWebServer}.jobboard.example"
    }

    override fun mentoringBaseUrl(): String {
        return "https://${prefDefault.currentMentoringWebServer}.jobboard.example"
    }

    override fun memberId(): String = prefDefault.memIdx

    override fun accessToken(): String = prefDefault.accessToken

    override fun prefDebugMode(): Boolean = false

    /**
     * Keeps the base class behavior unchanged.
     */
    override fun isSslPinningEnabled(): Boolean {
        return super.isSslPinningEnabled()
    }

    override fun finishAllActivityWithoutMain(url: String) {
        ActivityManagement.finishAllActivityWithoutMain(url)
    }

    override fun appName(): String {
        return "Jobboard"
    }

    /**
     * Fixed string, separate from getVersionName, which reads the installed package info.
     */
    override fun versionName(): String {
        return "3.7.4"
    }

    override fun osVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun networkStateName(): String {
        return networkStateChecker.getCurrentNetworkState().name ?: "NetworkStateCheker is null"
    }

    override fun simOperatorName(): String {
        return networkStateChecker.getSimOperatorName() ?: "NetworkStateCheker is null"
    }

    /**
     * Points to a "responses" folder inside the app cache directory.
     */
    override fun remoteCacheFile(context: Context): File {
        return File(context.cacheDir, "responses")
    }
}
