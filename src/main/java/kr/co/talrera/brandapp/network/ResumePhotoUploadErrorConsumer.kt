/*
 * Records a photo upload API error event, then wraps the Throwable in a NetworkError and passes it
 * to onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class ResumePhotoUploadErrorConsumer(private val callback: Service.GetUploadResumePhotoCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("photo_upload")
        callback.onError(NetworkError(t))
    }
}
