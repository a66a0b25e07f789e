/*
 * Turns any failure of the service check back into an Observable error typed as
 * ServiceCheckResponseModel, so onErrorResumeNext hands the same Throwable on to the subscriber.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.ServiceCheckResponseModel

internal object ServiceCheckErrorPassthrough : Function<Throwable, ObservableSource<out ServiceCheckResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out ServiceCheckResponseModel> =
        Observable.error<ServiceCheckResponseModel>(t)
}
