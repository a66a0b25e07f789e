/*
 * Error-resume function for the app init pipeline that re-emits the received Throwable as an error
 * Observable. Using it with onErrorResumeNext leaves the failure unchanged, so doOnError
 * downstream still sees it.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.AppInitResponseModel

internal object ObservableErrorFunction :
    Function<Throwable, ObservableSource<out AppInitResponseModel>> {
    override fun apply(throwable: Throwable): ObservableSource<out AppInitResponseModel> {
        return Observable.error<AppInitResponseModel>(throwable)
    }
}
