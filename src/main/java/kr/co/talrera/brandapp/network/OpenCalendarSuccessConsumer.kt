/*
 * Logs a fixed "success" event for "open_calendar" and hands the raw ResponseBody to the callback;
 * this consumer neither reads nor closes the body.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

class OpenCalendarSuccessConsumer(
        private val callback : Service.GetOpenCalendarCallback
) : Consumer<ResponseBody> {
    override fun accept(response : ResponseBody) {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "open_calendar", "success")
        callback.onSuccess(response)
    }
}
