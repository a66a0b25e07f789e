package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class TpasReceptErrorConsumer(private val callback: Service.GetTpasReceptCallback) : Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    // Analytics first, then the callback is notified with the wrapped error.
    GAFabricAnalytics.sendAPIErrorEvent("push_reception")
    callback.onError(NetworkError(e))
  }

}
