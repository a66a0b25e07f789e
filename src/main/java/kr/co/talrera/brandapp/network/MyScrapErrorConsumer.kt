/*
 * When the "my_scrap" call fails, sends an API error event, wraps the Throwable in NetworkError
 * and calls the callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class MyScrapErrorConsumer(

        private val callback : Service.MyScrapCallback

    ) : Consumer<Throwable> {

    override fun accept(e : Throwable) {

        App.instance.gaFabricAnalytics.sendAPIErrorEvent("my_scrap")

        val error = NetworkError(e)

        callback.onError(error)

    }

}
