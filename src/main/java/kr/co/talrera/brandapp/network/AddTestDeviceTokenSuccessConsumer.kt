/*
 * Passes each AddTestTokenResponseModel straight to the callback's onSuccess, unchanged and
 * without logging an analytics event, unlike the other success consumers here.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel

class AddTestDeviceTokenSuccessConsumer(private val callback: Service.AddTestDeviceTokenCallback) : Consumer<AddTestTokenResponseModel> {
    override fun accept(t: AddTestTokenResponseModel) {
        callback.onSuccess(t)
    }
}
