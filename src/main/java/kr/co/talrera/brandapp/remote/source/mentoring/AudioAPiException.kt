/*
 * RuntimeException that substitutes a fixed default message for null, exposed through msg.
 */
package kr.co.talrera.brandapp.remote.source.mentoring

class AudioAPiException(private val errorMessage: String? = "오류가 발생했습니다.\n새로고침 해주세요.") :
    RuntimeException(errorMessage ?: "오류가 발생했습니다.\n새로고침 해주세요.") {

    val msg: String? get() = message
}
