/*
 * Sends an attachment upload API error event, then wraps the Throwable in a NetworkError and
 * passes it to onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class UploadAttachFileErrorConsumer(private val callback: Service.GetUploadAttachFileCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("upload_attach_file")
        callback.onError(NetworkError(t))
    }
}
