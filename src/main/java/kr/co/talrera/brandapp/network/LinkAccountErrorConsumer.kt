package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Records the link-account API failure, then wraps the Throwable for the callback.
 */
class LinkAccountErrorConsumer(private val callback: Service.GetLinkAccountCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("link-account")
        callback.onError(NetworkError(t))
    }
}
