/*
 * Builds the retry signal in the shape retryWhen takes, by zipping each failure with a tick of a
 * one-second interval and passing both to AppDataTransferRetryPredicate.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object AppDataTransferRetryHandler : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(t: Observable<Throwable>): ObservableSource<*> {
        // Ticks start at 0, so the first two errors get ticks 0 and 1 and are retried; the third
        // gets tick 2 and is thrown, as is any 404.
        return Observable.zip(t, Observable.interval(DELAY.toLong(), TimeUnit.SECONDS),
                AppDataTransferRetryPredicate
        )
    }

    private const val DELAY = 1
}
