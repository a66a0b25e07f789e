/*
 * Provides reusable Rx transformers that map API failures through ApiCallback.translateError and
 * log both outcomes.
 */
package com.kakao.sdk.network

import com.kakao.sdk.common.util.SdkLog
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer

object RxOperations {

    fun <T> handleApiError(): SingleTransformer<T, T> =
        SingleTransformer<T, T> {
            // The error is translated first, so doOnError logs, and subscribers receive, the
            // translated error rather than the raw one.
            it.onErrorResumeNext { error -> Single.error(ApiCallback.translateError(error)) }
                .doOnError { error -> SdkLog.e(error) }
                .doOnSuccess { t -> SdkLog.i(t!!) }
        }

    fun handleCompletableError(): CompletableTransformer =
        CompletableTransformer {
            // The completable variant translates and logs errors the same way, but logs nothing on
            // completion.
            it.onErrorResumeNext { error -> Completable.error(ApiCallback.translateError(error)) }
                .doOnError { error -> SdkLog.e(error) }
                .doOnComplete {}
        }
}
