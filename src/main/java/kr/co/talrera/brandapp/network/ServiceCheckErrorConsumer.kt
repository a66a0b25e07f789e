package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class ServiceCheckErrorConsumer(

        private val callback : Service.GetServiceCheckCallback

    ) : Consumer<Throwable> {

    override fun accept(e : Throwable) {

        // Reports the failure under "service_check" before the callback receives a wrapped
        // NetworkError.
        GAFabricAnalytics.sendAPIErrorEvent("service_check")

        val error = NetworkError(e)

        callback.onError(error)

    }

}
