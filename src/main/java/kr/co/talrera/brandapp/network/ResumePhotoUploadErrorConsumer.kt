package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Logs the photo upload API error, then hands the callback a NetworkError wrapping the cause.
 */
class ResumePhotoUploadErrorConsumer(private val callback: Service.GetUploadResumePhotoCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("photo_upload")
        callback.onError(NetworkError(t))
    }
}
