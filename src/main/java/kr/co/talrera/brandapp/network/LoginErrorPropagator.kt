/*
 * Turns any Throwable into Observable.error of that same Throwable, typed as a LoginResponseModel
 * source, so the error still reaches the subscriber unchanged.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel

object LoginErrorPropagator : Function<Throwable, ObservableSource<out LoginResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out LoginResponseModel> {
        return Observable.error(t)
    }
}
