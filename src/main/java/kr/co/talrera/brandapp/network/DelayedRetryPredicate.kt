/*
 * Retries on tick values 0 and 1, so there are at most two retries; a 404 or tick 2 is rethrown,
 * and no analytics event is sent.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

object DelayedRetryPredicate : BiFunction<Throwable, Long, Throwable> {

    override fun apply(t1: Throwable, t2: Long): Throwable {
        if (t1 is HttpException && t1.code() == 404 || t2 >= 2 ) {
            throw t1
        }

        return t1

    }

}
