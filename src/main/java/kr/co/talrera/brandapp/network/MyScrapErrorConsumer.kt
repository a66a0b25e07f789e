package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

class MyScrapErrorConsumer(

        private val callback : Service.MyScrapCallback

    ) : Consumer<Throwable> {

    override fun accept(e : Throwable) {

        // Reports the scrap failure before passing the wrapped error to the callback.
        GAFabricAnalytics.sendAPIErrorEvent("my_scrap")

        val error = NetworkError(e)

        callback.onError(error)

    }

}
