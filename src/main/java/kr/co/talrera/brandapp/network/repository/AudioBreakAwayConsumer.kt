/*
 * Checks a set_audio_break_away response as the repository's doOnSuccess step: a cd of "99" logs a
 * dev_api event, and any other cd logs dev_api_error and fails the Single.
 */
package kr.co.talrera.brandapp.network.repository

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import retrofit2.Response

internal object AudioBreakAwayConsumer :
    Consumer<Response<AudioChatBeakAwayResponseModel>> {
    override fun accept(it: Response<AudioChatBeakAwayResponseModel>) {
        // A null body gives a null cd, so it takes the error path and is logged as
        // "success_cd_null".
        if (it.body()?.cd != "99") {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api_error", "set_audio_break_away", "success_cd_${it.body()?.cd}")
            throw AudioAPiException(it.body()?.msg)
        } else {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away", "success_cd_${it.body()?.cd}")
        }
    }
}
