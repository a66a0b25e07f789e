/*
 * Produces an MD5 hex identifier for the device. resolveDeviceId reads the stored ID from
 * PrefDefault. When that ID is empty or equals the fixed value it is checked against, it is
 * replaced with ANDROID_ID and saved, so later calls reuse it. getHashId uppercases the ID before
 * hashing and returns null if any step throws.
 */
package kr.co.talrera.brandapp.util

import android.content.Context
import android.provider.Settings
import java.util.Locale
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.Hash

object Device {

    /**
     * Device ID 추출
     * PrefManager getDeviceID() 에 값이 없거나
     * 기본값이면 Settings.Secure.getString()으로 값을 세팅한다.
     *
     * @return String
     */
    private fun resolveDeviceId(context: Context, prefDefault: PrefDefault): String {
        var deviceId = prefDefault.deviceID
        DevLog.v("OsUtil getDeviceId() pref >> $deviceId")

        // Only these two cases trigger a lookup; any other stored value is returned as is.
        if (deviceId.isEmpty() || deviceId == "020000000000") {
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            DevLog.v("OsUtil getDeviceId() getDeviceId made >> $deviceId")

            // Saving the looked-up ID means the secure setting is read at most until a usable
            // value is stored.
            prefDefault.deviceID = deviceId
        }

        return deviceId
    }

    /**
     * MD5 -> Hex로 변환 -> 변환된 값을 반환
     *
     * @return String, 실패 시 null
     */
    fun getHashId(context: Context, prefDefault: PrefDefault): String? {
        // Stays null when resolving or hashing throws.
        var deviceHashId: String? = null
        try {
            val deviceId = resolveDeviceId(context, prefDefault)
            val md5EncryptData = Hash.MD5(deviceId.uppercase(Locale.getDefault()))
            deviceHashId = Hash.convertToHex(md5EncryptData)
        } catch (ex: Exception) {
            DevLog.printStackTrace(ex)
        }
        DevLog.v("OsUtil getDeviceHashId() >> $deviceHashId")
        return deviceHashId
    }
}
