/*
 * Checks the setPreRoomInfo response: a cd of "99" logs a dev_api set_pre_room_info event, and any
 * other cd is logged as dev_api_error and then thrown.
 */
package kr.co.talrera.brandapp.network.repository

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import retrofit2.Response

internal object PreRoomInfoConsumer :
    Consumer<Response<AudioChatBeakAwayResponseModel>> {
    override fun accept(it: Response<AudioChatBeakAwayResponseModel>) {
        if (it.body()?.cd != "99") {
            App.instance.gaFabricAnalytics.sendLogEvent(
                "dev_api_error",
                "set_pre_room_info",
                "success_cd_${it.body()?.cd}"
            )
            // A missing body yields a null cd and a null msg, so this throws with no message and
            // the Single fails.
            throw AudioAPiException(it.body()?.msg)
        } else {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api", "set_pre_room_info", "success_cd_${it.body()?.cd}")
        }
    }
}
