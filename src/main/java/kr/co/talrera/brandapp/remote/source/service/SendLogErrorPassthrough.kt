/*
 * Turns any failure in the log upload back into an Observable error of ResponseBody, so the
 * subscriber gets the same Throwable.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

internal object SendLogErrorPassthrough : Function<Throwable, ObservableSource<out ResponseBody>> {
    override fun apply(t: Throwable): ObservableSource<out ResponseBody> =
        Observable.error<ResponseBody>(t)
}
