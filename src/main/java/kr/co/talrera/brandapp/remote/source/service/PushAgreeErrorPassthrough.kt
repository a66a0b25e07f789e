/*
 * Turns any upstream failure back into an Observable error typed as PushAgreeResponseModel, so
 * onErrorResumeNext hands the same Throwable on to the subscriber unchanged.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.PushAgreeResponseModel

internal object PushAgreeErrorPassthrough : Function<Throwable, ObservableSource<out PushAgreeResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out PushAgreeResponseModel> =
        Observable.error<PushAgreeResponseModel>(t)
}
