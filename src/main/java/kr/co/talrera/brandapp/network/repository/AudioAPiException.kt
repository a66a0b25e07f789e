/*
 * RuntimeException whose message is never null: null or omitted text becomes a fixed default.
 */
package kr.co.talrera.brandapp.network.repository

class AudioAPiException(message: String? = "오류가 발생했습니다.\n새로고침 해주세요.") : RuntimeException(message ?: "오류가 발생했습니다.\n새로고침 해주세요.") {
    val msg = this.message
}
