/*
 * Passes any throwable straight back as an error observable typed for LinkAccountResponseModel, so
 * an error-resume step using it leaves the link-account failure unchanged.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel

object LinkAccountErrorFunction : Function<Throwable, ObservableSource<out LinkAccountResponseModel>> {
    @Throws(Exception::class)
    override fun apply(t: Throwable): ObservableSource<out LinkAccountResponseModel> {
        return Observable.error(t)
    }
}
