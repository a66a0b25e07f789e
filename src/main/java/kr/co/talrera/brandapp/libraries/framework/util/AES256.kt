/*
 * Forwards to Crypt.encrypt and reorders the arguments: encode takes the key first, while encrypt
 * takes the text first.
 */
package kr.co.talrera.brandapp.libraries.framework.util

/**
 * 로그인 아이디/비밀번호 암호화: key 로 AES-256 암호화한 Base64 문자열 (Crypt 와 같은 방식).
 */
object AES256 {
    fun encode(key: String, text: String): String = Crypt.encrypt(text, key)
}
