/*
 * Sends errors to Logcat and overwrites two process-wide fields that have no lock, so the fields
 * hold whatever the most recent write left.
 */
package com.obleria.sdk.utils

import android.util.Log
import com.obleria.sdk.enums.LogLevel

/**
 * Keeps the level and text of the last message logged, which the error log reports when the
 * exception itself carries no message.
 */
internal object CustomLogger {
    var logLevel: LogLevel = LogLevel.INFO
    var logMessage: String? = null

    fun e(name: String, message: String) {
        logLevel = LogLevel.ERROR
        logMessage = message
        Log.e(name, message)
    }
}
