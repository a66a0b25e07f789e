/*
 * Wraps each Throwable in a NetworkError and passes it to the callback's onError, without sending
 * any analytics event first.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer

class AddTestDeviceTokenErrorConsumer(private val callback: Service.AddTestDeviceTokenCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback.onError(
                NetworkError(
                        t
                )
        )
    }
}
