package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

/**
 * Same retry rule as for app data transfer, but logged under "login".
 */
object LoginRetryPredicate: BiFunction<Throwable, Long, Throwable> {
    // Gives up on 404 or once the retries are used up; otherwise reports the retry and lets it go on
    override fun apply(t: Throwable, i: Long): Throwable {
        // A 404 stops the login retries at once.
        if (t is HttpException) {
            if (t.code() == 404) {
                throw t
            }
        }
        // With the limit at 2, a third consecutive failure is passed downstream.
        if (i >= MAX_RESTART_COUNT) {
            throw t
        }
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "login", "retry ${(i + 1)}")
        return t
    }

    private const val MAX_RESTART_COUNT = 2L
}
