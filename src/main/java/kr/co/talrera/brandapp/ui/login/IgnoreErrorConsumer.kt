/*
 * Swallows every Throwable it receives, leaving the error unreported.
 */
package kr.co.talrera.brandapp.ui.login

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
