/*
 * Re-emits any Throwable as Observable.error typed for ResumePhotoUploadResponseModel, so an
 * error-resume step in the upload chain passes the original failure on untouched.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.response.ResumePhotoUploadResponseModel

object ResumePhotoUploadErrorPropagator : Function<Throwable, ObservableSource<out ResumePhotoUploadResponseModel>> {
    override fun apply(t: Throwable): ObservableSource<out ResumePhotoUploadResponseModel> {
        return Observable.error(t)
    }
}
