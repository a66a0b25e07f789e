/*
 * RxJava error consumer that passes every Throwable to DevLog.printStackTrace, nothing more.
 */
package kr.co.talrera.brandapp.ui.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DevLog.printStackTrace(t)
    }
}
