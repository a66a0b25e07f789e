/*
 * Sends a "my_favor_company" API error event, then wraps the Throwable in NetworkError and passes
 * it to the callback's onError.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

class MyFavorCompanyErrorConsumer(

        private val callback : Service.MyFavorCompanyCallback

    ) : Consumer<Throwable> {

    override fun accept(e : Throwable) {

        App.instance.gaFabricAnalytics.sendAPIErrorEvent("my_favor_company")

        val error = NetworkError(e)

        callback.onError(error)

    }

}
