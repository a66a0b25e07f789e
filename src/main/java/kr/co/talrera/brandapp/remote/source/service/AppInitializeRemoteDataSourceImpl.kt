/*
 * Runs the app initialization request with analytics around it. A start event is logged, the API
 * call runs on the IO scheduler, and each failure is paired with a one-second tick in
 * RetryAttemptFilter, which decides whether to try again. Results are delivered on the Android
 * main thread. A success logs an event carrying the response's cd value, and a final failure logs
 * an API error event. gaFabricAnalytics is a public property, so RetryAttemptFilter can log its
 * retry attempts through this same instance.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.SetDeviceInfoRequestModel
import kr.co.talrera.brandapp.models.remote.response.AppInitResponseModel
import kr.co.talrera.brandapp.remote.api.service.AppInitializeAPIs

class AppInitializeRemoteDataSourceImpl @Inject constructor(
    val apis: AppInitializeAPIs,
    val gaFabricAnalytics: GAFabricAnalytics
) : AppInitializeRemoteDataSource {

    override fun setAppInitObservable(requestModel: SetDeviceInfoRequestModel): Observable<AppInitResponseModel> {

        // This is logged when the Observable is built, not when it is subscribed, so a pipeline
        // that is never subscribed still records a start.
        gaFabricAnalytics.sendEvent("dev_api", "app_init", "start")

        // The arguments are positional, so this order must match the parameter order of
        // appInitResponse.
        return apis.appInitResponse(
            requestModel.device_id,
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.osType,
            requestModel.device_version,
            requestModel.app_version,
            requestModel.device_model,
            requestModel.feature_notification
        )
            .subscribeOn(Schedulers.io())
            // retry once per second, at most twice, unless the server answered 404
            .retryWhen { errorObservable ->
                Observable.zip(
                    errorObservable,
                    Observable.interval(1, TimeUnit.SECONDS),
                    RetryAttemptFilter(this)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ObservableErrorFunction)
            .doOnNext { appInitResponseModel: AppInitResponseModel ->
                gaFabricAnalytics.sendEvent(
                    "dev_api",
                    "app_init",
                    "success_cd_" + appInitResponseModel.cd
                )
            }
            .doOnError {
                // This is reached only once retrying has stopped, either on a 404 or after the
                // last retry. ObservableErrorFunction re-emits the same error, so this still sees
                // it.
                gaFabricAnalytics.sendAPIErrorEvent("app-init")
            }
    }
}
