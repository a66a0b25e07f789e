/*
 * Decides retries for intro data: a 404 or a tick value of 2 or more is rethrown to stop, and
 * otherwise a retry event is sent and the error is returned to resubscribe.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

object IntroDataRetryPredicate : BiFunction<Throwable, Long, Throwable> {

    override fun apply(t1: Throwable, t2: Long): Throwable {
        if (t1 is HttpException && t1.code() == 404 || t2 >= 2 ) {
            throw t1
        }

        // t2 + 1 makes the label 1-based, so tick 0 logs "retry 1".
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "intro_data", "retry ${t2 + 1}")

        return t1

    }

}
