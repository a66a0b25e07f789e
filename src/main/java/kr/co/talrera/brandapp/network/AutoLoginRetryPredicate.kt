/*
 * Decides for each auto-login failure whether to retry: returning the error resubscribes the
 * source, and throwing it ends the stream.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

object AutoLoginRetryPredicate : BiFunction<Throwable, Long, Throwable> {

    override fun apply(t1: Throwable, t2: Long): Throwable {
        // Ticks 0 and 1 retry; tick 2 (the third failure) or any 404 rethrows.
        if (t1 is HttpException && t1.code() == 404 || t2 >= 2 ) {
            throw t1
        }

        App.instance.gaFabricAnalytics.sendEvent("dev_api", "auto_login", "retry ${t2 + 1}")

        return t1

    }

}
