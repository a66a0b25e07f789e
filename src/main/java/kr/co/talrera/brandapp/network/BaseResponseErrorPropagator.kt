package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

/**
 * Returns Observable.error carrying the same Throwable, typed for BaseResponseModel, so the
 * failure keeps flowing downstream rather than being replaced by a value.
 */
object BaseResponseErrorPropagator : Function<Throwable, ObservableSource<out BaseResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out BaseResponseModel> {
        return Observable.error(t)
    }
}
