/*
 * Retry handler for retryWhen: zips each error with a one-second interval tick counting 0, 1, 2,
 * so retries are spaced out and RetryAttemptHandler decides per attempt whether to stop.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object LimitedRetryFunction : Function<Observable<Throwable>, ObservableSource<*>> {
        @Throws(Exception::class)
        override fun apply(it: Observable<Throwable>): ObservableSource<*> {
            return Observable.zip(it, Observable.interval(1, TimeUnit.SECONDS), RetryAttemptHandler)
        }
}
