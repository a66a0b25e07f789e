/*
 * On a successful profile photo upload, records a dev_api success event under profile_photo_upload
 * and then passes the response model to the callback; the event is always sent before the callback
 * runs.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.ProfilePhotoUploadResponseModel

class ProfilePhotoSuccessConsumer(private val callback: Service.GetUploadProfilePhotoCallback) :
    Consumer<ProfilePhotoUploadResponseModel> {
    @Throws(Exception::class)
    override fun accept(response: ProfilePhotoUploadResponseModel) {
        App.instance.gaFabricAnalytics.sendEvent(
            "dev_api",
            "profile_photo_upload",
            "success"
        )
        callback.onSuccess(response)
    }

}
