/*
 * Turns any Throwable back into an error Observable typed for PersistResponseModel, so a resume
 * step built with it keeps the original failure.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.response.PersistResponseModel

object PersistErrorPropagator : Function<Throwable, ObservableSource<out PersistResponseModel>> {

    override fun apply(t: Throwable): ObservableSource<out PersistResponseModel> {
        return Observable.error(t)
    }
}
