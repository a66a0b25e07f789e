/*
 * On a failed persist call, reports a persist API error to analytics and then hands the throwable,
 * wrapped in NetworkError, to the callback.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class PersistErrorConsumer(private val callback: Service.GetPersistCallback) : Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(e: Throwable) {
    App.instance.gaFabricAnalytics.sendAPIErrorEvent("persist")
    callback.onError(NetworkError(e))
  }
}
