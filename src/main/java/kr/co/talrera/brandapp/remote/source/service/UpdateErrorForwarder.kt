/*
 * Re-emits an update check failure as an error Observable with the same throwable. This includes
 * the error that ends the retry chain.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel

internal object UpdateErrorForwarder :
        Function<Throwable, ObservableSource<out UpdateResponseModel>> {
    override fun apply(it: Throwable): ObservableSource<out UpdateResponseModel> {
        return Observable.error(it)
    }

}
