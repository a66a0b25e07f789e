/*
 * Stateless helpers in the companion object that read OS and device facts from Build, query the
 * PackageManager about this app or other packages, compare version strings, hash text with MD5 and
 * open the store page. Nothing is kept between calls, so each function works only from its
 * arguments and the Context it is given. Most lookups that can throw are wrapped so callers get a
 * fallback value of 0, "0", false or null instead, and most of these failures are logged through
 * DevLog.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import android.app.ActivityManager
import android.app.ActivityManager.MemoryInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class OsUtil {

    companion object {
        /**
         * 1.6 : Donut / 2.0 : Eclair / 4.2 : Jelly Bean
         * 5.0 : Lollipop / 6.0 : Marshmallow
         * 7.0 : Nougat / 8.0 : Oreo / 9.0 : Pie / 10 : Q
         * @return OS 버전
         * 반드시 Int 형으로 비교한다. 혹은 lint 처리 해야할 듯
         */
        fun getAndroidVersion(): Int {
            // Returns the API level as an integer, which is what runtime checks should compare;
            // getOsVersion gives the user-facing release string instead.
            return Build.VERSION.SDK_INT
        }

        /**
         * OS 버전을 문자열로 반환한다.
         * ex) 4.4.2, 5.1.1,...
         * @return OS 버전
         */
        fun getOsVersion(): String {
            return Build.VERSION.RELEASE
        }

        /**
         * 타겟 SDK 버전
         */
        fun getTargetSdkVersion(context: Context): Int {
            // Stays 0 if the application info lookup throws, and that exception is dropped without
            // logging.
            var targetVersion = 0
            try {
                targetVersion = context.packageManager.getApplicationInfo(getPackageName(context), 0).targetSdkVersion
            } catch (e: Exception) {
            }

            return targetVersion
        }

        /**
         * 패키지 네임
         */
        fun getPackageName(context: Context): String {
            return context.packageName
        }

        /**
         * 메모리 정보
         */
        fun getAvailableMemory(context: Context): MemoryInfo {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = MemoryInfo()
            // getMemoryInfo fills the passed object in place, so the returned instance holds the
            // system's current figures.
            activityManager.getMemoryInfo(memInfo)

            return memInfo
        }

        /**
         * 버전명을 반환한다.
         * ex) 4.4.2, 5.1.1,...
         * @return version
         */
        fun getVersionName(context: Context): String {
            var version = "0"
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // A package without a version name yields "0", which is the same value returned
                // when the lookup throws.
                version = info.versionName ?: "0"
            } catch (e: Exception) {
                DevLog.printStackTrace(e)
            }

            return version
        }

        /** 버전명을 점으로 나눈 숫자끼리 앞에서부터 비교해 [latest]가 [current]보다 새 버전이면 true. */
        fun isNewerVersion(latest: String, current: String): Boolean {
            // Each dot-separated part keeps only its leading digits, and a part with none becomes
            // 0, so "1.2b" reads as [1, 2] and "rc" reads as [0].
            val a = latest.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
            val b = current.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
            // The shorter list is padded with 0, so "2.0" against "2" is equal and returns false,
            // while "1.10.0" against "1.9" differs at index 1, where 10 > 9 gives true.
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x > y
            }
            // Only a strictly greater latest version returns true, so equal versions fall through
            // to false.
            return false
        }

        /**
         * 버전코드를 반환한다.
         *
         * @return version
         */
        fun getVersionCode(context: Context): Int {
            var version = 0
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                version = info.versionCode
            } catch (e: Exception) {
                DevLog.printStackTrace(e)
            }

            return version
        }

        /**
         * .을 제외한 버전명을 반환한다.
         *
         * @return version
         */
        fun getVersionNoDot(context: Context): Int {
            var version = 0
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionName = info.versionName
                if (versionName != null) {
                    // Dots are simply removed, so "1.2.3" becomes 123 and "1.10.0" becomes 1100; a
                    // name with other non-digit characters fails toInt, and the catch leaves 0.
                    val ver = versionName.replace(".", "")
                    version = ver.toInt()
                }

            } catch (e: Exception) {
                DevLog.printStackTrace(e)
            }

            return version
        }

        /**
         * 기기 모델명
         */
        fun getDeviceModelName(): String {
            return Build.MODEL
        }

        /**
         * MD5 해쉬값을 가져온다.
         * @param str
         */
        fun getMD5Hash(str: String): String? {
            val MD5 = "MD5"
            try {
                // Create MD5 Hash
                val digest = MessageDigest
                        .getInstance(MD5)
                // Kotlin's toByteArray uses UTF-8, so the hash matches other UTF-8 MD5
                // implementations for the same text.
                digest.update(str.toByteArray())
                val messageDigest = digest.digest()

                // Create Hex String
                val hexString = StringBuffer()
                for (aMessageDigest in messageDigest) {
                    // Masking with 0xFF turns the signed byte into the range 0..255, so -1 becomes
                    // ff rather than ffffffff, and the loop below pads single digits, turning 10
                    // into 0a.
                    var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    while (h.length < 2)
                        h = "0$h"
                    hexString.append(h)
                }
                // The 16-byte digest always yields 32 lowercase hex characters.
                return hexString.toString()

            } catch (e: NoSuchAlgorithmException) {
                DevLog.printStackTrace(e)
            }

            return null
        }

        /**
         * 마켓으로 이동
         * @param paramString
         */
        fun goMarket(context: Context, paramString: String): Boolean {
            try {
                val localUri = Uri.parse("market://details?id=$paramString")
                DevLog.d("OsUtil goMarket() uri=market://details?id=$paramString")
                val localIntent = Intent("android.intent.action.VIEW", localUri)
                // The new-task flag lets a non-Activity Context start the activity; without it
                // startActivity throws, and this method then returns false.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no installed app handles the market scheme, startActivity throws and the
                // catch returns false.
                context.startActivity(localIntent)
                return true
            } catch (localException: Exception) {
                DevLog.printStackTrace(localException)
            }

            return false
        }

        fun getGooglePlayStoreAddress(context: Context): String {
            // Builds the web details address for this app's own package id, the browser
            // counterpart of the URI used by goMarket.
            return "https://play.google.com/store/apps/details?id=" + getPackageName(context)
        }

        /**
         * 앱 설치 유무
         * @param context
         * @param packageName
         */
        fun isInstalled(context: Context, packageName: String): Boolean {
            val pm = context.packageManager
            var app_installed: Boolean
            try {
                // The name is trimmed first; if the package is not found, getApplicationInfo
                // throws, and that maps to false.
                pm.getApplicationInfo(packageName.trim(), PackageManager.GET_META_DATA)
                app_installed = true
            } catch (e: Exception) {
                DevLog.printStackTrace(e)
                app_installed = false
            }

            Pair("packageName", packageName + "_" + app_installed)

            DevLog.d("OsUtil.isInstalled $packageName : $app_installed")
            return app_installed
        }

        /**
         * 앱 설치 유무
         * @param context
         * @param intent
         */
        fun checkAvailableApp(context: Context, intent: Intent): Boolean {
            // True when at least one activity can resolve the intent, so startActivity is expected
            // to find a handler.
            val list = context.packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
            val able = list.isNotEmpty()
            DevLog.d("OsUtil.checkAvailableApp : " + intent.dataString + " : " + able)
            return able
        }

        fun isWebviewInstalled(webViewPackage: PackageInfo?): Boolean {
            // Only null-checks the package info, and the log line records its name and version.
            val result = if (webViewPackage == null) false else true
            DevLog.i("OsUtil isWebviewInstalled << $result << ${webViewPackage?.packageName}, ${webViewPackage?.versionName}")
            return result
        }

        fun isWebviewVersionAvailable(webViewPackage: PackageInfo): Boolean {
            var version = 0
            val versionName = webViewPackage.versionName
            if (versionName != null) {
                val split = versionName.split(".")
                // The major version is the text before the first dot, for example 67 from
                // "67.0.3396.87", which passes the check below; a missing version name leaves 0
                // and fails.
                version = split.get(0).toInt()
            }
            // 메이저 버전이 66 보다 커야 사용 가능
            val result = if (version > 66) true else false
            DevLog.i("OsUtil isWebviewVersionAvailable << $result << $version")
            return result
        }


    }
}
