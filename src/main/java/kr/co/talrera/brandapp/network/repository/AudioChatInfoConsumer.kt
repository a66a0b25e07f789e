/*
 * Checks the audio chat room info response inside getAudioChatInfo's doOnSuccess, logging the cd
 * under get_audio_chatInfo and failing the Single unless cd equals "99".
 */
package kr.co.talrera.brandapp.network.repository

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import retrofit2.Response

internal object AudioChatInfoConsumer :
    Consumer<Response<AudioChatRoomInfoResponseModel>> {
    override fun accept(it: Response<AudioChatRoomInfoResponseModel>) {
        if (it.body()?.cd != "99") {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api_error", "get_audio_chatInfo", "success_cd_${it.body()?.cd}")
            // Thrown from doOnSuccess, this becomes the Single's onError; its message is the
            // body's msg, or null when there is no body.
            throw AudioAPiException(it.body()?.msg)
        } else {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api", "get_audio_chatInfo", "success_cd_${it.body()?.cd}")
        }
    }
}
