/*
 * Sends a fixed "service_check" success event, then passes the response to the callback's
 * onSuccess; because the event goes first, it is recorded even if the callback throws.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.ServiceCheckResponseModel

class ServiceCheckSuccessConsumer(

        private val callback : Service.GetServiceCheckCallback

    ) : Consumer<ServiceCheckResponseModel> {

    override fun accept(response : ServiceCheckResponseModel) {

        App.instance.gaFabricAnalytics.sendEvent("dev_api", "service_check", "success")

        callback.onSuccess(response)

    }

}
