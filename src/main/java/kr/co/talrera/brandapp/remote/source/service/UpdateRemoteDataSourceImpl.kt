/*
 * Requests update information for the app version, OS type and consumer kind. It logs a start
 * event, retries failures and delivers the result on the Android main thread.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.UpdateRequestModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.remote.api.service.UpdateAPIs

class UpdateRemoteDataSourceImpl @Inject constructor(val apis: UpdateAPIs,
                                                     val gaFabricAnalytics: GAFabricAnalytics) : UpdateRemoteDataSource {

    override fun updateResponse(requestModel: UpdateRequestModel): Observable<UpdateResponseModel> {
        gaFabricAnalytics.sendEvent("dev_api", "update",
            "start")

        return apis.updateResponse(requestModel.appVersion, requestModel.osType, requestModel.consumerKind)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.zipWith(
                        Observable.interval(1, TimeUnit.SECONDS), RetryAttemptFunction(this)) }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(UpdateErrorForwarder)
    }

}
