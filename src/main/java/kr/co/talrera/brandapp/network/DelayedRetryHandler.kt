/*
 * Supplies a retryWhen control stream in which each failure is zipped with a one-second interval
 * tick, and DelayedRetryPredicate maps each pair to a retry or a final error.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object DelayedRetryHandler : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(it : Observable<Throwable>) : ObservableSource<*> {

        return Observable.zip(

            it, Observable.interval(1, TimeUnit.SECONDS),

            DelayedRetryPredicate

        )

    }

}
