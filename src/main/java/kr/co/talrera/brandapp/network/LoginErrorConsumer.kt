package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Runs only after any retries have ended, so it is logged once per failed login flow.
 */
class LoginErrorConsumer(private val callback: Service.GetLoginCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("login")
        callback.onError(NetworkError(t))
    }
}
