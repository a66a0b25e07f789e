package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class OpenCalendarErrorConsumer(
        private val callback : Service.GetOpenCalendarCallback
) : Consumer<Throwable> {
    override fun accept(e : Throwable) {
        // Logs the calendar error before wrapping it for the callback.
        GAFabricAnalytics.sendAPIErrorEvent("open_calendar")
        val error = NetworkError(e)
        callback.onError(error)
    }
}
