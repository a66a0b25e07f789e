/*
 * Logs each Boolean it receives from an RxJava source, prefixed with onClosing, and does nothing
 * else.
 */
package kr.co.talrera.brandapp.feature.mentoring

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/** Logs the closing result. */
internal object CloseLogConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) = DevLog.i("onClosing $t")
}
