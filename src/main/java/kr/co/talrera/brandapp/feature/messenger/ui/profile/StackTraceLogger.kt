/*
 * Hands any Rx stream error to DevLog to print its stack trace, serving as the back button's error
 * handler.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal object StackTraceLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        DevLog.printStackTrace(it)
    }
}
