/*
 * Singleton RxJava error consumer that prints any received Throwable's stack trace through DevLog.
 */
package kr.co.talrera.brandapp.feature.fostiny.util

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 전달된 에러를 [DevLog]로 출력하는 Consumer.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DevLog.printStackTrace(t)
    }
}
