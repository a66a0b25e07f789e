/*
 * Hands back the given Throwable as Observable.error typed for ResponseBody, so the failure
 * reaches the subscriber as it was.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

object ResponseBodyErrorPropagator : Function<Throwable, ObservableSource<out ResponseBody>> {
    override fun apply(t: Throwable): ObservableSource<out ResponseBody> {
        return Observable.error(t)
    }
}
