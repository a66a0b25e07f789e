/*
 * Turns a resume photo upload failure back into an error Observable with the same throwable, so
 * onErrorResumeNext in the upload chain passes the original error on unchanged.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.ResumePhotoUploadResponseModel

internal object ResumePhotoErrorForwarder :
        Function<Throwable, ObservableSource<out ResumePhotoUploadResponseModel>> {
    override fun apply(it: Throwable): ObservableSource<out ResumePhotoUploadResponseModel> {
        return Observable.error(it)
    }

}
