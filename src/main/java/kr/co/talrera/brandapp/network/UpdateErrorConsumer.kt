package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Sends the update API error event before wrapping the Throwable for the callback.
 */
class UpdateErrorConsumer(private val callback: Service.GetUpdateCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("update")
        callback.onError(NetworkError(t))
    }
}
