/*
 * Runs the service check call with no parameters. It sends a start analytics event, requests on io
 * and delivers on the main thread. Errors pass through unchanged.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.ServiceCheckResponseModel
import kr.co.talrera.brandapp.remote.api.service.ServiceCheckAPIs

class ServiceCheckRemoteDataSourceImpl @Inject constructor(
    val apis: ServiceCheckAPIs,
    val gaFabricAnalytics: GAFabricAnalytics
) : ServiceCheckRemoteDataSource {
    /**
     * The analytics event fires when this method is called, not when the result is subscribed.
     */
    override fun serviceCheckResponse(): Observable<ServiceCheckResponseModel> {
        gaFabricAnalytics.sendEvent(
            "dev_api",
            "service_check",
            "start"
        )
        return apis.serviceCheckResponse().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ServiceCheckErrorPassthrough)
    }
}
