/*
 * Rx error consumer that only prints the stack trace of a career-list fetch error through DevLog;
 * attached with doOnError, it leaves the error to propagate.
 */
package kr.co.talrera.brandapp.ui.messenger.search

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

object CareerListErrorConsumer : Consumer<Throwable>{
    override fun accept(t: Throwable) {
        DevLog.printStackTrace(t)
    }
}
