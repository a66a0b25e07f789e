/*
 * On failure, sends a push_inflow API error event, then hands the throwable wrapped in
 * NetworkError to the callback.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class TpasInflowErrorConsumer(private val callback: Service.GetTpasInflowCallback) :
  Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    App.instance.gaFabricAnalytics.sendAPIErrorEvent("push_inflow")
    callback.onError(NetworkError(e))
  }

}
