/*
 * Defines the serializable record sent for one SDK error and the helpers that gather its device
 * and app facts. The constructor only holds values that are already computed. The companion's
 * functions and getters compute them, and each one queries the system again on every call or read,
 * so values taken at different moments can disagree slightly. Nothing is cached between calls.
 */
package com.obleria.sdk.model

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import com.obleria.sdk.enums.LogLevel
import com.obleria.sdk.utils.NetworkManager
import java.io.File
import kotlinx.serialization.Serializable

/**
 * What the logging server receives for one SDK error: the ad request and response of the failed
 * call, the exception, and the device and app state at that time.
 */
@Serializable
internal class ErrorLog(
    val adRequest: String?,
    val adResponse: String?,
    val environment: String,
    val level: LogLevel,
    val message: String?,
    val stack: List<String>,
    val cause: String?,
    val source: String,
    val sdkVersion: String,
    val actions: List<String>,
    val cuid: String,
    val country: String,
    val language: String,
    val screen: String,
    val orientation: String,
    val device: String,
    val model: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val network: String,
    val os: String,
    val osVersion: String,
    val osAPILevel: String,
    val packageName: String,
    val appName: String,
    val appVersionCode: String?,
    val isInForeground: Boolean,
    val grantedPermissions: List<String>,
    val sdkRunningTime: Long,
    val deviceLocale: String,
    val timeZone: String,
    val batteryLevel: Int,
    val deviceBootTime: Long,
    val isCharging: Boolean,
    val manufacturer: String,
    val availableRAM: Long,
    val availableStorage: Long,
    val isLowMemory: Boolean,
    val totalRAM: Long,
    val isOnline: Boolean,
    val screenDPI: Int,
    val isEmulator: Boolean,
    val totalStorage: Long,
    val supportedABIs: List<String>,
    val temperature: Float,
    val kernelVersion: String,
    val isRooted: Boolean
) {
    /**
     * The helpers take a Context where the value comes from a system service or the app's
     * resources. The ones that need only static or global state are plain getters.
     */
    companion object {
        /**
         * Each frame becomes its toString text, such as class, method, file and line, in the same
         * order as the trace, collected in a new ArrayList.
         */
        fun convertStackTrace(stackTrace: Array<StackTraceElement>): ArrayList<String> =
            stackTrace.mapTo(arrayListOf()) { it.toString() }

        /**
         * The permissions the manifest asks for that are granted now.
         */
        @Suppress("DEPRECATION")
        fun getPermission(context: Context): List<String> =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions.orEmpty()
                .filter { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

        /**
         * Milliseconds since the app's process started.
         */
        val startTime: Long
            get() = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()

        /**
         * Takes the first locale in the configuration's list and gives it as a BCP 47 tag such as
         * "ko-KR".
         */
        fun getLocale(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()

        /**
         * The service is fetched again on each call; getBatteryLevel and isCharging both go
         * through this.
         */
        private fun batteryManager(context: Context) = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        /**
         * Percent of charge left.
         */
        fun getBatteryLevel(context: Context): Int =
            batteryManager(context).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        /**
         * Wall-clock time of the last boot, in milliseconds.
         */
        val bootTime: Long
            get() = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        /**
         * Reports the battery service's charging state at the moment of the call.
         */
        fun isCharging(context: Context): Boolean = batteryManager(context).isCharging

        /**
         * A new MemoryInfo is filled on every call, so getFreeMemory, checkLowMemory and
         * getMemorySize each take their own reading.
         */
        private fun memoryInfo(context: Context) = ActivityManager.MemoryInfo().also {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
        }

        /**
         * Bytes of memory the system reports as available, not the app's own usage.
         */
        fun getFreeMemory(context: Context): Long = memoryInfo(context).availMem

        /**
         * Bytes on the data partition that the app can still use, recomputed on each read.
         */
        val freeStorage: Long
            get() = StatFs(Environment.getDataDirectory().path).availableBytes

        /**
         * The system's own low-memory flag from the same kind of reading.
         */
        fun checkLowMemory(context: Context): Boolean = memoryInfo(context).lowMemory

        /**
         * Total device memory in bytes.
         */
        fun getMemorySize(context: Context): Long = memoryInfo(context).totalMem

        /**
         * Gives whatever NetworkManager.checkNetworkState reports.
         */
        fun checkOnlineStatus(context: Context): Boolean = NetworkManager.checkNetworkState(context)

        /**
         * The screen's density bucket in dots per inch, such as 480.
         */
        fun getScreenDpi(context: Context): Int = context.resources.displayMetrics.densityDpi

        /**
         * True when any one of the three build values matches; a device matching none of them
         * reads as false.
         */
        val isRunningOnSimulator: Boolean
            get() = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"

        /**
         * Total size in bytes of the data partition, whether used or free.
         */
        val totalStorageSize: Long
            get() = StatFs(Environment.getDataDirectory().path).totalBytes

        /**
         * Copies the device's ABI array into a list, in the order the build reports.
         */
        val supportedArchitectures: List<String>
            get() = Build.SUPPORTED_ABIS.toList()

        /**
         * Degrees Celsius from the last battery broadcast; 0 when there is none.
         */
        fun getBatteryTemperature(context: Context): Float =
            (context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f

        /**
         * True when an su binary is found in one of the usual places.
         */
        fun checkRootMethod(): Boolean =
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }
    }
}
