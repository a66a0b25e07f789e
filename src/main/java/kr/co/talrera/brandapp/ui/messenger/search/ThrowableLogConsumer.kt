/*
 * Serves as the shared RxJava error callback, printing the failed subscription's stack trace, then
 * calling DevLog.d.
 */
package kr.co.talrera.brandapp.ui.messenger.search

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal object ThrowableLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        DevLog.d(it.printStackTrace().toString())
    }
}
