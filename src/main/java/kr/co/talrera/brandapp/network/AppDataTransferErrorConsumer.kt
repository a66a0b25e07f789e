package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

/**
 * Logs under the literal key shown, then reports the failure to the callback as a NetworkError.
 */
class AppDataTransferErrorConsumer(private val callback: Service.GetAppDataTransferCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        GAFabricAnalytics.sendAPIErrorEvent("app-data-transsfer")
        callback.onError(NetworkError(t))
    }
}
