package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Logs the attachment upload API error, then reports the failure to the callback.
 */
class UploadAttachFileErrorConsumer(private val callback: Service.GetUploadAttachFileCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("upload_attach_file")
        callback.onError(NetworkError(t))
    }
}
