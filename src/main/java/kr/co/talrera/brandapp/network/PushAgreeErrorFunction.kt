/*
 * Returns the given throwable as an error observable of PushAgreeResponseModel, so the push-agree
 * stream still fails with the original error when resumed through it.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.response.PushAgreeResponseModel

object PushAgreeErrorFunction : Function<Throwable, ObservableSource<out PushAgreeResponseModel>> {
    @Throws(Exception::class)
    override fun apply(t: Throwable): ObservableSource<out PushAgreeResponseModel> {
        return Observable.error(t)
    }
}
