package com.obleria.sdk.ads

import android.Manifest
import android.content.Context
import android.media.AudioManager
import androidx.annotation.RequiresPermission
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.model.ObleRiaUserField
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.room.ActionLogDatabase
import com.obleria.sdk.utils.GlobalExceptionHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Entry point for the ObleRia SDK.
 *
 * Handles SDK initialization, version retrieval and internal SDK state.
 *
 * Typical usage:
 *
 * ```
 * ObleRia.initialize(context)
 * ```
 *
 * Internally, ObleRia manages:
 * - Global exception handling
 * - User configuration
 * - Action log cleanup
 * - Initialization state validation
 */
open class ObleRia {
    companion object {
        /**
         * Clears previously stored ad action logs from the local database.
         *
         * This operation is performed on a background IO thread.
         *
         * @param context Application context.
         *
         * @throws ObleRiaException If an unexpected database error occurs.
         */

        private suspend fun clearActionLogs(context: Context) {
            // Any failure is rethrown as ObleRiaException, which initialize catches in turn.
            withContext(Dispatchers.IO) { // Ensure execution on IO thread
                try {
                    val instance = ActionLogDatabase.getInstance(context)
                    // A null database instance skips the delete silently.
                    instance?.actionLogDao()?.deleteAll()
                } catch (e: Exception) {
                    throw ObleRiaException(ObleRiaAdError(AdErrorCode.UNKNOWN.code, e.message ?: AdErrorCode.UNKNOWN.message))
                }
            }
        }
        /**
         * Set from the music stream volume during initialize; stays 0 if that step never runs or
         * throws.
         */
        private var musicVolume = 0
        /**
         * Global exception handler used internally by ObleRia.
         * Null when the SDK has not been initialized.
         */

        private val exceptionHandler: Lazy<GlobalExceptionHandler?> = lazy {
            // Evaluated once: if first read before initialize completes, null is kept for the life
            // of the process even after a later successful initialize.
            if (isInitialized) GlobalExceptionHandler(obleRiaUserField.baseContext) else null
        }
        /**
         * Exception handler used for errors raised during initialization.
         */

        private val defaultExceptionHandler: Lazy<GlobalExceptionHandler> = lazy { GlobalExceptionHandler(obleRiaUserField.baseContext) }

        private fun getDefaultExceptionHandler() = defaultExceptionHandler.value

        internal val globalExceptionHandler: GlobalExceptionHandler? get() = exceptionHandler.value
        private val initialized = AtomicBoolean(false)
        internal lateinit var obleRiaUserField : ObleRiaUserField
        @JvmName("userField") internal fun getObleRiaUserField() = obleRiaUserField

        /**
         * Returns whether ObleRia has been successfully initialized.
         */
        internal val isInitialized get() = ::obleRiaUserField.isInitialized && initialized.get()
        /**
         * Retrieves the current SDK version information.
         *
         * @return Parsed [ObleRiaVersionInfo] containing major, minor and patch numbers.
         */

        @JvmStatic
        fun getVersion(): ObleRiaVersionInfo {
            val version = "2.4.1"
            // "2.4.1" splits into major 2, minor 4, patch 3 fields; a version with fewer than
            // three numeric parts would throw here.
            val split = version.split(".")
            val major = split[0].toInt()
            val minor = split[1].toInt()
            val patch = split[2].toInt()
            return ObleRiaVersionInfo(major, minor, patch)
        }
        /**
         * Initializes the ObleRia SDK.
         *
         * It performs:
         * - User field initialization
         * - Reading the current music stream volume
         * - Action log cleanup
         * - Internal state initialization
         *
         * @param context Application context used for ad operations.
         */

        @RequiresPermission(Manifest.permission.INTERNET)
        @JvmStatic
        fun initialize(context: Context) {
            try {
                // Assigned before anything that can fail, so later steps and the exception handler
                // can use baseContext.
                obleRiaUserField = ObleRiaUserField(context)
                val audioManager = obleRiaUserField.baseContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

                // Blocks the calling thread until the IO work finishes, so initialize returns only
                // after the logs are cleared.
                runBlocking {
                    clearActionLogs(context)
                }
                // Set last, so any exception above leaves the SDK reported as not initialized.
                initialized.set(true)
            } catch (e: Exception)
            {
                // Errors are handed to the handler instead of propagating, so callers never see an
                // exception from initialize.
                getDefaultExceptionHandler().caughtException(e, null)
            }
        }


    }
}
