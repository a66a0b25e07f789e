/*
 * Sends an "auto_login" API error event, then wraps the Throwable in NetworkError and passes it to
 * the callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class AutoLoginErrorConsumer(

        private val callback : Service.GetAutoLoginCallback

    ) : Consumer<Throwable> {

    override fun accept(e : Throwable) {

        App.instance.gaFabricAnalytics.sendAPIErrorEvent("auto_login")

        val error = NetworkError(e)

        callback.onError(error)

    }

}
