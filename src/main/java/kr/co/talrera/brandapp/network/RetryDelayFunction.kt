/*
 * Uses the same one-second zip as LimitedRetryFunction, but each error-and-tick pair goes to
 * IntroDataRetryPredicate, whose result or exception decides whether retryWhen resubscribes.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

@Suppress("NAME_SHADOWING")
object RetryDelayFunction : Function<Observable<Throwable>, ObservableSource<*>> {
    @Throws(Exception::class)
    override fun apply(it: Observable<Throwable>): ObservableSource<*> {
        return Observable.zip(it, Observable.interval(1, TimeUnit.SECONDS), IntroDataRetryPredicate)
    }
}
