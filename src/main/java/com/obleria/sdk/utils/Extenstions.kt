package com.obleria.sdk.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * API 33 added the PackageInfoFlags overload; older devices need the deprecated int-flag overload.
 */
@Suppress("DEPRECATION")
internal fun Context.getPackageInfo(): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }
}

/**
 * Emits upstream values for at most timeout milliseconds (default 500). Only an upstream that has
 * not finished by then is cancelled and fails with TIME_OUT; one that finished in time completes
 * normally.
 */
internal fun <T> Flow<T>.takeUntilTimeout(timeout: Long = 500L): Flow<T> = channelFlow {
    val job = launch {
        collect { value ->
            send(value)
        }
        // An upstream that finishes early closes the channel, and the wait below ends with it.
        close()
    }
    // withTimeoutOrNull gives null only when the upstream is still running after timeout ms.
    if (withTimeoutOrNull(timeout) { job.join() } == null) {
        job.cancel()
        close()
        // Thrown after close(), so collectors end with TIME_OUT only when the upstream was late.
        throw ObleRiaException(ObleRiaAdError(AdErrorCode.TIME_OUT.code, AdErrorCode.TIME_OUT.message))
    }
}

/**
 * Converts a [JSONObject] to a [Map].
 *
 * This function iterates through the keys of the JSONObject and converts each value
 * to its corresponding Kotlin type. If the value is another JSONObject, it calls itself
 * recursively. If the value is a JSONArray, it converts it to a List. JSON null is
 * converted to Kotlin's null.
 *
 * @return The resulting [Map] with converted values.
 */
@Throws(JSONException::class)
internal fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> {
            // Array items are stored under index keys so the map conversion also handles nested
            // objects, arrays and JSON null inside arrays.
            JSONObject((0 until value.length()).associate { index -> index.toString() to value.get(index) })
                .toMap()
                .values
                .toList()
        }
        is JSONObject -> value.toMap()
        // JSONObject.NULL is a sentinel object, so it is matched by equality, not by a type check.
        JSONObject.NULL -> null
        else -> value
    }
}

/**
 * Converts any [Exception] into a [ObleRiaException].
 *
 * This method provides a consistent way of handling exceptions by wrapping different exception types
 * into a custom [ObleRiaException] for easier error handling throughout the application.
 *
 * @param [context] The Android context, needed to check network status.
 * @return A [ObleRiaException] wrapping the original exception.
 */
internal fun Exception.toObleRiaException(context: Context): ObleRiaException {
    // An exception that is already a ObleRiaException is returned unchanged, keeping its own error
    // code.
    if (this is ObleRiaException) {
        return this
    }

    // No network at conversion time is reported as NOT_CONNECTED_INTERNET, whatever the real cause
    // was.
    val errorCode = if (!NetworkManager.checkNetworkState(context)) {
        AdErrorCode.NOT_CONNECTED_INTERNET
    } else {
        AdErrorCode.UNKNOWN
    }

    return ObleRiaException(ObleRiaAdError(errorCode.code, errorCode.message), this)
}
