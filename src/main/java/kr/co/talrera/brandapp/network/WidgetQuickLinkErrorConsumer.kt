/*
 * Wraps a WidgetQuickLink failure in NetworkError and passes it to the callback's onError, without
 * sending any analytics event.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer

class WidgetQuickLinkErrorConsumer(
        private val callback : Service.WidgetQuickLinkCallback
) : Consumer<Throwable> {
    override fun accept(e : Throwable) {
        val error = NetworkError(e)
        callback.onError(error)
    }
}
