/*
 * Rethrows the given throwable as an error observable typed for ResponseBody streams, so resuming
 * from an error with it keeps the original failure.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

@Suppress("NAME_SHADOWING")
object IntroImageErrorFunction : Function<Throwable, ObservableSource<out ResponseBody>> {
    override fun apply(t: Throwable): ObservableSource<out ResponseBody> {
        return Observable.error(t)
    }
}
