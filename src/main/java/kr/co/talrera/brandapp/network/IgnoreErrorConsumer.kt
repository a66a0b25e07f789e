/*
 * Accepts any Throwable and does nothing with it, so errors routed here are dropped without trace.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
    }
}
