/*
 * Reports a profile_photo_upload API error to analytics, then gives the callback the throwable
 * wrapped in NetworkError; the analytics call runs before the callback.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class ProfilePhotoErrorConsumer(private val callback: Service.GetUploadProfilePhotoCallback) :
  Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    App.instance.gaFabricAnalytics.sendAPIErrorEvent("profile_photo_upload")
    callback.onError(NetworkError(e))
  }

}
