/*
 * Reports a push_reception API error to analytics before passing the throwable, wrapped in
 * NetworkError, to the callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class TpasReceptErrorConsumer(private val callback: Service.GetTpasReceptCallback) : Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    App.instance.gaFabricAnalytics.sendAPIErrorEvent("push_reception")
    callback.onError(NetworkError(e))
  }

}
