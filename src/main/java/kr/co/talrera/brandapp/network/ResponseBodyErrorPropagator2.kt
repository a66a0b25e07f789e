/*
 * Re-emits the given Throwable as an error Observable of ResponseBody, so a resume step
 * type-checks while still failing with the same error.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

object ResponseBodyErrorPropagator2 : Function<Throwable, ObservableSource<out ResponseBody>> {

    override fun apply(t: Throwable): ObservableSource<out ResponseBody> {
        return Observable.error(t)
    }
}
