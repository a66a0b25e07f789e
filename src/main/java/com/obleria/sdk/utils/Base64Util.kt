/*
 * Converts bytes to and from URL-safe Base64 text without padding or line breaks, using the same
 * flags both ways so that encoded text decodes back.
 */
package com.obleria.sdk.utils

import android.util.Base64

/**
 * A utility class for encoding to base64.
 */
internal object Base64Util {
    fun decode(message: String): ByteArray {
        return try {
            Base64.decode(message, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        } catch (e: IllegalArgumentException) {
            // Keeps Android's decode error as the cause.
            throw IllegalArgumentException("Invalid Base64 input", e)
        }
    }

    fun encode(message: ByteArray): String {
        return Base64.encodeToString(
            message,
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        )
    }
}
