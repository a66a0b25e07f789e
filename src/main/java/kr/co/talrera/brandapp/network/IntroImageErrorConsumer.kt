/*
 * Handles a failed intro image download: logs the error message, reports an intro_image API error
 * to analytics, then passes the throwable to the callback wrapped in NetworkError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class IntroImageErrorConsumer(private val callback: Service.IntroImageDownloadCallback) :
  Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    DevLog.d("introImageDownload Error " + e.message)
    App.instance.gaFabricAnalytics.sendAPIErrorEvent("intro_image")
    callback.onError(NetworkError(e))
  }

}
