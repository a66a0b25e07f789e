/*
 * Normalizes stream errors and prints each stack trace. A DefaultNetworkException is re-emitted as
 * is, and anything else is wrapped in UnExpectedException with the original throwable as its
 * cause.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.network.exception.DefaultNetworkException

internal object NetworkErrorMapper : Function<Throwable, SingleSource<Nothing>> {
    override fun apply(it: Throwable): SingleSource<Nothing> {
        it.printStackTrace()

        return when (it) {
            is DefaultNetworkException -> Single.error(it)
            else -> Single.error(DefaultNetworkException.UnExpectedException(cause = it))
        }
    }
}
