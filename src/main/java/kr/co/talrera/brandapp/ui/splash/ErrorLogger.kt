/*
 * Logs the message of any Throwable it receives at info level through DevLog, for use as an RxJava
 * error callback.
 */
package kr.co.talrera.brandapp.ui.splash

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        DevLog.i("requestMultiConstValue error = ${throwable.message}")
    }
}
