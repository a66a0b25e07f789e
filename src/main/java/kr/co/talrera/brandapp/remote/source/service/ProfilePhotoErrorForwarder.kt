/*
 * The profile photo upload stream uses this function in onErrorResumeNext. It returns the caught
 * throwable as a fresh error Observable, so subscribers see the original failure unchanged.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.remote.response.ProfilePhotoUploadResponseModel

internal object ProfilePhotoErrorForwarder :
        Function<Throwable, ObservableSource<out ProfilePhotoUploadResponseModel>> {
    override fun apply(it: Throwable): ObservableSource<out ProfilePhotoUploadResponseModel> {
        return Observable.error(it)
    }

}
