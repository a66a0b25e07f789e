package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Logs the logout API error, then passes a NetworkError to the callback.
 */
class LogoutErrorConsumer(private val callback: Service.GetLogoutCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("logout")
        callback.onError(NetworkError(t))
    }
}
