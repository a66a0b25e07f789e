/*
 * Checks the setMemberInfo response: a cd of "99" logs a dev_api event, and any other cd,
 * including null from a missing body, is logged as an error and thrown.
 */
package kr.co.talrera.brandapp.network.repository

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import retrofit2.Response

internal object MemberInfoConsumer :
    Consumer<Response<AudioChatBeakAwayResponseModel>> {
    override fun accept(it: Response<AudioChatBeakAwayResponseModel>) {
        if (it.body()?.cd != "99") {
            // The label still embeds the cd on this error path, so cd "10" is logged as
            // "success_cd_10".
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api_error", "set_memeber_info", "success_cd_${it.body()?.cd}")
            throw AudioAPiException(it.body()?.msg)
        } else {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info", "success_cd_${it.body()?.cd}")
        }
    }
}
