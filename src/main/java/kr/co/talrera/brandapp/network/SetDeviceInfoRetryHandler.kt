/*
 * Drives retries for set-device-info: each failure is zipped with a one-second interval tick, and
 * SetDeviceInfoRetryPredicate turns each pair into a resubscription or a final error.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object SetDeviceInfoRetryHandler : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(it: Observable<Throwable>): ObservableSource<*> {
        // Because zip pairs values in order, the tick value also counts the failures.
        return Observable.zip(
            it, Observable.interval(1, TimeUnit.SECONDS),
            SetDeviceInfoRetryPredicate
        )
    }

}
