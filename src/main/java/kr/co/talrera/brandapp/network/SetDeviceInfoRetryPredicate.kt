/*
 * Allows set-device-info retries on ticks 0 and 1, logging "retry 1" and "retry 2"; a 404 or tick
 * 2 is rethrown to stop.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.HttpException

object SetDeviceInfoRetryPredicate : BiFunction<Throwable, Long, Throwable> {

    override fun apply(t1: Throwable, t2: Long): Throwable {
        if (t1 is HttpException && t1.code() == 404 || t2 >= 2 ) {
            throw t1
        }

        App.instance.gaFabricAnalytics.sendEvent("dev_api", "set_device_info", "retry ${t2 + 1}")

        return t1

    }

}
