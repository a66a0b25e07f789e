/*
 * Decides whether a failed app data transfer is retried. An HTTP 404 or a retry number of 2 or
 * more is thrown, which ends the stream. Any lower number sends a "retry n+1" analytics event, so
 * number 0 reports "retry 1".
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

class RetryErrorHandler constructor(private val impl: PushRemoteDataSourceImpl) : BiFunction<Throwable, Long, Throwable> {

    override fun apply(e: Throwable, retryCount: Long): Throwable {
        if ((e as? HttpException)?.code() == 404)
            throw e
        else if (retryCount >= 2)
            throw e
        else {
            impl.gaFabricAnalytics.sendEvent(
                "dev_api",
                "app_data_transfer",
                "retry ${retryCount + 1}"
            )
            return e
        }
    }

}
