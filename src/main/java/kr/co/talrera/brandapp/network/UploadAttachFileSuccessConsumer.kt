/*
 * Logs a fixed success event for attachment upload, then forwards the
 * AttachFileUploadResponseModel to onSuccess; unlike the link account consumer, no response field
 * goes into the event label.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel

class UploadAttachFileSuccessConsumer(private val callback: Service.GetUploadAttachFileCallback) : Consumer<AttachFileUploadResponseModel> {
    override fun accept(response: AttachFileUploadResponseModel) {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "upload_attach_file", "success")
        callback.onSuccess(response)
    }
}
