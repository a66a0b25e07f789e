/*
 * Computes MD5, SHA-1 and SHA-256 digests of a string's bytes, and turns digest bytes into an
 * uppercase hex string. Each digest method catches any exception, logs it through DevLog and
 * returns a 32-byte array instead of throwing.
 */
package kr.co.talrera.brandapp.util

import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import java.security.MessageDigest
import java.util.Locale

object Hash {

    @JvmStatic
    fun MD5(text: String): ByteArray {
        // Kotlin's toByteArray encodes the string as UTF-8 before it is hashed.
        return try {
            MessageDigest.getInstance("MD5")
                .apply { update(text.toByteArray()) }
                .digest()
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
            ByteArray(32)
        }
    }

    // Writes each byte as two hex digits, high nibble first
    @JvmStatic
    fun convertToHex(data: ByteArray): String {
        var buf = StringBuffer()
        for (i in data.indices) {
            // Masking with 0x0F drops the sign extension. For example, byte 0xAF becomes -81 as an
            // Int, yet gives 0xA here and 0xF for the low nibble below, producing "af", which is
            // uppercased to "AF" at the end.
            var halfByte = (data[i].toInt() ushr 4) and 0x0F
            // The post-increment test passes the first time (0 < 1) and fails the second, so the
            // loop body runs exactly twice per byte: high nibble, then low nibble.
            var two_halfs = 0
            do {
                if (halfByte in 0..9)
                    buf.append(('0'.toInt() + halfByte).toChar())
                else
                    buf.append(('a'.toInt() + (halfByte - 10)).toChar())
                halfByte = data[i].toInt() and 0x0F
            } while (two_halfs++ < 1)

        }
        return buf.toString().uppercase(Locale.getDefault())
    }

    fun SHA1(text: String) : ByteArray {
        return try {
            MessageDigest.getInstance("SHA-1")
                .apply { update(text.toByteArray()) }
                .digest()
        } catch (e : Exception) {
            DevLog.printStackTrace(e)
            ByteArray(32)
        }
    }

    fun SHA256(text: String) : ByteArray {
        return try {
            MessageDigest.getInstance("SHA-256")
                .apply { update(text.toByteArray()) }
                .digest()
        } catch (e : Exception) {
            DevLog.printStackTrace(e)
            ByteArray(32)
        }
    }

}
