/*
 * Gzip-compresses a byte array in memory and returns the compressed bytes.
 */
package com.obleria.sdk.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

internal object ByteUtil {
    @Throws(IOException::class)
    fun compress(data: ByteArray): ByteArray {
        return ByteArrayOutputStream(data.size).use { byteArrayOutputStream ->
            GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
                gzipOutputStream.write(data)
                // finish() writes the gzip trailer before toByteArray() reads the buffer; without
                // it the output would be truncated.
                gzipOutputStream.finish()
                byteArrayOutputStream.toByteArray()
            }
        }
    }
}
