/*
 * Gathers device, app and user attributes and exposes them through the two user-field interfaces
 * it implements. Most device values are computed once, on first read, by Lazy holders; a private
 * load function wraps each one, and the public getters call those functions. Ad-related values
 * come from blocking calls into suspend functions that query the advertising ID client on the IO
 * dispatcher. The secure property bundles the user fields, ad ID and client ID into a Secure
 * object and returns its aesEncode result.
 */
package com.obleria.sdk.model

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.obleria.sdk.enums.DeviceOrientation
import com.obleria.sdk.enums.Gender
import com.obleria.sdk.utils.NetworkManager
import com.obleria.sdk.utils.aesEncode
import com.obleria.sdk.utils.getPackageInfo
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class ObleRiaUserField(
    context: Context,
    loginId: String? = null,
    gender: Gender = Gender.UNKNOWN,
    age: Int? = null
) : ObleRiaSecureUserField, ObleRiaSdkUserField {
    /**
     * These user fields are mutable and are read again each time secure is built, so changes made
     * after construction show up in later results.
     */
    override var loginId: String? = loginId
    override var gender: Gender = gender
    override var age: Int? = age

    val baseContext: Context by lazy { context }
    /**
     * Evaluated once on first access and cached, so a later rotation does not change what
     * getDeviceOrientation returns.
     */
    private val orientation: Lazy<DeviceOrientation> = lazy {
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                DeviceOrientation.LANDSCAPE
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                DeviceOrientation.PORTRAIT
            }
            else -> {
                DeviceOrientation.UNKNOWN
            }
        }
    }
    private val displayMetrics: Lazy<DisplayMetrics> = lazy {
        context.resources.displayMetrics
    }
    private val carrier: Lazy<String> = lazy {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
            ?: UNKNOWN_DATA
    }
    private val network: Lazy<String> = lazy {
        NetworkManager.getNetworkType(context)
    }
    /**
     * This preferences file holds the persisted client ID that cuid reads and writes.
     */
    private val preferences: Lazy<SharedPreferences?> = lazy {
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)
    }
    // The advertising ID is withheld when the user has limited ad tracking
    private val adid: Lazy<String?> = lazy {
        // Blocks the calling thread until both advertising lookups finish; each lookup calls
        // getAdvertisingIdInfo separately.
        runBlocking {
            val limitTrack = fetchLimitAdTracking(context)
            if (limitTrack) null else fetchAdvertisingId(context)
        }
    }
    /**
     * Runs its own lookup, apart from the one behind adid, so lat and adid can come from different
     * queries.
     */
    private val limitAdTracking: Lazy<Boolean> = lazy {
        runBlocking { fetchLimitAdTracking(context) }
    }
    private val packageInfo: Lazy<PackageInfo> = lazy {
        context.getPackageInfo()
    }

    companion object {
        const val UNKNOWN_DATA = "UNKNOWN"
    }

    private fun loadAdid(): String? = adid.value

    private fun loadCarrier(): String = carrier.value

    private fun loadOrientation(): DeviceOrientation = orientation.value

    private fun loadDisplayMetrics(): DisplayMetrics = displayMetrics.value

    private fun loadLimitAdTracking(): Boolean = limitAdTracking.value

    private fun loadNetwork(): String = network.value

    private fun loadPreferences(): SharedPreferences? = preferences.value

    private fun loadPackageInfo(): PackageInfo = packageInfo.value

    /**
     * Get user's Advertising ID
     *
     * @param context Context
     * @return AdvertisingId of user device
     */
    @Suppress("Deprecation")
    suspend fun fetchAdvertisingId(context: Context): String? = withContext(Dispatchers.IO) {
        try {
            val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            advertisingInfo.id
        } catch (e: Exception) {
            // Any failure, such as the service being unavailable, yields null rather than an
            // exception.
            null
        }
    }

    @Suppress("Deprecation")
    suspend fun fetchLimitAdTracking(context: Context): Boolean = withContext(Dispatchers.IO) {
        try {
            val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            advertisingInfo.isLimitAdTrackingEnabled
        } catch (e: Exception) {
            // A failed lookup counts as limited tracking, which also makes adid null.
            true
        }
    }

    override val screen: String
        get() = "MOBILE"

    override val os: String
        get() = "ANDROID"

    override fun getAdid(): String? {
        return loadAdid()
    }

    override fun getCarrier(): String {
        return loadCarrier()
    }

    override fun getDeviceOrientation(): DeviceOrientation {
        return loadOrientation()
    }

    override fun getNetwork(): String {
        return loadNetwork()
    }

    override val appVersion: String
        get() {
            // Throws if the package has no versionName.
            return loadPackageInfo().versionName!!
        }

    override val cuid: String
        get() {
            // On the first read no ID is stored, so a random UUID is made and saved with apply,
            // which writes asynchronously; later reads return the saved value. If preferences were
            // null, every read would give a new UUID.
            return loadPreferences()?.getString("KEY_UUID", null) ?: UUID.randomUUID().toString()
                .also {
                    loadPreferences()?.edit()?.putString("KEY_UUID", it)?.apply()
                }
        }

    override val deviceBrand: String
        get() {
            return Build.BRAND
        }

    override val deviceModel: String
        get() {
            return Build.MODEL
        }

    override val lat: Boolean
        get() {
            return loadLimitAdTracking()
        }

    override val secure: String
        get() {
            // Building this can block on the first ad ID lookup and can persist a new client ID
            // through cuid.
            return Secure(
                login_id = loginId,
                adid = getAdid(),
                cuid = cuid,
                gender = gender,
                age = age
            ).aesEncode()
        }

    override val country: String
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uses the first locale in the configuration's list, which is the highest-priority
                // one.
                baseContext.resources.configuration.locales.get(0).country
            } else {
                @Suppress("Deprecation")
                baseContext.resources.configuration.locale.country
            }
        }

    override val language: String
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uppercased with Locale.ROOT so the result does not depend on the device locale,
                // for example "en" becomes "EN"; country is returned unchanged.
                baseContext.resources.configuration.locales.get(0).language.uppercase(Locale.ROOT)
            } else {
                @Suppress("Deprecation")
                baseContext.resources.configuration.locale.language.uppercase(Locale.ROOT)
            }
        }

    override val sdkVersion: String
        get() = "2.4.1"

    /**
     * Read from the DisplayMetrics captured on first access, in pixels.
     */
    override val screenWidth: Int
        get() = loadDisplayMetrics().widthPixels

    override val screenHeight: Int
        get() = loadDisplayMetrics().heightPixels
}
