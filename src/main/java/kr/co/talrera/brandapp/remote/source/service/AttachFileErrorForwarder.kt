/*
 * Re-emits an attach file upload failure as an error Observable with the same throwable, so
 * onErrorResumeNext passes the original error to subscribers.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel

internal object AttachFileErrorForwarder :
        Function<Throwable, ObservableSource<out AttachFileUploadResponseModel>> {
    override fun apply(it: Throwable): ObservableSource<out AttachFileUploadResponseModel> {
        return Observable.error(it)
    }

}
