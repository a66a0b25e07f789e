package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

/**
 * Combiner for the app data transfer retry zip; i is the interval tick paired with each error.
 */
object AppDataTransferRetryPredicate : BiFunction<Throwable, Long, Throwable> {
    // Gives up on 404 or once the retries are used up; otherwise reports the retry and lets it go on
    override fun apply(t: Throwable, i: Long): Throwable {
        // A 404 is never retried and ends the stream at once, with no retry event logged.
        if (t is HttpException) {
            if (t.code() == 404) {
                throw t
            }
        }
        // Ticks start at 0, so errors 0 and 1 are retried and the third error ends the stream: at
        // most 2 retries.
        if (i >= MAX_RESTART_COUNT) {
            throw t
        }
        // The label is 1-based, so the first retry is logged as "retry 1".
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "app_data_transfer", "retry ${(i + 1)}")
        return t
    }

    private const val MAX_RESTART_COUNT = 2L
}
