/*
 * Turns SDK data into encrypted query text. Each entry serializes its object with the shared json,
 * and the error-log path also gzips the bytes. Both then end in one AES routine, so the two
 * outputs differ only in the bytes fed in.
 */
package com.obleria.sdk.utils

import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.model.ErrorLog
import com.obleria.sdk.model.Secure
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.encodeToString

/**
 * AES/CBC/PKCS5Padding under the key the app's resources give (R.string.obleria_aes_key, 16, 24
 * or 32 characters), with the random IV in front of the cipher text, all in URL-safe Base64
 * without padding. The ad server and the logging server read it back with the same key.
 */
private fun aesEncrypt(plain: ByteArray): String {
    // The key is read from resources on every call, so ObleRia.obleRiaUserField must already hold
    // a base context before either entry runs.
    val key = ObleRia.obleRiaUserField.baseContext.getString(R.string.obleria_aes_key)
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
    // init gets no IV, so the cipher supplies the one that cipher.iv returns. For example, 20
    // plain bytes pad to 32, so 16 + 32 = 48 bytes go to Base64Util, which is 64 characters
    // without padding.
    return Base64Util.encode(cipher.iv + cipher.doFinal(plain))
}

/**
 * The request's secure query value: the JSON of the user fields, encrypted.
 */
internal fun Secure.aesEncode(): String = aesEncrypt(json.encodeToString(this).toByteArray(Charsets.UTF_8))

/**
 * The error log's data value: the JSON of the log, gzipped, then encrypted.
 */
internal fun logAesEncode(errorLog: ErrorLog): String =
    aesEncrypt(ByteUtil.compress(json.encodeToString(errorLog).toByteArray(Charsets.UTF_8)))
