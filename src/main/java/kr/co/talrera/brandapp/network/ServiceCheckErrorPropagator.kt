/*
 * Maps any error to an error Observable carrying the same Throwable, typed for
 * ServiceCheckResponseModel, so resuming with it still ends the stream with that error.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.response.ServiceCheckResponseModel

object ServiceCheckErrorPropagator : Function<Throwable, ObservableSource<out ServiceCheckResponseModel>> {

    override fun apply(t: Throwable): ObservableSource<out ServiceCheckResponseModel> {
        return Observable.error(t)
    }
}
