/*
 * Maps a caught throwable to a NetworkFailure: UnknownHostException becomes ConnectivityError,
 * CdIsNot99Exception becomes ResponseCodeError with its message, and anything else becomes
 * UnknownError.
 */
package kr.co.talrera.brandapp.libraries.framework.network

import java.net.UnknownHostException

fun Throwable.handleThrowable(): NetworkFailure = when (this) {
    is UnknownHostException -> NetworkFailure.ConnectivityError
    is CdIsNot99Exception -> NetworkFailure.ResponseCodeError(this.message ?: "ResponseCodeError")
    else -> NetworkFailure.UnknownError
}
