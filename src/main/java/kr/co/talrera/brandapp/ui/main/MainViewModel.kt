/*
 * A Hilt view model that runs the app's start-up handshake and several one-off server calls with
 * RxJava. Each public method calls one use case, subscribes, and adds the subscription to the base
 * class's disposable container. Results go out through PublishSubjects, which do not replay, so
 * observers must subscribe before the matching method is called. setAppInitObservable does most of
 * the work: it reads the init response, writes several preferences, and then either emits
 * InitialState steps in a fixed order or posts RxEventBus events for errors and cold-start
 * auto-login. Constant lookups write their values straight into PrefDefault or PrefVersion.
 */
package kr.co.talrera.brandapp.ui.main

import com.google.gson.GsonBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.PrefVersion
import kr.co.talrera.brandapp.domain.usecase.service.appinit.SetAppInitUseCase
import kr.co.talrera.brandapp.domain.usecase.service.consts.ConstValueUseCase
import kr.co.talrera.brandapp.domain.usecase.service.consts.SentryConstUseCase
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase
import kr.co.talrera.brandapp.domain.usecase.service.push.MyFavorCompanyUseCase
import kr.co.talrera.brandapp.domain.usecase.service.push.MyScrapUseCase
import kr.co.talrera.brandapp.domain.usecase.service.push.PostPushReceiveStatusUseCase
import kr.co.talrera.brandapp.domain.usecase.service.slack.PostSlackUseCase
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasInflowUseCase
import kr.co.talrera.brandapp.domain.usecase.service.update.UpdateUseCase
import kr.co.talrera.brandapp.domain.usecase.service.updownload.IntroImageDownloadUseCase
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.MyFavorCompanyRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyScrapRequestModel
import kr.co.talrera.brandapp.models.remote.request.SetDeviceInfoRequestModel
import kr.co.talrera.brandapp.models.remote.response.AppInitResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.network.LoginSessionController
import kr.co.talrera.brandapp.reactivex.RxEventBus
import kr.co.talrera.brandapp.remote.CookieController
import kr.co.talrera.brandapp.util.SentryLog
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class MainViewModel @Inject constructor(
    private val setAppInitUseCase: SetAppInitUseCase,
    upDownloadUseCase: IntroImageDownloadUseCase,
    private val postSlackUseCase: PostSlackUseCase,
    private val sentryConstUseCase: SentryConstUseCase,
    private val constValueUseCase: ConstValueUseCase,
    private val postPushReceiveStatusUseCase: PostPushReceiveStatusUseCase,
    private val myFavorCompanyUseCase: MyFavorCompanyUseCase,
    private val myScrapUseCase: MyScrapUseCase,
    private val tpasInflowUseCase: TpasInflowUseCase,
    private val updateUseCase: UpdateUseCase,
    private val sentryLog: SentryLog,
    actionLog: ActionLogger,
    private val prefDefault: PrefDefault,
    private val cookieController: CookieController,
    private val loginSessionController: LoginSessionController,
    private val gaFabricAnalytics: GAFabricAnalytics,
    val appDataTransferUseCase: AppDataTransferUseCase,
    private val prefVersion: PrefVersion
) : BaseViewModel() {
    private val introImageDownloadUseCase = upDownloadUseCase
    /**
     * HTML escaping is disabled so characters such as <, > and & stay literal in the JSON that
     * setAppInitObservable writes to the action log.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val actionLogger = actionLog

    /**
     * Steps emitted by setAppInitObservable. Tutorial and FirstWebLoad are only sent on a cold
     * start. PushAgree, RequestAutoLoginWarmStart and NotifyWarmStartFinished are only sent on a
     * warm start. ImageDownload and ShowEventWebview can be sent in either case.
     */
    enum class InitialState {
        Tutorial,
        ImageDownload,
        ShowEventWebview,
        FirstWebLoad,
        PushAgree,
        RequestAutoLoginWarmStart,
        NotifyWarmStartFinished
    }

    /**
     * Failures pushed to errorState. Each message is the throwable's message, or "" when that is
     * null.
     */
    sealed class ErrorState {
        class AutoLoginFailed(val message: String) : ErrorState()
        class PostPushReceiveStatusFailed(val message: String) : ErrorState()
        class MyFavorCompanyFailed(val message: String) : ErrorState()
        class MyScrapFailed(val message: String) : ErrorState()
        class IntroImageDownloadFailed(val message: String) : ErrorState()
    }

    /**
     * Start-up steps. Only ImageDownload and ShowEventWebview carry an InitialAddedInfo; every
     * other step is paired with null.
     */
    val appInitializeInfoResponseModel =
        PublishSubject.create<Pair<InitialState, InitialAddedInfo?>>()
    /**
     * Emits true when the Slack post succeeds and false when it fails, so observers get a value
     * either way.
     */
    val postSlackMessageSuccess = PublishSubject.create<Boolean>()
    val postPushReceiveStatus = PublishSubject.create<BaseResponseModel>()
    val myFavorCompanyResponse = PublishSubject.create<BaseResponseModel>()
    val myScrapResponse = PublishSubject.create<BaseResponseModel>()
    val updateResponse = PublishSubject.create<UpdateResponseModel>()
    val updateWarmStartResponse = PublishSubject.create<UpdateResponseModel>()
    /**
     * One stream shared by the favor-company, scrap and push-status calls; observers tell the
     * sources apart by the ErrorState subclass.
     */
    val errorState = PublishSubject.create<ErrorState>()

    /**
     * ImageDownload fills only downloadUrl, which is the first positional argument, so eventUrl
     * stays "" and eventBlockDays stays 0. ShowEventWebview fills eventUrl and eventBlockDays and
     * leaves downloadUrl as "".
     */
    data class InitialAddedInfo(
        var downloadUrl: String? = "",
        var eventUrl: String? = "",
        var eventBlockDays: Int? = 0
    )

    /**
     * Runs from the onComplete branch of introImageDownload. It runs only after a successful
     * write, because a failure ends the stream through onError instead.
     */
    private fun onIntroImageDownloadCompleted() {
        DevLog.d("introImageDownload onCompleted")
    }

    /**
     * Sends a one-element group/key array to the constant service and stores adsShownTime as whole
     * seconds. For example, "5" stores 5, while "abc", "" or a missing value leaves the preference
     * unchanged. Errors are only logged.
     */
    fun getAdsShownTime() {
        val group = "TALRERA_BRAND"
        val key = "SRI_OBLERIA_DURATION"
        val jsonArray = JSONArray()
        jsonArray.put(JSONObject().apply {
            put("group", group)
            put("key", key)
        })

        // The += operator adds this subscription to the same container that addDisposable uses in
        // the other methods.
        compositeDisposable += constValueUseCase(jsonArray.toString())
            .subscribe({ result ->
                DevLog.d("kestrel getAdsShownTime result.cd = ${result.cd}, result.msg = ${result.msg}, result.data = ${result.data}")
                result.data?.adsShownTime?.toIntOrNull()?.let {
                    prefVersion.adsShownSeconds = it
                }
            }, { error ->
                DevLog.i("requestMultiConstValue error = ${error.message}")
            })
    }

    /**
     * Fetches two constants in a single request. The Slack token is stored as "" when it is
     * missing. The Sentry flag is true only for "y" in any case, so "Y" gives true, while "n" or a
     * missing value overwrites the flag with false. If data is null, neither preference changes.
     */
    fun getConstValue() {
        val jsonArray = JSONArray()

        // SRI_SLACK_TOKEN 토큰
        val JSONObjectSlack = JSONObject()
        JSONObjectSlack.put("group", "TALRERA_BRAND")
        JSONObjectSlack.put("key", "SRI_SLACK_TOKEN")

        val JSONObjectSentry = JSONObject()
        JSONObjectSentry.put("group", "TALRERA_BRAND")
        JSONObjectSentry.put("key", "TALRERA_SENTRY_USE_YN")

        jsonArray.put(JSONObjectSlack)
        jsonArray.put(JSONObjectSentry)

        val disposable = constValueUseCase(jsonArray.toString()).subscribe({
            DevLog.d("requestMultiConstValue result.cd = ${it.cd}, result.msg = ${it.msg}, result.data = ${it.data}")
            it.data?.run {
                val sriSlackToken = sriSlackToken ?: ""
                val talreraSentryUseYn = talreraSentryUseYn
                prefDefault.sriSlackToken = sriSlackToken
                // Locale.ROOT keeps the lowercase conversion independent of the device language.
                prefDefault.sentryUserYn = talreraSentryUseYn?.lowercase(Locale.ROOT) == "y"
                DevLog.d("prefDefault.sentryUserYn  = ${prefDefault.sentryUserYn}")
            }
        }, {
            DevLog.i("requestMultiConstValue error = ${it.message}")
        })
        addDisposable(disposable)
    }

    /**
     * Fetches the Sentry flag on its own. Unlike getConstValue, a null or empty value leaves the
     * stored flag as it is, and only a non-empty value replaces it.
     */
    fun getSentryConstUserYn() {
        val disposable = sentryConstUseCase().subscribe({
            DevLog.d("requestGetSentryConstValue result.cd = ${it.cd}, result.msg = ${it.msg}, result.data = ${it.data}")
            it.data?.run {
                val strData = this ?: ""
                if (strData.isNotEmpty()) {
                    prefDefault.sentryUserYn = strData.lowercase(Locale.ROOT)=="y"
                    DevLog.d("requestGetSentryConstValue Preferences.sentryUserYn = ${prefDefault.sentryUserYn}")
                }
            }
        }, {
            DevLog.i("requestGetSentryConstValue error = ${it.message}")
        })
        addDisposable(disposable)
    }

    /**
     * Downloads the intro image and writes it to absolutePath inside flatMap. Because of
     * subscribeOn(io), both the download and the file write run off the main thread, and the
     * results are handled on the main thread. A failure is only logged and reported to analytics;
     * nothing is pushed to errorState.
     */
    fun introImageDownload(absolutePath: String?, introImageUrl: String?) {
        val disposable = introImageDownloadUseCase(absolutePath, introImageUrl)
            .flatMap { responseBody ->
                Observable.create { subscriber: ObservableEmitter<File> ->
                    emitIntroImageToFile(absolutePath, responseBody, subscriber)
                }
            }
            .subscribeOn(Schedulers.io())    // 다른 Thread 에서 다운로드
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file: File ->
                gaFabricAnalytics.sendEvent("dev_api", "intro_image", "success")
                DevLog.d("introImageDownload File downloaded to " + file.absolutePath)
                DevLog.v("MainPresenter introImageDownload() Success >> " + file.absolutePath)
                // The URL is saved only after the file is written. On the next init,
                // setAppInitObservable compares the incoming URL with this value, so it does not
                // ask for the same image again; a failed download leaves the old value, so a retry
                // is requested.
                prefDefault.introImageUrl = introImageUrl ?: ""
            }, { throwable: Throwable ->
                DevLog.d("introImageDownload Error " + throwable.message)
                gaFabricAnalytics.sendAPIErrorEvent("intro_image")
            }, {
                onIntroImageDownloadCompleted()
            })
        addDisposable(disposable)
    }

    /**
     * Forwards the response to myFavorCompanyResponse and puts its code in the analytics label.
     * For example, cd "99" gives "success_cd_99".
     */
    fun myFavorCompanyResponse(requestModel: MyFavorCompanyRequestModel) {
        val disposable = myFavorCompanyUseCase(requestModel)
            .subscribe({
                gaFabricAnalytics.sendEvent("dev_api", "my_favor_company", "success_cd_" + it.cd)
                myFavorCompanyResponse.onNext(it)
            }, {
                gaFabricAnalytics.sendAPIErrorEvent("my_favor_company")
                errorState.onNext(ErrorState.MyFavorCompanyFailed(it.message ?: ""))
            })
        addDisposable(disposable)
    }

    /**
     * Works the same way as myFavorCompanyResponse, but for scraps, with its own subject and
     * ErrorState subclass.
     */
    fun myScrapResponse(requestModel: MyScrapRequestModel) {
        val disposable = myScrapUseCase(requestModel)
            .subscribe({
                gaFabricAnalytics.sendEvent("dev_api", "my_scrap", "success_cd_" + it.cd)
                myScrapResponse.onNext(it)
            }, {
                gaFabricAnalytics.sendAPIErrorEvent("my_scrap")
                errorState.onNext(ErrorState.MyScrapFailed(it.message ?: ""))
            })
        addDisposable(disposable)
    }

    /**
     * Passes both strings to the use case unchanged. The response goes to postPushReceiveStatus,
     * and any failure goes to errorState.
     */
    fun postPushReceiveStatus(pushType: String, setVal: String) {

        val disposable = postPushReceiveStatusUseCase(pushType, setVal)
            .subscribe({
                postPushReceiveStatus.onNext(it)
            }, {
                it.printStackTrace()
                errorState.onNext(ErrorState.PostPushReceiveStatusFailed(it.message ?: ""))
            })
        addDisposable(disposable)
    }

    fun postSlackBotMessage(jsonBody: String) {
        val disposable = postSlackUseCase(jsonBody)
            .subscribe({
                postSlackMessageSuccess.onNext(true)
            }, {
                it.printStackTrace()
                postSlackMessageSuccess.onNext(false)
            })
        addDisposable(disposable)
    }

    /**
     * warmStart changes both the emitted steps and the bus events. doOnError runs before the empty
     * error consumer at the end. It caches the cause under "init", finishes the start-up bus event
     * and queues the exit dialog. It does this whether or not warmStart is set, unlike the cd
     * branches below.
     */
    fun setAppInitObservable(requestModel: SetDeviceInfoRequestModel, warmStart: Boolean = false) {
        val disposable = setAppInitUseCase(requestModel)
            .doOnError {
                App.instance.sriNetworkExceptionCauseCache = (
                    SriNetworkExceptionCauseWrapper(
                        "init",
                        it
                    )
                )
                RxEventBus.eventFinished("requestSetDeviceInfoAndIntroData")
                RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
            }
            .subscribe({ responseModel: AppInitResponseModel ->
                actionLogger.add("api_response_cd = " + responseModel.cd + " " + AppInitResponseModel::class.java.name + " " + gson.toJson(responseModel))

                val data = responseModel.data
                val setDeviceInfo = data?.setDeviceInfo
                val introData = data?.introData
                val update = data?.update

                // Only "99" takes the success path. Both null and any other code are cached as a
                // RuntimeException and end in the network-error exit dialog.
                when (responseModel.cd) {
                    null -> {
                        App.instance.sriNetworkExceptionCauseCache = (
                            SriNetworkExceptionCauseWrapper(
                                "init",
                                RuntimeException("requestSetDeviceInfo cd : null")
                            )
                        )
                        // On a warm start, requestSetDeviceInfoAndIntroData is not finished here;
                        // only the dialog is queued.
                        if (!warmStart) {
                            RxEventBus.eventFinished("requestSetDeviceInfoAndIntroData")
                        }
                        RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                    }
                    "99" -> {
                        // Secure SameSite sessions are turned on only for exactly "y", and the
                        // comparison is case-sensitive. The stored cookie string is then cleared.
                        val useSameSiteSecureSession = (setDeviceInfo?.setSamesite == "y")
                        cookieController.useSameSiteSecureSession(useSameSiteSecureSession)
                        prefDefault.keyCookieStore = ""

                        // An absent update block stores "" as the latest version.
                        prefDefault.updateVersion = update?.latestVersion ?: ""

                        // With neither push agreement nor auto-login, Tutorial (cold) or PushAgree
                        // (warm) is the first step emitted, ahead of the image, event and final
                        // steps.
                        if (!prefDefault.hasAgreedPush && !prefDefault.autoLogin) {
                            if (!warmStart) {
                                appInitializeInfoResponseModel.onNext(
                                    Pair(
                                        InitialState.Tutorial,
                                        null
                                    )
                                )
                            } else {
                                appInitializeInfoResponseModel.onNext(
                                    Pair(
                                        InitialState.PushAgree,
                                        null
                                    )
                                )
                            }
                        }



                        // A missing introData or useIa defaults to true.
                        prefDefault.isUseIA = introData?.useIa ?: true

                        // A non-empty URL that differs from the stored one emits ImageDownload.
                        // For example, stored "a.jpg" and incoming "b.jpg" give downloadUrl
                        // "b.jpg". An equal URL emits nothing. A null or empty URL clears the
                        // stored value.
                        val introImageUrl = introData?.introImageUrl
                        if (!introImageUrl.isNullOrEmpty()) {
                            if (introData?.introImageUrl != prefDefault.introImageUrl) {
                                if (!introData?.introImageUrl.isNullOrEmpty() && introData != null && introData.introImageUrl != null) {
                                    appInitializeInfoResponseModel.onNext(
                                        Pair(
                                            InitialState.ImageDownload,
                                            InitialAddedInfo(introData.introImageUrl!!)
                                        )
                                    )
                                }
                            }
                        } else {
                            prefDefault.introImageUrl = ""
                        }

                        // The event URL is stored before the showability check. ShowEventWebview
                        // is emitted only when isEventShowable() is true and eventBlockDays is
                        // present.
                        val eventUrl = introData?.eventUrl
                        if (!eventUrl.isNullOrEmpty()) {
                            prefDefault.eventUrl = introData?.eventUrl ?: ""
                            if (prefDefault.isEventShowable() && introData != null && introData.eventBlockDays != null) {
                                appInitializeInfoResponseModel.onNext(
                                    Pair(
                                        InitialState.ShowEventWebview,
                                        InitialAddedInfo(
                                            eventUrl = introData.eventUrl ?: "",
                                            eventBlockDays = introData.eventBlockDays ?: 0
                                        )
                                    )
                                )
                            }
                        }

                        // This block ends every "99" path. With auto-login on a cold start, it
                        // finishes the start-up event and queues requestAutoLogin on the bus
                        // instead of emitting a step. On a warm start it emits
                        // RequestAutoLoginWarmStart. Without auto-login it emits FirstWebLoad
                        // (cold) or NotifyWarmStartFinished (warm).
                        if (prefDefault.autoLogin) {
                            if (!warmStart) {
                                RxEventBus.eventFinished("requestSetDeviceInfoAndIntroData")
                                RxEventBus.enqueueEvent("requestAutoLogin")
                            } else {
                                appInitializeInfoResponseModel.onNext(
                                    Pair(
                                        InitialState.RequestAutoLoginWarmStart,
                                        null
                                    )
                                )
                            }
                        } else {
                            if (!warmStart) {
                                appInitializeInfoResponseModel.onNext(
                                    Pair(
                                        InitialState.FirstWebLoad,
                                        null
                                    )
                                )
                            } else {
                                appInitializeInfoResponseModel.onNext(
                                    Pair(
                                        InitialState.NotifyWarmStartFinished,
                                        null
                                    )
                                )
                            }
                        }

                    }
                    else -> {
                        // The unexpected code is kept in the cached message, for example
                        // "requestSetDeviceInfo cd : 10".
                        App.instance.sriNetworkExceptionCauseCache = (
                            SriNetworkExceptionCauseWrapper(
                                "init",
                                RuntimeException("requestSetDeviceInfo cd : " + responseModel.cd)
                            )
                        )
                        if (!warmStart) {
                            RxEventBus.eventFinished("requestSetDeviceInfoAndIntroData")
                        }
                        RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                    }
                }
            }) { }
        // The empty error consumer above means a failure is handled only by doOnError and is not
        // raised again by RxJava as an unhandled error.
        addDisposable(disposable)
    }

    /**
     * The result is used only for analytics and logs. Nothing is emitted to observers, whether the
     * call succeeds or fails.
     */
    fun tpasInflowResponse(jsonBody: String) {
        val disposable = tpasInflowUseCase(jsonBody)
            .subscribe({
                gaFabricAnalytics.sendEvent("dev_api", "push_inflow", "success")
                DevLog.v("MainPresenter requestTPAS() Success")
            }, {
                gaFabricAnalytics.sendAPIErrorEvent("push_inflow")
                DevLog.v("MainPresenter requestTPAS() NetworkError" + it.message)
            })
        addDisposable(disposable)
    }

    /**
     * Writes the body to the fixed name intro_image.jpg in absolutePath, replacing any earlier
     * file. It then emits that file once and completes. An IOException is passed to onError, so
     * the error branch in introImageDownload runs instead of the completion branch.
     */
    private fun emitIntroImageToFile(
        absolutePath: String?,
        responseBody: Response<ResponseBody>,
        subscriber: ObservableEmitter<File>
    ) {
        try {
            val introImageFile =
                File(absolutePath, "intro_image.jpg")

            val sink = introImageFile.sink().buffer()
            sink.writeAll(responseBody.body()!!.source())
            sink.close()

            subscriber.onNext(introImageFile)
            subscriber.onComplete()
        } catch (e: IOException) {
            DevLog.printStackTrace(e)
            subscriber.onError(e)
        }
    }
}
