/*
 * Sends a log-saving API error event, then gives the callback a NetworkError wrapping the
 * Throwable.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class SendLogErrorConsumer(private val callback: Service.GetSendLogCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("log_save")
        callback.onError(NetworkError(t))
    }
}
