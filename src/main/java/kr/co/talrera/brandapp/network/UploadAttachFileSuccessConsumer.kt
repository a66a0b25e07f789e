package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.AttachFileUploadResponseModel
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * A successful attachment upload is logged with a fixed label before the callback is invoked.
 */
class UploadAttachFileSuccessConsumer(private val callback: Service.GetUploadAttachFileCallback) : Consumer<AttachFileUploadResponseModel> {
    override fun accept(response: AttachFileUploadResponseModel) {
        GAFabricAnalytics.sendEvent("dev_api", "upload_attach_file", "success")
        callback.onSuccess(response)
    }
}
