/*
 * Sends a "service_check" API error event, then wraps the Throwable in NetworkError and passes it
 * to the callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class ServiceCheckErrorConsumer(

        private val callback : Service.GetServiceCheckCallback

    ) : Consumer<Throwable> {

    override fun accept(e : Throwable) {

        App.instance.gaFabricAnalytics.sendAPIErrorEvent("service_check")

        val error = NetworkError(e)

        callback.onError(error)

    }

}
