/*
 * Checks the setMemoInfo response after the request returns, passing it on only when its cd is
 * "99" and otherwise logging dev_api_error and throwing.
 */
package kr.co.talrera.brandapp.network.repository

import kr.co.talrera.brandapp.App
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import retrofit2.Response

internal object MemoInfoConsumer :
    Consumer<Response<AudioChatBeakAwayResponseModel>> {
    override fun accept(it: Response<AudioChatBeakAwayResponseModel>) {
        if (it.body()?.cd != "99") {
            App.instance.gaFabricAnalytics.sendLogEvent(
                "dev_api_error",
                "set_memo_info",
                "success_cd_${it.body()?.cd}"
            )
            // The exception carries the body's msg and turns the Single into an error, so
            // subscribers never get this response as a success.
            throw AudioAPiException(it.body()?.msg)
        } else {
            App.instance.gaFabricAnalytics.sendLogEvent("dev_api", "set_memo_info", "success_cd_${it.body()?.cd}")
        }
    }
}
