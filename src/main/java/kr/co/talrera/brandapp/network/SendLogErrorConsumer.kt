package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Sends the log_save API error event, then wraps the Throwable in NetworkError.
 */
class SendLogErrorConsumer(private val callback: Service.GetSendLogCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("log_save")
        callback.onError(NetworkError(t))
    }
}
