/*
 * Sends an API error event under the push settings key, then wraps the Throwable in a NetworkError
 * for onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class PushAgreeErrorConsumer(private val callback: Service.GetPushAgreeCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("settings_push")
        callback.onError(NetworkError(t))
    }
}
