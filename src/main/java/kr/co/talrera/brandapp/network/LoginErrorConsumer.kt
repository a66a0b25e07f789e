/*
 * Logs a login API error event, then wraps the Throwable in a NetworkError and passes it to
 * onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class LoginErrorConsumer(private val callback: Service.GetLoginCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("login")
        callback.onError(NetworkError(t))
    }
}
