package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel

/**
 * Maps any Throwable back to Observable.error of that same Throwable, typed as an
 * AttachFileUploadResponseModel source, so an error-resume step re-emits the failure unchanged
 * downstream.
 */
object AttachFileUploadErrorPropagator : Function<Throwable, ObservableSource<out AttachFileUploadResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out AttachFileUploadResponseModel> {
        return Observable.error(t)
    }
}
