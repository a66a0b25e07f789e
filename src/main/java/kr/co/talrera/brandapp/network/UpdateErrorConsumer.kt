/*
 * Reports an update API error event, then wraps the Throwable in a NetworkError for the callback's
 * onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class UpdateErrorConsumer(private val callback: Service.GetUpdateCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("update")
        callback.onError(NetworkError(t))
    }
}
