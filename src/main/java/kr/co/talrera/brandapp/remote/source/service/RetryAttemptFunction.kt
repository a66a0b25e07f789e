/*
 * Decides, for each failed update request, whether retryWhen resubscribes: returning the error
 * triggers a retry, and throwing it ends the stream.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

internal class RetryAttemptFunction(
    private val owner: UpdateRemoteDataSourceImpl
) : BiFunction<Throwable, Long, Throwable> {

    override fun apply(throwable: Throwable, attempt: Long): Throwable {
        // A 404 is never retried.
        if (throwable is HttpException && (throwable as HttpException).code() == 404) {
            throw throwable
        }
        // For attempt 0 or 1, this logs retry 1 or retry 2 and then retries.
        if (attempt < 2) {
            owner.gaFabricAnalytics.sendEvent(
                "dev_api",
                "update",
                "retry " + (attempt + 1)
            )
        } else {
            throw throwable
        }
        return throwable
    }
}
