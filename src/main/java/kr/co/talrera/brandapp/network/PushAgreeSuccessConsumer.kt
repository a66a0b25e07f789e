/*
 * Logs a success event labelled with result?.code; a null result gives the label success_cd_null,
 * and the response then goes to onSuccess unchanged.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.PushAgreeResponseModel

class PushAgreeSuccessConsumer(private val callback: Service.GetPushAgreeCallback) : Consumer<PushAgreeResponseModel> {
    override fun accept(response: PushAgreeResponseModel) {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "settings_push", "success_cd_${response.result?.code}")
        callback.onSuccess(response)
    }
}
