package kr.co.talrera.brandapp.libraries.framework.base.app

import android.content.Context
import java.io.File

abstract class AppConfig {
    /**
     * App name.
     */
    abstract fun appName(): String

    /**
     * Version name.
     */
    abstract fun versionName(): String

    abstract val versionNoDot: String

    /**
     * App environment.
     */
    abstract fun environment(): AppEnv

    /**
     * Api Base Url.
     */
    abstract fun baseUrl(): String

    /**
     * Api Base Url.
     */
    abstract fun fostinyBaseUrl(): String

    /**
     * Mentoring Base Url.
     */
    abstract fun mentoringBaseUrl(): String

    /**
     * WebPage Base Url.
     */
    abstract fun webBaseUrl(): String

    /**
     * Tracker Id.
     */
    abstract fun trackerId(): String

    /**
     * Tracker Widget Id.
     */
    abstract fun trackerWidgetId(): String

    /**
     * Global Tracker Id Resource.
     */
    abstract fun globalTracker(): Int

    /**
     * Ecommerce Tracker Id Resource.
     */
    abstract fun ecommerceTracker(): Int

    /**
     * Retrieves the version name for a given context.
     *
     * @param context The context used to retrieve package information.
     *
     * @return The version name as a String.
     */
    abstract fun getVersionName(context: Context): String

    abstract fun isAppInitializing(): Boolean

    abstract fun getDeviceHashId(context: Context): String?

    abstract fun osVersion(): String

    /**
     * Sent with networkStateName and memberId as Crashlytics custom keys on error logs.
     */
    abstract fun simOperatorName(): String

    abstract fun networkStateName(): String

    abstract fun remoteCacheFile(context: Context): File

    abstract fun accessToken(): String

    abstract fun memberId(): String

    abstract fun timeOut(): Long

    /**
     * When true, Crashlytics logging runs even outside dev builds.
     */
    abstract fun prefDebugMode(): Boolean

    abstract fun finishAllActivityWithoutMain(url: String)

    /**
     * Pinning stays on unless a subclass turns it off.
     */
    open fun isSslPinningEnabled(): Boolean = true

    open fun isSandbox(): Boolean = false

    /**
     * isDev chooses the logcat tree over Crashlytics, and nothing here ties it to environment().
     */
    open fun isDev(): Boolean = false

    open fun enableSessionLogger(): Boolean = false

    open fun enableNetworkLogger(): Boolean = false
}
