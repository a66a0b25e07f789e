/*
 * Returns the incoming throwable unchanged as an error observable, so an onErrorResumeNext step
 * built on it leaves the intro-data failure exactly as it was.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.IntroDataResponseModel

@Suppress("NAME_SHADOWING")
object IntroDataErrorFunction : Function<Throwable, ObservableSource<out IntroDataResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out IntroDataResponseModel> {
        return Observable.error(t)
    }
}
