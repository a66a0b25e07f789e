package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class ProfilePhotoErrorConsumer(private val callback: Service.GetUploadProfilePhotoCallback) :
  Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    // The failure is reported to analytics before the callback gets the wrapped error.
    GAFabricAnalytics.sendAPIErrorEvent("profile_photo_upload")
    callback.onError(NetworkError(e))
  }

}
