/*
 * Defines the network failures the app tells apart: an expired token, a failed API call, a failed
 * auth renewal and an unexpected error, each with a default user-facing message and an optional
 * cause.
 */
package kr.co.talrera.brandapp.network.exception

/**
 * Sealed, so a when over these four subclasses can be exhaustive without an else branch.
 */
sealed class DefaultNetworkException(msg: String, cause: Throwable?) : RuntimeException(msg, cause) {

    class TokenExpiredException(
        msg: String = "토큰이 만료되었습니다",
        cause: Throwable? = null
    ) : DefaultNetworkException(msg, cause)

    class ApiCallException(
        msg: String = "오류가 발생했습니다.\n새로고침 해주세요.",
        cause: Throwable? = null
    ) : DefaultNetworkException(msg, cause)

    class AuthRenewalFailedException(
        msg: String = "세션이 만료되었습니다.\n다시 로그인 해 주세요.",
        cause: Throwable? = null
    ) : DefaultNetworkException(msg, cause)

    class UnExpectedException(
        msg: String = "오류가 발생했습니다.\n새로고침 해주세요.",
        cause: Throwable? = null
    ) : DefaultNetworkException(msg, cause)

}
