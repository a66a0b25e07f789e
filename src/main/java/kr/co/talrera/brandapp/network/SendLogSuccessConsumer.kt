/*
 * Logs a fixed success event, then passes the raw ResponseBody to onSuccess; this consumer neither
 * reads nor closes the body.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

class SendLogSuccessConsumer(private val callback: Service.GetSendLogCallback) : Consumer<ResponseBody> {
    override fun accept(response: ResponseBody) {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "log_save", "success")
        callback.onSuccess(response)
    }
}
