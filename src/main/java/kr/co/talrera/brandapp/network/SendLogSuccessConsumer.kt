package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics
import okhttp3.ResponseBody

/**
 * The body is passed on without being read or closed here.
 */
class SendLogSuccessConsumer(private val callback: Service.GetSendLogCallback) : Consumer<ResponseBody> {
    override fun accept(response: ResponseBody) {
        GAFabricAnalytics.sendEvent("dev_api", "log_save", "success")
        callback.onSuccess(response)
    }
}
