/*
 * Hashes the UTF-8 bytes of a string with MD5, SHA-1 or SHA-256 through MessageDigest, and turns a
 * byte array into uppercase hex. When hashing throws, each method logs the exception and returns a
 * zero-filled 32-byte array instead.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import java.security.MessageDigest
import java.util.Locale

object Hash {
    /**
     * Only MD5 and convertToHex are static for Java callers; SHA1 and SHA256 are reached through
     * Hash.INSTANCE.
     */
    @JvmStatic
    fun MD5(text: String): ByteArray = try {
        val md = MessageDigest.getInstance("MD5")
        val bytes = text.toByteArray()
        md.update(bytes, 0, bytes.size)
        md.digest()
    } catch (e: Exception) {
        DevLog.printStackTrace(e)
        ByteArray(32)
    }

    @JvmStatic
    fun convertToHex(data: ByteArray): String {
        val buf = StringBuffer()
        for (i in data.indices) {
            // Takes the high nibble first. For byte 0xAF, toInt gives 0xFFFFFFAF, ushr 4 gives
            // 0x0FFFFFFA, and the mask leaves 10.
            var halfbyte = (data[i].toInt() ushr 4) and 0x0F
            var two_halfs = 0
            // Runs exactly twice: the check sees 0 and then 1, so each byte adds two characters.
            do {
                buf.append(
                    if (halfbyte in 0..9)
                        (48 + halfbyte).toChar()
                    else
                        ('a'.code + halfbyte - 10).toChar()
                )

                halfbyte = data[i].toInt() and 0x0F

            } while (two_halfs++ < 1)
        }
        // Turns the lowercase a–f digits to uppercase, so 0xAF becomes "AF".
        return buf.toString().uppercase(Locale.getDefault())
    }

    fun SHA1(text: String): ByteArray = try {
        val md = MessageDigest.getInstance("SHA-1")
        val bytes = text.toByteArray()
        md.update(bytes, 0, bytes.size)
        md.digest()
    } catch (e: Exception) {
        DevLog.printStackTrace(e)
        ByteArray(32)
    }

    fun SHA256(text: String): ByteArray = try {
        val md = MessageDigest.getInstance("SHA-256")
        val bytes = text.toByteArray()
        md.update(bytes, 0, bytes.size)
        md.digest()
    } catch (e: Exception) {
        DevLog.printStackTrace(e)
        ByteArray(32)
    }
}
