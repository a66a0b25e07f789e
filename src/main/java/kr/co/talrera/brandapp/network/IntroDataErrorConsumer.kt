package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.util.GAFabricAnalytics

@Suppress("NAME_SHADOWING")
object IntroDataErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Records the failure only; no callback is notified here.
        GAFabricAnalytics.sendAPIErrorEvent("intro-data")
    }
}
