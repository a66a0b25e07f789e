/*
 * Sends a dev_api push_reception success event, then hands the ResponseBody to the callback
 * without reading it, leaving consumption to the callback.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

class TpasReceptSuccessConsumer(private val callback: Service.GetTpasReceptCallback) : Consumer<ResponseBody> {
  @Throws(Exception::class)
  override fun accept(response: ResponseBody) {
    App.instance.gaFabricAnalytics.sendEvent("dev_api", "push_reception", "success")
    callback.onSuccess(response)
  }

}
