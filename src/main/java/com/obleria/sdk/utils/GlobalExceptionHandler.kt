package com.obleria.sdk.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.model.ErrorLog
import com.obleria.sdk.room.ActionLog
import com.obleria.sdk.room.ActionLogDatabase
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A class that handles uncaught exceptions or explicitly handled exceptions, logs them,
 * and sends them to a logging server.
 *
 * @property context The Android context, used to collect device and app information.
 */
class GlobalExceptionHandler(
    val context: Context,
) : Thread.UncaughtExceptionHandler {
    /**
     * The database can be null; every use goes through safe calls.
     */
    private val database = ActionLogDatabase.getInstance(context)

    /**
     * The default handler in place when this handler was created, called after reporting.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Builds the stack trace lines of the exception, preferring those of its cause.
     *
     * @param exception The exception to build the stack trace from.
     */
    private fun buildStackTrace(exception: Throwable?): ArrayList<String> {
        return if (exception != null) {
            // The cause's frames win when a cause exists; the exception's own frames are used only
            // when there is no cause or converting the cause's frames yields null.
            exception.cause?.let { ErrorLog.convertStackTrace(it.stackTrace) }
                ?: ErrorLog.convertStackTrace(exception.stackTrace)
                ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }

    /**
     * Sends the error log to the logging server.
     *
     * @param errorLog The error log to be sent to the logging server.
     * @param actionActionLogId The id of the log row that caused the exception, deleted once the server accepts the log.
     */
    private suspend fun sendErrorLog(errorLog: ErrorLog, actionActionLogId: Long? = null) {
        // The network request and database delete stay off the calling thread because they run on
        // the IO dispatcher.
        withContext(CoroutineModule.ioDisPatcher) {
            CustomLogger.e(
                name = exceptionHandlerTag,
                message = "sendErrorLog"
            )
            val jsonData = JSONObject()

            // use failure logging endpoint on SDK error
            try {
                val url =
                    FirebasePerfUrlConnection.instrument(
                        URL("https://delog.sdkvendor.example/api/v1/error-log").openConnection()
                    ) as HttpURLConnection
                url.apply {
                    // The request method is set on the connection through the outer url val; the
                    // other calls inside apply target the same object.
                    url.requestMethod = "PUT"
                    setRequestProperty("Content-Type", "application/json; utf-8")
                    setRequestProperty("Accept", "application/json")
                    setRequestProperty("Connection", "close")
                    // Without doOutput, url.outputStream below would fail because the body could
                    // not be written.
                    doOutput = true
                }
                // The payload goes in a single "data" field holding the encoded error log, not the
                // error log's fields.
                jsonData.put(
                    "data",
                    logAesEncode(errorLog)
                )
                // setting the output stream and an URL connection to server and writing to stream
                val os: OutputStream = url.outputStream
                // The writer is created without a charset, so the platform default encoding is
                // used. use() closes it again after the explicit close.
                OutputStreamWriter(os).use { writer ->
                    writer.write(jsonData.toString())
                    writer.flush()
                    writer.close()
                }
                // getting the response code of the request, and checking if it is valid
                val code: Int = url.responseCode
                // Any status other than 200 returns without reading the body, so the action log
                // row stays in the database.
                if (code != 200) {
                    return@withContext
                }
                // setting up the reader
                val reader =
                    BufferedReader(InputStreamReader(url.inputStream, StandardCharsets.UTF_8))

                // reading the response
                val response = StringBuilder()
                // Each line gets a newline appended, so a one-line body becomes that line plus
                // "\n". JSONObject ignores the trailing whitespace.
                reader.use {
                    var responseLine: String?
                    while (reader.readLine().also { responseLine = it } != null) {
                        response.append(responseLine).append("\n")
                    }
                }
                val jsonRes = JSONObject(response.toString())

                // The body's own "status" must also be the string "200"; an HTTP 200 alone does
                // not delete the row. get() throws if the key is absent, which lands in the catch
                // below.
                if (jsonRes.get("status") == "200") {
                    // Only caughtException passes an id; uncaught exceptions never delete a row
                    // here. A null database or id skips the delete.
                    actionActionLogId?.let { database?.actionLogDao()?.deleteById(it) }
                }
            } catch (e: Exception) {
                // Every failure, including a malformed response body, is only logged here and
                // never rethrown.
                CustomLogger.e(
                    name = exceptionHandlerTag,
                    message = e.message ?: e.toString()
                )
            }
        }
    }

    /**
     * Builds the error log with all the device and app information, to be sent to the server.
     *
     * @param exception The exception to log.
     */
    private fun buildErrorLog(exception: Throwable?, actionLog: ActionLog? = null): ErrorLog {
        val adRequest = actionLog?.adRequest
        val adResponse = actionLog?.adResponse
        val level = CustomLogger.logLevel
        // With no exception message, the last message recorded by CustomLogger is sent instead.
        val message = exception?.message ?: CustomLogger.logMessage
        val stackTrace = buildStackTrace(exception)
        val cause = exception?.cause?.toString()
        val source = "example-sdk-android"
        val sdkVersion = ObleRia.obleRiaUserField.sdkVersion
        // Records the class name of the stored context, not the place the exception was thrown.
        val actions = arrayListOf(context::class.java.name)
        val cuid = ObleRia.obleRiaUserField.cuid
        val country =
            CountryCodeConverter.convertToThreeLetterCode(ObleRia.obleRiaUserField.country)
        val language = ObleRia.obleRiaUserField.language
        val screen = ObleRia.obleRiaUserField.screen
        val orientation = ObleRia.obleRiaUserField.getDeviceOrientation().value
        val device = ObleRia.obleRiaUserField.deviceBrand
        val model = ObleRia.obleRiaUserField.deviceModel
        val screenHeight = ObleRia.obleRiaUserField.screenHeight
        val screenWidth = ObleRia.obleRiaUserField.screenWidth
        val network = ObleRia.obleRiaUserField.getNetwork()
        val os = ObleRia.obleRiaUserField.os
        val osVersion = Build.VERSION.RELEASE
        val osAPILevel = Build.VERSION.SDK_INT.toString()
        val packageName = context.applicationInfo.packageName
        // loadLabel also covers a label given as a literal string, where labelRes is 0.
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val appVersionCode = context.getPackageInfo().versionName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        val foreground = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        // Only the first entry of runningAppProcesses is checked, so this assumes the list is
        // non-null and non-empty; an empty list throws here.
        val isInForeground = runningAppProcesses[0].importance == foreground
        val permission = ErrorLog.getPermission(context)
        val startTime = ErrorLog.startTime
        val locale = ErrorLog.getLocale(context)
        val timeZone = TimeZone.getDefault().id
        val batteryLevel = ErrorLog.getBatteryLevel(context)
        val bootTime = ErrorLog.bootTime
        val isCharging = ErrorLog.isCharging(context)
        val manufacturer = Build.MODEL
        val freeRam = ErrorLog.getFreeMemory(context)
        val freeStorage = ErrorLog.freeStorage
        val isLowMemory = ErrorLog.checkLowMemory(context)
        val totalRam = ErrorLog.getMemorySize(context)
        val isOnline = ErrorLog.checkOnlineStatus(context)
        val screenDpi = ErrorLog.getScreenDpi(context)
        val isEmulator = ErrorLog.isRunningOnSimulator
        val totalStorage = ErrorLog.totalStorageSize
        val supportedABIs = ErrorLog.supportedArchitectures
        val temperature = ErrorLog.getBatteryTemperature(context)
        // The !! throws if the "os.version" system property is unset.
        val kernelVersion = System.getProperty("os.version")!!
        val isRooted = ErrorLog.checkRootMethod()

        return ErrorLog(
            adRequest = adRequest,
            adResponse = adResponse,
            environment = "prod",
            level = level,
            message = message,
            stack = stackTrace,
            cause = cause,
            source = source,
            sdkVersion = sdkVersion,
            actions = actions,
            cuid = cuid,
            country = country,
            language = language,
            screen = screen,
            orientation = orientation,
            device = device,
            model = model,
            screenHeight = screenHeight,
            screenWidth = screenWidth,
            network = network,
            os = os,
            osVersion = osVersion,
            osAPILevel = osAPILevel,
            packageName = packageName,
            appName = appName,
            appVersionCode = appVersionCode,
            isInForeground = isInForeground,
            grantedPermissions = permission,
            sdkRunningTime = startTime,
            deviceLocale = locale,
            timeZone = timeZone,
            batteryLevel = batteryLevel,
            deviceBootTime = bootTime,
            isCharging = isCharging,
            manufacturer = manufacturer,
            availableRAM = freeRam,
            availableStorage = freeStorage,
            isLowMemory = isLowMemory,
            totalRAM = totalRam,
            isOnline = isOnline,
            screenDPI = screenDpi,
            isEmulator = isEmulator,
            totalStorage = totalStorage,
            supportedABIs = supportedABIs,
            temperature = temperature,
            kernelVersion = kernelVersion,
            isRooted = isRooted
        )
    }

    /**
     * Logs an explicitly handled exception.
     *
     * @param exception The exception to be logged.
     * @param actionLog The log entry that caused the exception.
     */
    internal fun caughtException(exception: Exception?, actionLog: ActionLog? = null) {
        CustomLogger.e(
            name = exceptionHandlerTag,
            message = "caughtException"
        )

        // Building the log and sending it both run on the shared coroutine scope, so this call
        // returns before anything is sent. Anything buildErrorLog throws is not caught by
        // sendErrorLog.
        CoroutineModule.coroutineScope.launch {
            try {
                val error = buildErrorLog(exception, actionLog = actionLog)
                sendErrorLog(error, actionLog?.id)
            } catch (e: Exception) {
                CustomLogger.e(
                    name = exceptionHandlerTag,
                    message = e.message ?: e.toString()
                )
            }
        }
    }

    /**
     * Logs an uncaught exception.
     * This function builds an error log for the uncaught exception and sends it to the logging server.
     *
     * @param thread The thread where the exception occurred.
     * @param exception The exception that was thrown.
     */
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        CustomLogger.e(
            name = exceptionHandlerTag,
            message = "uncaughtException"
        )

        // The report is sent before the previous default handler is called, so it is not lost
        // when the process terminates.
        try {
            runBlocking {
                val error = buildErrorLog(exception)
                sendErrorLog(error)
            }
        } catch (e: Exception) {
            CustomLogger.e(
                name = exceptionHandlerTag,
                message = e.message ?: e.toString()
            )
        } finally {
            previousHandler?.uncaughtException(thread, exception)
        }
    }

    companion object {
        private const val exceptionHandlerTag = "GlobalExceptionHandler"
    }
}
