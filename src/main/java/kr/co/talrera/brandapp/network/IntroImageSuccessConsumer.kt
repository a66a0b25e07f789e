/*
 * Completes a successful intro image download: records a dev_api success event, logs where the
 * file was written, then hands the file to the callback.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import java.io.File

class IntroImageSuccessConsumer(private val callback: Service.IntroImageDownloadCallback) :
  Consumer<File> {
  @Throws(Exception::class)
  override fun accept(file: File) {
    App.instance.gaFabricAnalytics.sendEvent("dev_api", "intro_image", "success")
    DevLog.d("introImageDownload File downloaded to " + file.absolutePath)
    callback.onSuccess(file)
  }

}
