/*
 * Sends an "open_calendar" API error event, wraps the Throwable in NetworkError and delivers it to
 * the callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class OpenCalendarErrorConsumer(
        private val callback : Service.GetOpenCalendarCallback
) : Consumer<Throwable> {
    override fun accept(e : Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("open_calendar")
        val error = NetworkError(e)
        callback.onError(error)
    }
}
