/*
 * Sends push inflow and push reception logs to TpasLogAPIs as JSON request bodies. Each method
 * records a start analytics event and returns the API Observable. That Observable subscribes on
 * the io scheduler and delivers on the Android main thread. Failures pass through a forwarder
 * object.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.remote.api.service.TpasLogAPIs
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class TpasLogRemoteDataSourceImpl @Inject constructor(val apis:TpasLogAPIs,
                                                      val gaFabricAnalytics: GAFabricAnalytics) : TpasLogRemoteDataSource {

    override fun tpasInflowResponse(jsonBody: String): Observable<ResponseBody> {
        // The caller's string is sent as-is with a JSON content type; nothing here parses or
        // checks it.
        val jsonRequest: RequestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // The event fires when this method is called, even if the returned Observable is never
        // subscribed.
        gaFabricAnalytics.sendEvent("dev_api", "push_inflow", "start")

        return apis.tpasInflowResponse(jsonRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(TpasInflowErrorForwarder)
    }

    override fun tpasReceptResponse(jsonBody: String): Observable<ResponseBody> {
        val jsonRequest: RequestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        gaFabricAnalytics.sendEvent("dev_api", "push_reception", "start")

        return apis.tpasReceptResponse(jsonRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(TpasReceptErrorForwarder)
    }

}
