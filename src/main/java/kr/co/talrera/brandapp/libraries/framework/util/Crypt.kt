/*
 * Both directions share cipher(), so decrypt rebuilds from the same key string exactly the key and
 * IV that encrypt used. decrypt reverses encrypt's steps: it decodes Base64, runs the cipher, then
 * reads UTF-8.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 문자열 키로 AES-256(CBC, PKCS5) 암복호화한다. 키는 SHA-256 으로 32바이트로 만들고 IV 는 그 앞 16바이트를 쓴다.
 * 결과는 Base64(NO_WRAP) 문자열.
 */
object Crypt {
    fun encrypt(text: String, key: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    fun decrypt(text: String, key: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)

    private fun cipher(mode: Int, key: String): Cipher {
        // A new Cipher is built on each call, so no state carries over between operations.
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes.copyOf(16)))
        }
    }
}
