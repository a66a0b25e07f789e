/*
 * Gives back the same Throwable as Observable.error typed for UpdateResponseModel, so the update
 * request's failure continues downstream unchanged.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel

object UpdateErrorPropagator : Function<Throwable, ObservableSource<out UpdateResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out UpdateResponseModel> {
        return Observable.error(t)
    }
}
