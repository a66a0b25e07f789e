package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Each login error waits for the next one-second tick, and LoginRetryPredicate decides from the
 * tick index whether to retry or throw.
 */
object LoginRetryHandler : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(t: Observable<Throwable>): ObservableSource<*> {
        return Observable.zip(t, Observable.interval(DELAY.toLong(), TimeUnit.SECONDS),
                LoginRetryPredicate
        )
    }

    /**
     * Interval period in seconds; zip buffers ticks that arrive while no error is pending, so an
     * error that comes late is retried at once.
     */
    private const val DELAY = 1
}
