/*
 * Produces a hashed device identifier. It reuses the ID cached in PrefDefault and falls back to
 * the platform's ANDROID_ID when the cached value is empty or equals the listed value. The fetched
 * ID is written back so later calls reuse it.
 */
package kr.co.talrera.brandapp.common.storage

import android.content.Context
import android.provider.Settings

import java.util.Locale

import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.Hash

object DeviceIdGenerator {

    private fun getDeviceId2(context: Context, prefDefault: PrefDefault): String {
        var deviceID = prefDefault.deviceID
        DevLog.v("OsUtil getDeviceId() pref >> $deviceID")
        if (deviceID == "" || deviceID == "020000000000") {
            deviceID = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            DevLog.v("OsUtil getDeviceId() getDeviceId made >> $deviceID")
            prefDefault.deviceID = deviceID
        }
        return deviceID
    }

    fun getHashId(context: Context, prefDefault: PrefDefault): String? {
        var returnHashId: String? = null
        try {
            // The ID is uppercased with the default locale before going through Hash.MD5 and
            // Hash.convertToHex. Any exception along the way is logged, and the method then
            // returns null.
            val orgHashId = getDeviceId2(context = context, prefDefault = prefDefault)
            returnHashId = Hash.convertToHex(
                Hash.MD5(
                    orgHashId.uppercase(
                        Locale.getDefault()
                    )
                )
            )
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }
        DevLog.v("OsUtil getDeviceHashId() >> $returnHashId")
        return returnHashId
    }
}
