package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics
import okhttp3.ResponseBody

class TpasReceptSuccessConsumer(private val callback: Service.GetTpasReceptCallback) : Consumer<ResponseBody> {
  @Throws(Exception::class)
  override fun accept(response: ResponseBody) {
    // The success event precedes the callback, matching the other push consumers.
    GAFabricAnalytics.sendEvent("dev_api", "push_reception", "success")
    callback.onSuccess(response)
  }

}
