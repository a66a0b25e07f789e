/*
 * On success, records a dev_api push_inflow success event and then passes the ResponseBody,
 * unread, to the callback.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

class TpasInflowSuccessConsumer(private val callback: Service.GetTpasInflowCallback) :
  Consumer<ResponseBody> {
  @Throws(Exception::class)
  override fun accept(response: ResponseBody) {
    App.instance.gaFabricAnalytics.sendEvent("dev_api", "push_inflow", "success")
    callback.onSuccess(response)
  }

}
