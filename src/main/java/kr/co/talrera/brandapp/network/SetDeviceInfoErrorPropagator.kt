/*
 * Wraps any Throwable in an error Observable typed for SetDeviceInfoResponseModel, so a resume
 * step using it fails with the unchanged original error.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.response.SetDeviceInfoResponseModel

object SetDeviceInfoErrorPropagator : Function<Throwable, ObservableSource<out SetDeviceInfoResponseModel>> {

    override fun apply(t: Throwable): ObservableSource<out SetDeviceInfoResponseModel> {
        return Observable.error(t)
    }
}
