/*
 * Prints the stack trace of any Throwable it receives through DevLog, so it can serve as an RxJava
 * error callback.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal object CareerErrorLogger :  Consumer<Throwable> {
    override fun accept(it: Throwable) {
        DevLog.printStackTrace(it)
    }
}
