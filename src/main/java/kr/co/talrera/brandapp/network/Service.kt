/*
 * Wraps the NetworkService endpoints in RxJava pipelines that run each request on the IO scheduler
 * and deliver results on the Android main thread. Most methods first record a "start" analytics
 * event, and many also write the Gson-serialized request to the action log. They then call the
 * endpoint, optionally retry through retryWhen, and map failures through onErrorResumeNext. The
 * result goes to a callback interface, or, in the Rx-returning methods, subscription is left to
 * the caller. The login, auto-login and persist flows also refresh analytics user ids, start
 * push-related setup depending on member type "p", and send a login event when the last login was
 * not today. Login and persist also purge local notifications and messages left by a different
 * member.
 */
package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.di.entry.getActionLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.rx3.rxCompletable
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.models.QuickLinkInfoResponse
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.TelegramConstChatIdResponse
import kr.co.talrera.brandapp.models.request.AppDataTransferRequestModel
import kr.co.talrera.brandapp.models.request.AttachFileUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.IntroDataRequestModel
import kr.co.talrera.brandapp.models.remote.request.LinkAccountRequestModel
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.LogoutRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyFavorCompanyRequestModel
import kr.co.talrera.brandapp.models.request.MyScrapRequestModel
import kr.co.talrera.brandapp.models.request.PersistRequestModel
import kr.co.talrera.brandapp.models.request.PostTelegramBotMessageRequestModel
import kr.co.talrera.brandapp.models.request.ProfilePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.request.PushAgreeRequestModel
import kr.co.talrera.brandapp.models.remote.request.ResumePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.SendLogRequestModel
import kr.co.talrera.brandapp.models.request.SetDeviceInfoRequestModel
import kr.co.talrera.brandapp.models.request.UpdateRequestModel
import kr.co.talrera.brandapp.models.remote.request.WidgetRecommendRequestModel
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel
import kr.co.talrera.brandapp.models.response.AppInitResponseModel
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.remote.response.IntroDataResponseModel
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel
import kr.co.talrera.brandapp.models.response.PersistResponseModel
import kr.co.talrera.brandapp.models.response.PostTelegramBotMessageResponseModel
import kr.co.talrera.brandapp.models.response.ProfilePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.response.PushAgreeResponseModel
import kr.co.talrera.brandapp.models.response.ResumePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.response.ServiceCheckResponseModel
import kr.co.talrera.brandapp.models.response.SetDeviceInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Injected gateway over NetworkService; notiCenterRepository and messageLocalRepository are used
 * only by clearStaleLocalData, so the purely network methods do not touch local storage.
 */
class Service @Inject constructor(
    private val networkService: NetworkService,
    private val notiCenterRepository: NotiCenterRepository,
    private val messageLocalRepository: MessageLocalRepository
) {

    private var gson: Gson = GsonBuilder().disableHtmlEscaping().create()


    /**
     * Sends the caller's raw JSON string as the body with a UTF-8 JSON media type. There is no
     * analytics event and no onErrorResumeNext here, so any failure goes straight to the error
     * consumer. Disposing the returned Disposable stops delivery to the callback.
     */
    fun addTestDeviceToken(requestBody: String, callback: AddTestDeviceTokenCallback): Disposable {
        return networkService.addTestDeviceToken(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestBody))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AddTestDeviceTokenSuccessConsumer(callback),
                AddTestDeviceTokenErrorConsumer(callback)
            )
    }

    /**
     * Sends the previous and current device tokens with the consumer kind. retryWhen sits after
     * subscribeOn, so each retry resubscribes on the IO scheduler. onErrorResumeNext only sees an
     * error once the retry handler stops resubscribing.
     */
    fun appDataTransferResponse(
        requestModel: AppDataTransferRequestModel,
        callback: GetAppDataTransferCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "app_data_transfer", "start")

        // The request is logged before the call is made, so the log keeps the request even when
        // the network call never returns.
        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.appDataTransferResponse(
            requestModel.previous_device_token,
            requestModel.device_token,
            requestModel.consumer_kind
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(AppDataTransferRetryHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(BaseResponseErrorPropagator)
            .subscribe(
                { responseModel ->
                    App.instance.gaFabricAnalytics.sendEvent(
                        "dev_api",
                        "app_data_transfer",
                        "success_cd_" + responseModel.cd
                    )

                    // The success log names BaseResponseModel explicitly, because the response is
                    // typed as that base model.
                    getActionLogger(App.instance).add(
                        "api_response_cd = ${responseModel.cd} ${BaseResponseModel::class.java.name} ${gson.toJson(
                            responseModel
                        )}"
                    )

                    // The callback runs last, after the analytics event and log line, on the main
                    // thread because of the earlier observeOn.
                    callback.onSuccess(responseModel)
                },
                AppDataTransferErrorConsumer(callback)
            )
    }

    /**
     * url may be null and is passed through to NetworkService unchanged. No request is written to
     * the action log here, so the file body is never serialized into the log.
     */
    fun attachFileUploadResponse(
        url: String?,
        requestModel: AttachFileUploadRequestModel,
        callback: GetUploadAttachFileCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "upload_attach_file", "start")

        return networkService.attachFileUploadResponse(
            url,
            requestModel.returnType,
            requestModel.attachTotalSize,
            requestModel.fileBody,
            requestModel.fileName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(AttachFileUploadErrorPropagator)
            .subscribe(
                UploadAttachFileSuccessConsumer(callback),
                UploadAttachFileErrorConsumer(callback)
            )
    }

    /**
     * Braze defaults to false. With true, the push-agree and initBraze steps in the success
     * handler are skipped, while the analytics refreshes and the login event still run.
     */
    fun autoLoginResponse(
        requestModel: AutoLoginRequestModel,
        callback: GetAutoLoginCallback,
        braze: Boolean = false
    ):
            Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "auto_login", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.autoLoginResponse(
            requestModel.device_id,
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.access_token,
            requestModel.app_version
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(AutoLoginRetryHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(AutoLoginErrorPropagator)
            .subscribe(
                { responseModel ->
                    App.instance.gaFabricAnalytics.sendEvent(
                        "dev_api",
                        "auto_login",
                        "success_cd_" + responseModel.cd
                    )

                    getActionLogger(App.instance).add(
                        "api_response_cd = ${responseModel.cd} ${AutoLoginResponseModel::class.java.name} ${gson.toJson(
                            responseModel
                        )}"
                    )

                    // The Amplitude client user id is refreshed before any push setup or login
                    // event, so later events in this handler run after the refresh.
                    App.instance.refreshAmplitudeClientUserId()
                    // The member type comes from the response here, not the request. If data is
                    // null, then data?.gb is null, which is not "p", so initBraze runs.
                    if (!braze) {
                        if (responseModel.data?.gb == "p") {
                            App.instance.getPushAgreeResponseAndInitBraze()
                        } else {
                            App.instance.initBraze()
                        }
                    }

                    App.instance.refreshAirbridgeUserId()
                    // The login event is attempted only when the response carries lastLoginDt. The
                    // provider comes from Preferences.loginProvider, unlike loginResponse, which
                    // uses the request.
                    responseModel.data?.lastLoginDt?.let {
                        sendAirbridgeLoginEvent(
                            lastLoginDt = it,
                            gb = responseModel.data?.gb,
                            memSt = responseModel.data?.memSt,
                            realNameVerified = responseModel.data?.realNameVerified,
                            membercompanyConfirmResult = responseModel.data?.membercompanyConfirmResult,
                            loginProvider = Preferences.loginProvider
                        )
                    }
                    // Here the callback runs after all side effects, whereas loginResponse and
                    // persistResponse call it before push setup and the local cleanup.
                    callback.onSuccess(responseModel)
                },
                AutoLoginErrorConsumer(callback)
            )
    }

    /**
     * Returns a cold Single: nothing is sent until the caller subscribes, and the caller owns the
     * resulting Disposable. Emissions arrive on the main thread.
     */
    fun getPushAgreeResponse(deviceToken: String, consumerKind: String): Single<GetPushAgreeResponse> {
        return networkService.getPushAgreeResponse(
            deviceToken,
            consumerKind
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both key strings are fixed, so each call asks for the same value. As with
     * getPushAgreeResponse, the caller subscribes.
     */
    fun getTelegramConstChatId(): Single<TelegramConstChatIdResponse> {
        return networkService.getTelegramConstChatId(
            "TALRERA_BRAND", "SRI_VOCBOT_CHAT_ID"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No analytics event or error mapping is applied, so success and error go straight to the
     * widget consumers.
     */
    fun getWidgetQuickMenuResponse(callback: WidgetQuickLinkCallback): Disposable {
        return networkService.getWidgetLinkInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                WidgetQuickLinkSuccessConsumer(callback),
                WidgetQuickLinkErrorConsumer(callback)
            )
    }

    /**
     * Passes the four request fields positionally, in this order, to NetworkService.
     */
    fun getWidgetRecommendInfo(
        requestModel: WidgetRecommendRequestModel,
        callback: WidgetRecommendCallback
    ): Disposable {
        return networkService.getWidgetRecommendInfo(
            requestModel.deviceToken,
            requestModel.consumerKind,
            requestModel.accessToken,
            requestModel.pcId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                WidgetRecommendSuccessConsumer(callback),
                WidgetRecommendErrorConsumer(callback)
            )
    }

    /**
     * The start event and request log run when this method is called, not on subscription. They
     * fire even if the Observable is never subscribed, and they fire once per call even if
     * subscribed repeatedly. Retries resubscribe only the network call upstream of retryWhen.
     */
    fun introDataRx(requestModel: IntroDataRequestModel): Observable<IntroDataResponseModel> {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "intro_data", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.introDataResponse(
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.osType,
            requestModel.app_version,
            requestModel.width,
            requestModel.height
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryDelayFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(IntroDataErrorFunction)
            .doOnNext { responseModel ->
                App.instance.gaFabricAnalytics.sendEvent(
                    "dev_api",
                    "intro_data",
                    "success_cd_" + responseModel.cd
                )

                // This doOnNext runs for every successful item before downstream observers see it,
                // including items emitted by the source that IntroDataErrorFunction substitutes.
                getActionLogger(App.instance).add(
                    "api_response_cd = ${responseModel.cd} " + IntroDataResponseModel::class.java.name + " ${gson.toJson(
                        responseModel
                    )}"
                )
            }
            .doOnError(IntroDataErrorConsumer)
    }

    /**
     * flatMap is placed before subscribeOn, so IntroImageSaveFunction also runs on the IO
     * scheduler. Only the final result hops to the main thread.
     */
    fun introImageDownload(url: String?, callback: IntroImageDownloadCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "intro_image", "start")

        return networkService.introImageDownload(url)
            .flatMap(IntroImageSaveFunction)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                IntroImageSuccessConsumer(callback),
                IntroImageErrorConsumer(callback),
                Action { logIntroImageDownloadCompleted() }
            )
    }

    /**
     * Unlike login, there is no retryWhen here, so a single failure goes straight to
     * LinkAccountErrorFunction.
     */
    fun linkAccountResponse(
        requestModel: LinkAccountRequestModel,
        callback: GetLinkAccountCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "link_account", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.linkAccountResponse(
            requestModel.consumer_kind,
            requestModel.access_token,
            requestModel.provider,
            requestModel.memGb
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(LinkAccountErrorFunction)
            .subscribe(
                LinkAccountSuccessConsumer(callback),
                LinkAccountErrorConsumer(callback)
            )
    }

    fun loginResponse(requestModel: LoginRequestModel, callback: GetLoginCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "login", "start")

        // the password is left out of the action log
        val loggedRequest = gson.toJsonTree(requestModel).apply {
            // If the model serializes to something other than a JSON object, such as JSON null,
            // nothing is removed and the tree is logged as-is.
            if (isJsonObject) asJsonObject.remove("upw")
        }
        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(loggedRequest)}")

        return networkService.loginResponse(
            requestModel.device_id,
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.uid,
            requestModel.upw,
            requestModel.mem_gb,
            requestModel.auto_login,
            requestModel.os_type,
            requestModel.app_version,
            requestModel.feature_notification,
            requestModel.provider,
            requestModel.access_token,
            requestModel.check_add_info,
            requestModel.ceo_nm,
            requestModel.csn
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(LoginRetryHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(LoginErrorPropagator)
            .subscribe(
                { responseModel ->
                    App.instance.gaFabricAnalytics.sendEvent(
                        "dev_api",
                        "login",
                        "success_cd_" + responseModel.cd
                    )

                    getActionLogger(App.instance).add(
                        "api_response_cd = ${responseModel.cd} ${LoginResponseModel::class.java.name} ${gson.toJson(
                            responseModel
                        )}"
                    )

                    // The analytics user ids are refreshed before the login event, so that event
                    // is sent after both refreshes.
                    App.instance.refreshAmplitudeClientUserId()

                    App.instance.refreshAirbridgeUserId()
                    responseModel.data?.lastLoginDt?.let {
                        sendAirbridgeLoginEvent(
                            lastLoginDt = it,
                            gb = responseModel.data?.gb,
                            memSt = responseModel.data?.memSt,
                            realNameVerified = responseModel.data?.realNameVerified,
                            membercompanyConfirmResult = responseModel.data?.membercompanyConfirmResult,
                            loginProvider = requestModel.provider ?: "talrera"
                        )
                    }

                    // The caller's callback runs before push setup and the local-data cleanup, so
                    // the caller sees the result before either has started.
                    callback.onSuccess(responseModel)

                    // Here the member type comes from the request's mem_gb, whereas
                    // autoLoginResponse reads it from the response.
                    if (requestModel.mem_gb == "p") {
                        App.instance.getPushAgreeResponseAndInitBraze()
                    } else {
                        App.instance.initBraze()
                    }

                    clearStaleLocalData()
                },
                LoginErrorConsumer(callback)
            )
    }

    /**
     * Purges local notifications and messages when the newest stored notification belongs to a
     * member other than the one in Preferences. It is fire-and-forget: the Disposable from
     * subscribe() is not kept.
     */
    private fun clearStaleLocalData() {
        notiCenterRepository.searchLastNoti()
            .flatMapCompletable {
                // Preferences.memIdx is a string. A blank or non-numeric value gives null, and
                // then nothing is deleted.
                val memIdx = Preferences.memIdx.toLongOrNull()
                // Example: with memIdx "42" and a last notification whose memIdx is 7, both stores
                // are cleared. With matching ids, or a null memIdx, the Completable finishes
                // without deleting.
                if (memIdx != null && it.memIdx != memIdx) {
                    // mergeWith subscribes both deletions at once. The result completes only after
                    // both the notification deleteAll and the suspend deleteMessages (bridged by
                    // rxCompletable) have finished.
                    notiCenterRepository.deleteAll()
                        .mergeWith(rxCompletable { messageLocalRepository.deleteMessages() })
                } else {
                    Completable.complete()
                }
            }.subscribe()
    }

    /**
     * No retry is applied. The success handler only logs and forwards, without touching the
     * analytics ids or local data.
     */
    fun logoutResponse(
        requestModel: LogoutRequestModel,
        callback: GetLogoutCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "logout", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.logoutResponse(
            requestModel.device_id,
            requestModel.device_token,
            requestModel.consumer_kind
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(BaseResponseRethrower)
            .subscribe(
                { responseModel ->
                    App.instance.gaFabricAnalytics.sendEvent(
                        "dev_api",
                        "logout",
                        "success_cd_" + responseModel.cd
                    )

                    getActionLogger(App.instance).add(
                        "api_response_cd = ${responseModel.cd} ${BaseResponseModel::class.java.name} ${gson.toJson(
                            responseModel
                        )}"
                    )

                    callback.onSuccess(responseModel)
                },
                LogoutErrorConsumer(callback)
            )
    }

    /**
     * There is no request logging. Only the start event is recorded before the call.
     */
    fun myFavorCompanyResponse(
        requestModel: MyFavorCompanyRequestModel,
        callback: MyFavorCompanyCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "my_favor_company", "start")

        return networkService.myFavorCompanyResponse(
            requestModel.deviceToken,
            requestModel.consumerKind,
            requestModel.accessToken,
            requestModel.csn
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MyFavorCompanySuccessConsumer(callback),
                MyFavorCompanyErrorConsumer(callback)
            )
    }

    /**
     * This mirrors myFavorCompanyResponse, passing recIdx where that method passes csn.
     */
    fun myScrapResponse(requestModel: MyScrapRequestModel, callback: MyScrapCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "my_scrap", "start")

        return networkService.myScrapResponse(
            requestModel.deviceToken,
            requestModel.consumerKind,
            requestModel.accessToken,
            requestModel.recIdx
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyScrapSuccessConsumer(callback), MyScrapErrorConsumer(callback))
    }

    /**
     * The first endpoint argument is fixed to "brand", and ymd may be null. The raw ResponseBody
     * is handed to the success consumer unparsed.
     */
    fun openCalendarResponse(ymd: String?, callback: GetOpenCalendarCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "open_calendar", "start")

        return networkService.openCalendarResponse("brand", ymd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ResponseBodyErrorPropagator2)
            .subscribe(
                OpenCalendarSuccessConsumer(callback),
                OpenCalendarErrorConsumer(callback)
            )
    }

    /**
     * There is no retryWhen, so failures go straight to PersistErrorPropagator.
     */
    fun persistResponse(
        requestModel: PersistRequestModel,
        callback: GetPersistCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "persist", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.persistResponse(
            requestModel.device_token,
            requestModel.consumer_kind,
            requestModel.a,
            requestModel.m
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(PersistErrorPropagator)
            .subscribe({ responseModel ->
                App.instance.gaFabricAnalytics.sendEvent(
                    "dev_api",
                    "persist",
                    "success_cd_" + responseModel.cd
                )

                getActionLogger(App.instance).add(
                    "api_response_cd = ${responseModel.cd} ${PersistResponseModel::class.java.name} ${gson.toJson(
                        responseModel
                    )}"
                )

                // The callback runs before the analytics refresh, push setup, login event and
                // cleanup, so all of those happen after the caller has been notified.
                callback.onSuccess(responseModel)

                App.instance.refreshAmplitudeClientUserId()

                // The member type and the login event's gb both come from the request's gb, not
                // from the response.
                if (requestModel.gb == "p") {
                    App.instance.getPushAgreeResponseAndInitBraze()
                } else {
                    App.instance.initBraze()
                }

                App.instance.refreshAirbridgeUserId()
                responseModel.data?.lastLoginDt?.let {
                    // loginProvider is not passed, so the event uses the default "talrera".
                    sendAirbridgeLoginEvent(
                        lastLoginDt = it,
                        gb = requestModel.gb,
                        memSt = responseModel.data?.memSt,
                        realNameVerified = responseModel.data?.realNameVerified,
                        membercompanyConfirmResult = responseModel.data?.membercompanyConfirmResult
                    )
                }

                clearStaleLocalData()
            }, PersistErrorConsumer(callback))
    }

    /**
     * Preferences.deviceToken and accessToken are read when this method is called, not on
     * subscription. A Single built earlier keeps the tokens read at that moment. CodeCheckConsumer
     * runs on each success, on the main thread.
     */
    fun postPushReceiveStatus(pushType: String, setVal: String): Single<BaseResponseModel> {
        return networkService.postPushReceiveStatus(
            Preferences.deviceToken,
            "brand",
            Preferences.accessToken,
            pushType,
            setVal
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(CodeCheckConsumer)
    }

    /**
     * Sends the chat id and text as given. There is no analytics event or error mapping.
     */
    fun postTelegramBotMessage(
        requestModel: PostTelegramBotMessageRequestModel,
        callback: PostTelegramBotMessageCallback
    ): Disposable {
        return networkService.postTelegramBotMessage(
            requestModel.chatId,
            requestModel.text
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PostTelegramSuccessConsumer(callback),
                PostTelegramErrorConsumer(callback)
            )
    }

    /**
     * There is no request log, so the file body is never serialized. Errors pass through
     * ProfilePhotoErrorFunction before reaching the error consumer.
     */
    fun profilePhotoUploadResponse(
        requestModel: ProfilePhotoUploadRequestModel,
        callback: GetUploadProfilePhotoCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "profile_photo_upload", "start")

        return networkService.profilePhotoUploadResponse(
            requestModel.returnType,
            requestModel.photoOrgSrc,
            requestModel.imgType,
            requestModel.fileBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ProfilePhotoErrorFunction)
            .subscribe(
                ProfilePhotoSuccessConsumer(callback),
                ProfilePhotoErrorConsumer(callback)
            )
    }

    /**
     * Sends the single push_all_yn flag with the device token and consumer kind. The request is
     * logged, but the response is not.
     */
    fun pushAgreeResponse(requestModel: PushAgreeRequestModel, callback: GetPushAgreeCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "settings_push", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.pushAgreeResponse(
            requestModel.push_all_yn,
            requestModel.device_token,
            requestModel.consumer_kind
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(PushAgreeErrorFunction)
            .subscribe(
                PushAgreeSuccessConsumer(callback),
                PushAgreeErrorConsumer(callback)
            )
    }

    /**
     * Like profilePhotoUploadResponse but without imgType. Errors pass through
     * ResumePhotoUploadErrorPropagator.
     */
    fun resumePhotoUploadResponse(requestModel: ResumePhotoUploadRequestModel,
        callback: GetUploadResumePhotoCallback
    ): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "photo_upload", "start")

        return networkService.resumePhotoUploadResponse(
            requestModel.returnType,
            requestModel.photoOrgSrc,
            requestModel.fileBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ResumePhotoUploadErrorPropagator)
            .subscribe(
                ResumePhotoUploadSuccessConsumer(callback),
                ResumePhotoUploadErrorConsumer(callback)
            )
    }

    /**
     * Forwards a login event to App only when a member index is stored and lastLoginDt falls on a
     * calendar day other than today. Malformed input is dropped silently.
     */
    fun sendAirbridgeLoginEvent(
        lastLoginDt: String,
        gb: String?,
        memSt: String?,
        realNameVerified: Boolean?,
        membercompanyConfirmResult: String?,
        loginProvider: String = "talrera"
    ) {
        // The current time in the default time zone, used only for comparing year, month and day.
        val todayCal = Calendar.getInstance()
        val lastLoginCal = try {
            // The pattern uses the default locale and time zone. If parse returns null, or an
            // exception is thrown for malformed text, the method returns without sending anything.
            val lastLoginDate: Date =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastLoginDt) ?: return
            Calendar.getInstance().apply {
                time = lastLoginDate
            }
        } catch (e: Exception) {
            return
        }
        // Example: a last login on day 14 when today is day 15 of the same month sends the event.
        // A last login earlier today does not. The same day number in a different month also sends
        // it, because the month differs. A blank memIdx always suppresses the event.
        if (!Preferences.memIdx.isBlank() && !(todayCal.get(Calendar.YEAR) == lastLoginCal.get(
                Calendar.YEAR) && todayCal.get(
                Calendar.MONTH) == lastLoginCal.get(Calendar.MONTH) && todayCal.get(
                Calendar.DAY_OF_MONTH) == lastLoginCal.get(Calendar.DAY_OF_MONTH))
        ) {
            App.instance.sendAirbridgeLoginEvent(lastLoginDt = lastLoginDt, gb = gb, memSt = memSt, realNameVerified = realNameVerified, membercompanyConfirmResult = membercompanyConfirmResult, loginProvider = loginProvider)
        }
    }

    /**
     * All fields are passed positionally, so their order must match the NetworkService signature.
     * Errors pass through ResponseBodyErrorPropagator.
     */
    fun sendLogResponse(requestModel: SendLogRequestModel, callback: GetSendLogCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "log_save", "start")

        return networkService.sendLogResponse(
            requestModel.logType,
            requestModel.consumerKind,
            requestModel.deviceToken,
            requestModel.deviceId,
            requestModel.deviceModel,
            requestModel.deviceVersion,
            requestModel.osType,
            requestModel.appVersion,
            requestModel.provider,
            requestModel.sendDt,
            requestModel.accessToken,
            requestModel.api,
            requestModel.response,
            requestModel.actionHistory,
            requestModel.extra
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ResponseBodyErrorPropagator)
            .subscribe(
                SendLogSuccessConsumer(callback),
                SendLogErrorConsumer(callback)
            )
    }

    /**
     * Takes no request model. The only pre-call step is the start event.
     */
    fun serviceCheckResponse(callback: GetServiceCheckCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "service_check", "start")

        return networkService.serviceCheckResponse()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ServiceCheckErrorPropagator)
            .subscribe(
                ServiceCheckSuccessConsumer(callback),
                ServiceCheckErrorConsumer(callback)
            )
    }

    /**
     * Records the same "set_device_info" start event as setDeviceInfoRx, so the two calls are
     * indistinguishable in that event. As in introDataRx, the event and the request log run at
     * call time, before any subscription.
     */
    fun setAppInitObservable(requestModel: SetDeviceInfoRequestModel): Observable<AppInitResponseModel> {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "set_device_info", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.appInitResponse(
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
            .retryWhen(DelayedRetryHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(AppInitErrorPropagator)
            .doOnNext(AppInitLogConsumer)
            .doOnError(IgnoreErrorConsumer)
    }

    /**
     * Same parameters and ordering as setAppInitObservable, but it calls setDeviceInfoResponse and
     * has its own retry, error mapping and inline success logging.
     */
    fun setDeviceInfoRx(requestModel: SetDeviceInfoRequestModel): Observable<SetDeviceInfoResponseModel> {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "set_device_info", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.setDeviceInfoResponse(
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
            .retryWhen(SetDeviceInfoRetryHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(SetDeviceInfoErrorPropagator)
            .doOnNext { responseModel ->
                App.instance.gaFabricAnalytics.sendEvent(
                    "dev_api",
                    "set_device_info",
                    "success_cd_" + responseModel.cd
                )

                getActionLogger(App.instance).add(
                    "api_response_cd = ${responseModel.cd} " + SetDeviceInfoResponseModel::class.java.name + " ${gson.toJson(
                        responseModel
                    )}"
                )
            }
            .doOnError(SetDeviceInfoErrorConsumer)
    }

    /**
     * The body is sent exactly as given, with a UTF-8 JSON media type. Errors pass through
     * ResponseBodyErrorFunction, unlike tpasReceptResponse.
     */
    fun tpasInflowResponse(jsonBody: String = "", callback: GetTpasInflowCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "push_inflow", "start")

        return networkService.tpasInflowResponse(
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(), jsonBody
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ResponseBodyErrorFunction)
            .subscribe(
                TpasInflowSuccessConsumer(callback),
                TpasInflowErrorConsumer(callback)
            )
    }

    /**
     * Same shape as tpasInflowResponse, but errors pass through ResponseBodyErrorPropagator.
     */
    fun tpasReceptResponse(jsonBody: String = "", callback: GetTpasReceptCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "push_reception", "start")

        return networkService.tpasReceptResponse(
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(), jsonBody
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ResponseBodyErrorPropagator)
            .subscribe(
                TpasReceptSuccessConsumer(callback),
                TpasReceptErrorConsumer(callback)
            )
    }

    /**
     * Only the update flow logs the response before sending the success analytics event. The retry
     * handler here is LimitedRetryFunction.
     */
    fun updateResponse(requestModel: UpdateRequestModel, callback: GetUpdateCallback): Disposable {
        App.instance.gaFabricAnalytics.sendEvent("dev_api", "update", "start")

        getActionLogger(App.instance).add("api_request_param = ${requestModel.javaClass.name} ${gson.toJson(requestModel)}")

        return networkService.updateResponse(
            requestModel.appVersion,
            requestModel.osType,
            requestModel.consumerKind
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(LimitedRetryFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(UpdateErrorPropagator)
            .subscribe(
                { responseModel ->
                    getActionLogger(App.instance).add(
                        "api_response_cd = ${responseModel.cd} ${UpdateResponseModel::class.java.name} ${gson.toJson(
                            responseModel
                        )}"
                    )

                    App.instance.gaFabricAnalytics.sendEvent(
                        "dev_api",
                        "update",
                        "success_cd_" + responseModel.cd
                    )

                    callback.onSuccess(responseModel)
                },
                UpdateErrorConsumer(callback)
            )
    }

    /**
     * Called only from introImageDownload's completion action.
     */
    private fun logIntroImageDownloadCompleted() {
        DevLog.d("introImageDownload onCompleted")
    }


    /**
     * Each callback interface below pairs a typed success result with a NetworkError. The
     * consumers built from them are subscribed after observeOn(mainThread), so they run on the
     * main thread.
     */
    interface AddTestDeviceTokenCallback {
        fun onSuccess(model: AddTestTokenResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * Used for app data transfer; the success type is the base response model.
     */
    interface GetAppDataTransferCallback {
        fun onSuccess(response: BaseResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * onSuccess is called only after the analytics refreshes, optional push setup and login event
     * in autoLoginResponse.
     */
    interface GetAutoLoginCallback {
        fun onSuccess(responseModel: AutoLoginResponseModel)

        fun onError(networkError: NetworkError)
    }

    interface GetLinkAccountCallback {
        fun onSuccess(response: LinkAccountResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * onSuccess runs before push setup and clearStaleLocalData in loginResponse.
     */
    interface GetLoginCallback {
        fun onSuccess(responseModel: LoginResponseModel)

        fun onError(networkError: NetworkError)
    }

    interface GetLogoutCallback {
        fun onSuccess(response: BaseResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * onSuccess receives the raw body; reading or closing it is left to the implementer.
     */
    interface GetOpenCalendarCallback {
        fun onSuccess(responseBody: ResponseBody)

        fun onError(networkError: NetworkError)
    }

    /**
     * onSuccess runs before the analytics refreshes, push setup, login event and cleanup in
     * persistResponse.
     */
    interface GetPersistCallback {
        fun onSuccess(responseModel: PersistResponseModel)

        fun onError(networkError: NetworkError)
    }

    interface GetPushAgreeCallback {
        fun onSuccess(response: PushAgreeResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * Like GetOpenCalendarCallback, onSuccess receives an unparsed ResponseBody.
     */
    interface GetSendLogCallback {
        fun onSuccess(response: ResponseBody)

        fun onError(networkError: NetworkError)
    }

    interface GetServiceCheckCallback {
        fun onSuccess(response: ServiceCheckResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * The two tpas callbacks both receive a raw ResponseBody on success.
     */
    interface GetTpasInflowCallback {
        fun onSuccess(response: ResponseBody)

        fun onError(networkError: NetworkError)
    }

    interface GetTpasReceptCallback {
        fun onSuccess(response: ResponseBody)

        fun onError(networkError: NetworkError)
    }

    /**
     * onSuccess runs after the response has been logged and the success event recorded.
     */
    interface GetUpdateCallback {
        fun onSuccess(responseModel: UpdateResponseModel)

        fun onError(networkError: NetworkError)
    }

    interface GetUploadAttachFileCallback {
        fun onSuccess(response: AttachFileUploadResponseModel)

        fun onError(networkError: NetworkError)
    }

    interface GetUploadProfilePhotoCallback {
        fun onSuccess(response: ProfilePhotoUploadResponseModel)

        fun onError(networkError: NetworkError)
    }

    interface GetUploadResumePhotoCallback {
        fun onSuccess(response: ResumePhotoUploadResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * onSuccess receives the File produced by IntroImageSaveFunction after the download.
     */
    interface IntroImageDownloadCallback {
        fun onSuccess(file: File)

        fun onError(networkError: NetworkError)
    }

    /**
     * The favorite-company and scrap callbacks share the base response model as their success
     * type.
     */
    interface MyFavorCompanyCallback {
        fun onSuccess(response: BaseResponseModel)

        fun onError(networkError: NetworkError)
    }

    interface MyScrapCallback {
        fun onSuccess(response: BaseResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * Receives the bot message response from postTelegramBotMessage.
     */
    interface PostTelegramBotMessageCallback {
        fun onSuccess(model: PostTelegramBotMessageResponseModel)

        fun onError(networkError: NetworkError)
    }

    /**
     * The widget callbacks receive their endpoint's models with no analytics or error mapping in
     * between.
     */
    interface WidgetQuickLinkCallback {
        fun onSuccess(response: QuickLinkInfoResponse)

        fun onError(networkError: NetworkError)
    }

    interface WidgetRecommendCallback {
        fun onSuccess(response: RecommendResponse)

        fun onError(networkError: NetworkError)
    }
}
