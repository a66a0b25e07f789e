/*
 * Converts the Throwable into a NetworkError and reports it through the callback's onError; no
 * analytics event is sent.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer

class WidgetRecommendErrorConsumer(
        private val callback : Service.WidgetRecommendCallback
) : Consumer<Throwable> {
    override fun accept(e : Throwable) {
        val error = NetworkError(e)
        callback.onError(error)
    }
}
