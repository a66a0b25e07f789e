/*
 * Gets each error paired by LimitedRetryFunction with its zero-based attempt count; returning the
 * error lets retryWhen resubscribe, while throwing ends the stream with that error.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException
import java.net.HttpURLConnection

object RetryAttemptHandler : BiFunction<Throwable, Long, Throwable> {
  @Throws(Exception::class)
  override fun apply(e: Throwable, retryCount: Long): Throwable {
    // A 404 is not retried; other errors are retried until the third attempt fails
    return when {
      e is retrofit2.HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND -> throw e
      // For example, errors at count 0 and 1 are retried and logged as "retry 1" and "retry 2";
      // the error at count 2 ends the stream.
      retryCount >= 2 -> throw e
      else -> {
        App.instance.gaFabricAnalytics.sendEvent(
          "dev_api",
          "update",
          "retry ${retryCount + 1}"
        )
        e
      }
    }

  }
}
