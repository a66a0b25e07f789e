/*
 * Remote source for the push API calls: moving data from an old device token to a new one, reading
 * and changing push consent, and setting push receive status. Each method sends the request on the
 * io scheduler and delivers the result on the Android main thread. The data transfer call retries
 * through RetryErrorHandler, which reads this instance's analytics field. postPushReceiveStatus
 * reads its tokens from PrefDefault, while the other calls take their values from the caller.
 */
package kr.co.talrera.brandapp.remote.source.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.AppDataTransferRequestModel
import kr.co.talrera.brandapp.models.remote.request.PushAgreeRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.remote.response.PushAgreeResponseModel
import kr.co.talrera.brandapp.remote.api.service.PushAPIs

class PushRemoteDataSourceImpl @Inject constructor(
    val apis: PushAPIs,
    val prefDefault: PrefDefault,
    val gaFabricAnalytics: GAFabricAnalytics,
    private val actionLogger: ActionLogger
) : PushRemoteDataSource {

    /** 개발용 로그를 위한 Gson */
    private var gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    override fun appDataTransferResponse(requestModel: AppDataTransferRequestModel): Observable<BaseResponseModel> {
        // Inside run, this is the request model, so its fields are read unqualified and the
        // enclosing instance must be written as this@PushRemoteDataSourceImpl.
        requestModel.run {
            // The analytics event and the log line run when the method is called, not when the
            // Observable is subscribed, so a stream that is never subscribed still records a
            // start.
            gaFabricAnalytics.sendEvent("dev_api", "app_data_transfer", "start")
            actionLogger.log("api_request_param = ${(requestModel as Any).javaClass.name} ${gson.toJson(requestModel)}")

            // retryWhen zips each error with a one-second interval tick, numbered from 0, and
            // RetryErrorHandler decides from that number. The first and second errors (numbers 0
            // and 1) come back as values and cause a resubscription. The third error (number 2),
            // or any HTTP 404, is thrown, which ends the stream with that error. That allows at
            // most three attempts, and each retry waits for its matching tick.
            return apis.appDataTransferResponse(
                previous_device_token,
                device_token,
                consumer_kind
            ).subscribeOn(Schedulers.io())
                .retryWhen { e ->
                    Observable.zip(
                        e,
                        Observable.interval(1, TimeUnit.SECONDS),
                        RetryErrorHandler(this@PushRemoteDataSourceImpl)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(AppDataTransferErrorPassthrough)
        }
    }

    /**
     * No analytics, logging or error mapping happens here, so failures reach the subscriber as
     * Retrofit raised them.
     */
    override fun getPushAgreeResponse(
        deviceToken: String,
        consumerKind: String
    ): Single<GetPushAgreeResponse> {
        return apis.getPushAgreeResponse(
            deviceToken,
            consumerKind
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun postPushReceiveStatus(
        pushType: String,
        setVal: String
    ): Single<BaseResponseModel> {
        // The device token and access token come from PrefDefault at call time, and the consumer
        // kind is always "brand".
        return apis.postPushReceiveStatus(
            prefDefault.deviceToken,
            "brand",
            prefDefault.accessToken,
            pushType,
            setVal
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(ResultCdChecker)
    }

    /**
     * No retry is set up here, unlike appDataTransferResponse, so one failed request goes straight
     * to the error passthrough.
     */
    override fun pushAgreeResponse(requestModel: PushAgreeRequestModel): Observable<PushAgreeResponseModel> {
        requestModel.run {
            gaFabricAnalytics.sendEvent("dev_api", "settings_push", "start")
            // The request is logged as its class name followed by Gson JSON with HTML escaping
            // off, before the call is made.
            actionLogger.log("api_request_param = ${(requestModel as Any).javaClass.name} ${gson.toJson(requestModel)}")

            return apis.pushAgreeResponse(
                push_all_yn,
                device_token,
                consumer_kind
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(PushAgreeErrorPassthrough)
        }
    }

}
