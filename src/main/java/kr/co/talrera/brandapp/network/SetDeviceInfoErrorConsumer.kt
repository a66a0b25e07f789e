/*
 * Only reports a set-device-info API error to analytics; the throwable is neither logged nor
 * passed on.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

object SetDeviceInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("set-device-info")
    }
}
