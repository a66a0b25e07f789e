/*
 * Static helpers that query the running app, other installed packages and the device through
 * PackageManager, ActivityManager, Build and Settings, logging results with DevLog. Package and
 * version lookups catch exceptions and fall back to false, 0, "0" or null instead of throwing. The
 * device hash runs getDeviceId2, which reads or fills the stored ID in Preferences, through
 * Hash.MD5 and Hash.convertToHex. getMD5Hash is a separate routine that turns MD5 bytes into
 * lowercase hex.
 */
package kr.co.talrera.brandapp.util

import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import java.security.NoSuchAlgorithmException
import java.util.Locale

import kr.co.talrera.brandapp.data.Preferences

object OsUtil {

    fun isInstalled(context: Context, packageName: String): Boolean {
        // getApplicationInfo throws when the package is not found, so any exception here means
        // false; the name is trimmed before the lookup.
        val status = try {
            context.packageManager.getApplicationInfo(packageName.trim(), PackageManager.GET_META_DATA)
            true
        } catch (err: Exception) {
            DevLog.printStackTrace(err)
            false
        }

        // Logs a single value that joins the untrimmed name and the result, e.g. "abc" not found
        // gives "abc_false".
        GAFabricAnalytics.flurryLogEvent("android_package_query", "packageName" to packageName+"_"+status)

        DevLog.d("OsUtil.isInstalled $packageName : $status")
        return status
    }

    fun checkAvailableApp( context: Context, intent: Intent): Boolean {
        val list = context.packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
        // True when at least one activity can resolve the intent.
        val size = !list.isEmpty()
        DevLog.d("OsUtil.checkAvailableApp : ${intent.dataString} : $size")

        return size
    }

    // 구글 플레이스토어 주소
    fun getGooglePlayStoreAddress(context: Context): String {
        return "https://play.google.com/store/apps/details?id=${getPackageName(context)}"
    }

    //targetSdkVersion 구해오기
    fun getTargetSdkVersion(context: Context): Int {
        // Stays 0 if the lookup throws, and the exception is ignored.
        var targetSdkVer = 0
        try {
            targetSdkVer = context.packageManager.getApplicationInfo(getPackageName(context), 0).targetSdkVersion
        } catch (err: Exception) {
        }
        return targetSdkVer
    }


    // 단말 고유 ID :: 저장된 값이 없으면 ANDROID_ID 를 저장해 사용
    private fun getDeviceId2(context: Context): String {
        var deviceId = Preferences.deviceID

        DevLog.v("OsUtil getDeviceId() pref >> $deviceId")
        // An empty stored ID, or one equal to this fixed value, is replaced by ANDROID_ID and
        // saved, so later calls reuse the saved value.
        if (deviceId.isEmpty() || deviceId == "020000000000") {
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            DevLog.v("OsUtil getDeviceId() getDeviceId made >> $deviceId")
            Preferences.deviceID = deviceId
        }

        return deviceId
    }

    // 단말 고유 ID 의 해시값
    fun getDeviceHashId(context: Context): String? {
        var hashedDeviceId: String?

        try {
            // The ID is uppercased with the default locale before hashing; any exception from the
            // ID lookup or hashing yields null.
            hashedDeviceId = Hash.convertToHex(Hash.MD5(getDeviceId2(context).uppercase(Locale.getDefault())))
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
            hashedDeviceId = null
        }

        DevLog.v("OsUtil getDeviceHashId() >> $hashedDeviceId")

        return hashedDeviceId
    }

    // 단말 모델명
    fun getDeviceModelName(): String {
        return Build.MODEL
    }

    // 운영체제 버전
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    // run-time availableMemory
    fun getAvailableMemory(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val availableMemory = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed object in place, so the same instance is returned.
        activityManager.getMemoryInfo(availableMemory)
        return availableMemory
    }

    fun getPackageName(context: Context): String {
        return context.packageName
    }


    fun getMD5Hash(str: String): String? {

        try {
            val digest = java.security.MessageDigest.getInstance("MD5")
            digest.update(str.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuffer()

            messageDigest.forEach {
                // 256 을 더해 항상 세 자리로 만든 뒤 앞자리를 버려 두 자리 hex 로 맞춤
                var h: String = Integer.toString((0xFF and it.toInt()) + 256, 16)
                // E.g. byte 0x0A gives 266, hex "10a", kept as "0a"; byte -1 masks to 255, giving
                // 511, hex "1ff", kept as "ff".
                h = h.substring(1)
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            DevLog.printStackTrace(e)
        }

        // Reached only when the MD5 algorithm is unavailable.
        return null
    }

    fun goMarket(context: Context, paramString: String): Boolean {
        try {
            val uri = Uri.parse("market://details?id=$paramString")
            DevLog.d("OsUtil goMarket() uri=market://details?id=$paramString")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (localActivityNotFoundException: Exception) {
            DevLog.printStackTrace(localActivityNotFoundException)
        }
        return false
    }

    fun getVersionName(context: Context): String {
        try {
            // A null versionName makes the !! throw, which is caught, and "0" is returned.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (ex: Exception) {
            DevLog.printStackTrace(ex)
        }
        return "0"
    }

    fun getVersionCode(context: Context): Int {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (ex: Exception) {
            DevLog.printStackTrace(ex)
        }
        return 0
    }

    fun getVersionNoDot(context: Context): Int {
        try {
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // A name with non-digit parts, e.g. "1.0-beta", makes toInt throw, so 0 is returned.
            return versionName!!.replace(".", "").toInt()  // ex. 2.7.3 -> 273
        } catch (ex: Exception) {
            DevLog.printStackTrace(ex)
        }
        return 0
    }


    // 버전명에서 점을 뺀 문자열 리턴
    fun getVersionNoDot(): String {
        // Uses this fixed literal, not PackageManager, so the result is always "343".
        return "3.4.3".replace(".", "")  // ex. 2.7.3 -> 273
    }

    fun isWebviewInstalled(webViewPackage: PackageInfo?):Boolean {
        // A null PackageInfo counts as not installed.
        val isInstalled = webViewPackage != null
        DevLog.i("OsUtil isWebviewInstalled << $isInstalled << ${webViewPackage?.packageName}, ${webViewPackage?.versionName}")
        return isInstalled
    }

    fun isWebviewVersionAvailable(webViewPackage: PackageInfo):Boolean {
        // The major version is the text before the first dot, e.g. "70.0.1" gives 70 and true; a
        // non-numeric prefix throws NumberFormatException, which is not caught here.
        val majorVersionCode = webViewPackage.versionName.split(".").first().toInt()
        val isAvailable = majorVersionCode > 66
        DevLog.i("OsUtil isWebviewVersionAvailable << $isAvailable << $majorVersionCode")
        return isAvailable
    }

    fun getAndroidVersion(): Int {
        return Build.VERSION.SDK_INT
    }
}
