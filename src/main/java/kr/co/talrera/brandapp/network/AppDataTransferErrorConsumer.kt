/*
 * Reports an API error event under a fixed key, then wraps the Throwable in a NetworkError for the
 * callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class AppDataTransferErrorConsumer(private val callback: Service.GetAppDataTransferCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("app-data-transsfer")
        callback.onError(NetworkError(t))
    }
}
