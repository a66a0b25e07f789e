/*
 * Re-emits any Throwable as an error Observable typed for AutoLoginResponseModel, so a resume step
 * using it keeps the original failure instead of supplying data.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel

object AutoLoginErrorPropagator : Function<Throwable, ObservableSource<out AutoLoginResponseModel>> {

    override fun apply(t: Throwable): ObservableSource<out AutoLoginResponseModel> {
        return Observable.error(t)
    }
}
