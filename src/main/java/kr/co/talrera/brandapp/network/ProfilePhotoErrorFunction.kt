/*
 * Rethrows the incoming throwable unchanged as an error observable of
 * ProfilePhotoUploadResponseModel, matching the signature an onErrorResumeNext step needs while
 * keeping the original failure.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.models.response.ProfilePhotoUploadResponseModel

object ProfilePhotoErrorFunction : Function<Throwable, ObservableSource<out ProfilePhotoUploadResponseModel>> {
    @Throws(Exception::class)
    override fun apply(t: Throwable): ObservableSource<out ProfilePhotoUploadResponseModel> {
        return Observable.error(t)
    }
}
