/*
 * Defines a sealed set of runtime exceptions for network failures. Each subclass supplies a
 * default message and an optional cause, so it can be thrown with no arguments.
 */
package kr.co.talrera.brandapp.remote.exception

/**
 * Because the class is sealed, a when over it needs no else branch once all four subclasses are
 * handled.
 */
sealed class DefaultNetworkException(msg: String, cause: Throwable?) : RuntimeException(msg, cause) {
    class TokenExpiredException(msg: String = "토큰이 만료되었습니다", cause: Throwable? = null) :DefaultNetworkException(msg, cause)

    class AuthRenewalFailedException(msg: String = "세션이 만료되었습니다.\n다시 로그인 해 주세요.", cause: Throwable? = null) :DefaultNetworkException(msg, cause)

    class ApiCallException(msg: String = "오류가 발생했습니다.\n새로고침 해주세요.", cause: Throwable? = null) :DefaultNetworkException(msg, cause)

    class UnExpectedException(msg: String = "오류가 발생했습니다.\n새로고침 해주세요.", cause: Throwable? = null) :DefaultNetworkException(msg, cause)
}
