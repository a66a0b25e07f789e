/*
 * Defines the failure kinds that network calls report, as IOException subtypes so they fit
 * wherever IO errors are thrown or caught. Objects mark failures that carry no detail, while data
 * classes carry a message and, for some, a numeric code.
 */
package kr.co.talrera.brandapp.libraries.framework.network

import java.io.IOException

sealed class NetworkFailure : IOException()
{
    object IgnorableError : NetworkFailure()
    object InternetError : NetworkFailure()
    object UnknownError : NetworkFailure()
    object ParsingDataError : NetworkFailure()
    object EmptyResponse : NetworkFailure()
    object JsonError : NetworkFailure()
    object ConnectivityError : NetworkFailure()

    /**
     * Overriding message as a var makes Throwable's message return this field, and lets it be
     * changed after creation.
     */
    data class HttpError(
        var code: Int,
        override var message: String
    ) : NetworkFailure()

    /**
     * code defaults to 0 when the caller has none; ServerError does the same.
     */
    data class ApiError(
        var code: Int = 0,
        override var message: String
    ) : NetworkFailure()

    data class BusinessError(
        override var message: String,
        val stackTrace: String
    ) : NetworkFailure()

    data class SocketTimeoutError(
        override var message: String
    ) : NetworkFailure()

    data class TimeOutError(
        override var message: String
    ) : NetworkFailure()

    data class ResponseCodeError(
        override var message: String
    ) : NetworkFailure()

    data class NotFoundException(
        override var message: String
    ) : NetworkFailure()

    object UnknownHostError : NetworkFailure()

    data class ServerError(
        var code: Int = 0,
        override var message: String
    ) : NetworkFailure()

    object UnAuthorizedException : NetworkFailure()
}
