/*
 * Logs each app-init response at info level through DevLog, using the response's string form, and
 * passes nothing further on.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.response.AppInitResponseModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

object AppInitLogConsumer : Consumer<AppInitResponseModel> {
    override fun accept(response: AppInitResponseModel) {
        DevLog.i("devuser : $response")
    }
}
