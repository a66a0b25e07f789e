/*
 * Sends an API error event keyed for account linking before it wraps the Throwable in a
 * NetworkError for the callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class LinkAccountErrorConsumer(private val callback: Service.GetLinkAccountCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("link-account")
        callback.onError(NetworkError(t))
    }
}
