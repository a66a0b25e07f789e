package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class TpasInflowErrorConsumer(private val callback: Service.GetTpasInflowCallback) :
  Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    // Error analytics are sent first, then the callback receives the wrapped error.
    GAFabricAnalytics.sendAPIErrorEvent("push_inflow")
    callback.onError(NetworkError(e))
  }

}
