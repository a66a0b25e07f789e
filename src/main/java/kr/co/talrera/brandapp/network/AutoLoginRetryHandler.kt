/*
 * Builds the retryWhen control stream for auto-login, in which AutoLoginRetryPredicate decides for
 * each failure whether to resubscribe or fail.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object AutoLoginRetryHandler : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(it: Observable<Throwable>): ObservableSource<*> {
        // zip pairs the nth failure with interval value n-1, which fires n seconds after
        // subscription, so each retry waits for its tick.
        return Observable.zip(
            it, Observable.interval(1, TimeUnit.SECONDS),
            AutoLoginRetryPredicate
        )
    }

}
