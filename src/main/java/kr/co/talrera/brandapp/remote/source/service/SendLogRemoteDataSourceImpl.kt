/*
 * Uploads one log record by passing every field of SendLogRequestModel as a separate API argument.
 * It sends a "log_save" analytics start event when called, runs on io and delivers on the main
 * thread. The body stays raw and is not parsed, and errors pass through unchanged.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.SendLogRequestModel
import kr.co.talrera.brandapp.remote.api.service.SendLogAPIs
import okhttp3.ResponseBody

class SendLogRemoteDataSourceImpl @Inject constructor(
    val apis: SendLogAPIs,
    val gaFabricAnalytics: GAFabricAnalytics
) : SendLogRemoteDataSource {
    override fun sendLogResponse(requestModel: SendLogRequestModel): Observable<ResponseBody> {
        requestModel.run {
            gaFabricAnalytics.sendEvent(
                "dev_api",
                "log_save",
                "start"
            )

            // The arguments go in the order the API method declares, so if the API's parameter
            // list changes, this list must change with it.
            return apis.sendLogResponse(
                logType,
                consumerKind,
                deviceToken,
                deviceId,
                deviceModel,
                deviceVersion,
                osType,
                appVersion,
                provider,
                sendDt,
                accessToken,
                api,
                response,
                actionHistory,
                extra
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(SendLogErrorPassthrough)
        }
    }

}
