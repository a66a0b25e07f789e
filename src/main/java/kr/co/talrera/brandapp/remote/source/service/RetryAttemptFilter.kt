/*
 * Pairs each app init error with the retry tick counter. Rethrowing the error ends the retries,
 * while returning it makes retryWhen subscribe again.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

internal class RetryAttemptFilter(
    private val impl: AppInitializeRemoteDataSourceImpl
) : BiFunction<Throwable, Long, Throwable> {

    override fun apply(throwable: Throwable, retryCount: Long): Throwable {

        if (throwable is HttpException) {
            val e = throwable as HttpException
            if (e.code() == 404) {
                throw throwable
            }
        }
        // The interval counts from 0, so ticks 0 and 1 retry and log attempts 1 and 2. Tick 2
        // rethrows, which gives three attempts in all.
        if (retryCount < 2) {
            impl.gaFabricAnalytics.sendEvent("dev_api", "app_init", "retry " + (retryCount + 1))
        } else {
            throw throwable
        }
        return throwable
    }
}
