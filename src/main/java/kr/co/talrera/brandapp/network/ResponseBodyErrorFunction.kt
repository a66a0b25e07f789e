/*
 * Error passthrough for ResponseBody streams: wraps the throwable in Observable.error, so resuming
 * with it keeps the failure intact.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

@Suppress("NAME_SHADOWING")
object ResponseBodyErrorFunction : Function<Throwable, ObservableSource<out ResponseBody>> {
    override fun apply(t: Throwable): ObservableSource<out ResponseBody> {
        return Observable.error(t)
    }
}
