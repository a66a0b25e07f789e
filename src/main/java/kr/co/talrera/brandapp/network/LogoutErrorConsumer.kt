/*
 * Reports a logout API error event, then passes the Throwable wrapped in a NetworkError to the
 * callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class LogoutErrorConsumer(private val callback: Service.GetLogoutCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("logout")
        callback.onError(NetworkError(t))
    }
}
