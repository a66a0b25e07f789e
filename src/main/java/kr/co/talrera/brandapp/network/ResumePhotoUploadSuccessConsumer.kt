/*
 * Logs a fixed success event for photo upload, with no response field in the label, then hands the
 * response to the callback's onSuccess.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.ResumePhotoUploadResponseModel

class ResumePhotoUploadSuccessConsumer(private val callback: Service.GetUploadResumePhotoCallback) : Consumer<ResumePhotoUploadResponseModel> {
    override fun accept(response: ResumePhotoUploadResponseModel) {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "photo_upload", "success")
        callback.onSuccess(response)
    }
}
