/*
 * Checks the setTimeUpdate response, logging the cd under set_time_update and throwing
 * AudioAPiException unless the cd equals "99".
 */
package kr.co.talrera.brandapp.network.repository

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import retrofit2.Response

internal object TimeUpdateConsumer :
    Consumer<Response<AudioChatBeakAwayResponseModel>> {
    override fun accept(it: Response<AudioChatBeakAwayResponseModel>) {
        if (it.body()?.cd != "99") {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api_error", "set_time_update", "success_cd_${it.body()?.cd}")
            // Thrown inside doOnSuccess, this reaches the subscriber as onError rather than as a
            // success.
            throw AudioAPiException(it.body()?.msg)
        } else {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api", "set_time_update", "success_cd_${it.body()?.cd}")
        }
    }
}
