/*
 * Only reports an intro-data API error to analytics; the throwable itself is neither logged nor
 * rethrown.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer

@Suppress("NAME_SHADOWING")
object IntroDataErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        App.instance.gaFabricAnalytics.sendAPIErrorEvent("intro-data")
    }
}
