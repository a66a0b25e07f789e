package kr.co.talrera.brandapp.remote.source.fostiny

/**
 * Unchecked, so it passes up through flows and coroutines with no declared throws; the default
 * text is shown to the user.
 */
class AudioAPiException(private val errorMessage: String? = "오류가 발생했습니다.\n새로고침 해주세요.") :
    RuntimeException(errorMessage ?: "오류가 발생했습니다.\n새로고침 해주세요.") {

    /**
     * An explicit null falls back to the default message as well.
     */
    val msg: String? get() = message
}
