package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

object SetDeviceInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only reports the failure; the error is otherwise swallowed here.
        GAFabricAnalytics.sendAPIErrorEvent("set-device-info")
    }
}
