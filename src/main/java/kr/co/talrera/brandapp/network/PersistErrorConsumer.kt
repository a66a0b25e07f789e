package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class PersistErrorConsumer(private val callback: Service.GetPersistCallback) : Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    // The analytics event is sent before the callback, so it is recorded even if the callback
    // throws.
    GAFabricAnalytics.sendAPIErrorEvent("persist")
    callback.onError(NetworkError(e))
  }
}
