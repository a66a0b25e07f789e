/*
 * Re-emits the given Throwable as an error Observable typed for AppInitResponseModel, so a resume
 * step built with it still fails with the original error.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.response.AppInitResponseModel

object AppInitErrorPropagator : Function<Throwable, ObservableSource<out AppInitResponseModel>> {

    override fun apply(t: Throwable): ObservableSource<out AppInitResponseModel> {
        return Observable.error(t)
    }
}
