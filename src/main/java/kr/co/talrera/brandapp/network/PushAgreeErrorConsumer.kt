package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Records the push-settings API failure, then wraps the Throwable for the callback.
 */
class PushAgreeErrorConsumer(private val callback: Service.GetPushAgreeCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("settings_push")
        callback.onError(NetworkError(t))
    }
}
