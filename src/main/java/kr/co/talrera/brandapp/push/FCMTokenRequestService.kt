/*
 * Gets the FCM device token and, when it differs from the stored one, sends the previous and new
 * tokens in an app-data transfer request before saving the new token locally. waitFCMInstanceID
 * wraps the Firebase token task in a Maybe that runs on the io scheduler and delivers results on
 * the main thread. A changed token goes to onNewToken, which logs it, registers it and then calls
 * requestAppDataTransfer2. Each terminal branch in the code ends by calling the caller's andThen,
 * directly or after retries, including on unchanged tokens, failures and any response code.
 * Subscriptions go into the injected CompositeDisposable.
 */
package kr.co.talrera.brandapp.push

import android.content.Context
import co.ab180.airbridge.Airbridge
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.AppDataTransferRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.util.AppStatusLogger
import kr.co.talrera.brandapp.util.SentryLog

/**
 * FCM Device 토큰을 요청 성공 시 getAppData 요청
 * @property context Context
 * @property appDataTransferUseCase AppDataTransferUseCase
 * @property preferences PrefDefault
 * @property sentryLog SentryLog
 * @property appStatusLogger AppStatusLogger
 * @property analytics GAFabricAnalytics
 * @property actionLog ActionLogger
 * @property compositeDisposable CompositeDisposable
 * @property retryCount Int
 * @property gson Gson
 * @constructor
 */
class FCMTokenRequestService @Inject constructor(
    val context: Context,
    private val appDataTransferUseCase: AppDataTransferUseCase,
    private val preferences: PrefDefault,
    private val sentryLog: SentryLog,
    private val appStatusLogger: AppStatusLogger,
    private val analytics: GAFabricAnalytics,
    private val actionLog: ActionLogger,
    private val compositeDisposable: CompositeDisposable
) {

    /**
     * Counts retries for response codes 42 and 73. It is a field, so the count carries over
     * between calls on the same instance.
     */
    private var retryCount = 0
    /**
     * HTML escaping is off, so characters such as < > and = in the logged response JSON appear as
     * they are instead of as unicode escapes.
     */
    private var gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()


    /**
     * Records how long the token task took; for example, a start of 1000 and a current time of
     * 1350 sends 350 ms to both the action log and the Flurry event. A start time of 0 is treated
     * as unset and skipped.
     */
    private fun logFcmWaitTime(requestFCMtokenStartTime: Long) {
        if (requestFCMtokenStartTime == 0L) {
            return
        }
        val endTime = (System.currentTimeMillis() - requestFCMtokenStartTime)
        actionLog.add("wait_fcm_instanceid = $endTime")
        analytics.sendFlurryEvent("android_dev_device_token_wait", endTime)
    }

    /**
     * 앱 데이터 전달
     * @param deviceToken String 신규 토큰
     * @param andThen Function0<Unit>
     */
    private fun requestAppDataTransfer2(deviceToken: String, andThen: () -> Unit) {
        DevLog.v("FCMTokenRequestService requestAppDataTransfer()")

        // previous_device_token is read from preferences before anything is saved, so the check
        // below sees the old token.
        val requestModel = AppDataTransferRequestModel().apply {
            // 이전 토큰
            previous_device_token = preferences.deviceToken
            // 앱 식별자
            consumer_kind = "brand"
            //신규토큰
            device_token = deviceToken
        }

        when {
            // A stored value with the NotDeviceToken_ prefix counts the same as an empty one, so
            // the new token is saved and andThen runs without any network call.
            requestModel.previous_device_token.isNullOrEmpty()
                    || requestModel.previous_device_token?.startsWith("NotDeviceToken_") == true -> {
                // AppData에 요청할 이전 토큰 값이 없으므로 신규 토큰만 저장
                DevLog.v("FCMTokenRequestService no previous devicetoken")
                preferences.deviceToken = deviceToken
                // The Crashlytics key is read back from preferences after the write, so crash
                // reports carry the token that was just stored.
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("deviceToken", preferences.deviceToken)
                andThen()
            }
            else -> {
                // 토큰 변경시 이전 토큰으로 AppData 교체 요청
                analytics.sendEvent("dev", "app_data_transfer_request", "total")
                sentryLog.setBreadCrumbScene("appDataTransfer")
                // If the CompositeDisposable is disposed before a response arrives, neither
                // callback runs and andThen is not called.
                compositeDisposable += appDataTransferUseCase(requestModel).subscribe({
                    // 성공
                    analytics.sendEvent("dev_api", "app_data_transfer", "success_cd_${it.cd}")
                    actionLog.log("api_response_cd = ${it.cd} ${BaseResponseModel::class.java.name} ${gson.toJson(it)}")

                    val cd = it.cd
                    // A null cd skips both the switch and the response-code event and just
                    // continues with andThen.
                    if (cd != null) {
                        when (cd) {
                            "99" -> {
                                // 성공시 devicetoken 저장
                                DevLog.v("FCMTokenRequestService requestAppDataTransfer() success ")
                                preferences.deviceToken = deviceToken
                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey("deviceToken", preferences.deviceToken)
                                andThen()
                            }
                            "42", "73" -> {
                                DevLog.v("FCMTokenRequestService requestAppDataTransfer() cd = $cd")
                                // The condition retryCount <= 1 allows two retries: responses at
                                // counts 0 and 1 resend the same request (the count becomes 1,
                                // then 2). A third 42 or 73, at count 2, gives up and calls
                                // andThen without saving the token.
                                if (retryCount <= 1) {
                                    retryCount++
                                    // 같은 토큰으로 다시 요청한다.
                                    requestAppDataTransfer2(deviceToken, andThen)
                                } else {
                                    andThen()
                                }
                            }
                            else -> andThen()
                        }
                        // This is sent for every non-null cd after the switch, so a retried
                        // request logs one response event per attempt.
                        analytics.sendEvent("dev", "app_data_transfer_response", cd)
                    } else {
                        andThen()
                    }
                }, {
                    // 요청 실패
                    analytics.sendAPIErrorEvent("app-data-transsfer")
                    DevLog.v("FCMTokenRequestService requestAppDataTransfer() NetworkError ${it.message}")

                    // On error the new token is not saved, so preferences keep the old one and a
                    // later token check will find a difference again.
                    analytics.sendEvent("dev", "app_data_transfer_response", "error")
                    // 실패해도 그냥 다음으로 넘어간다
                    andThen()
                    // captureMessage runs only after andThen returns.
                    sentryLog.captureMessage("fcm", "appDataTransfer")
                })
            }
        }
    }

    /**
     * waitFCMInstanceID calls this with isOnIntroProcess set to true, and the flag picks the
     * analytics label. The default andThen lets callers ignore completion.
     */
    fun onNewToken(token: String, isOnIntroProcess: Boolean, andThen: () -> Unit = {}) {
        DevLog.i("FCMTokenRequestService isOnIntroProcess : $isOnIntroProcess, waitFCMInstanceID : $token")
        // Old-token logging is skipped when the stored value has the NotDeviceToken_ prefix,
        // matching the check in requestAppDataTransfer2.
        if (preferences.deviceToken.startsWith("NotDeviceToken_").not()) {
            // 이전 토큰 기록
            actionLog.add("old_device_token = ${preferences.deviceToken} ChangedDate = ${preferences.deviceTokenChangedDt}")
            analytics.sendEvent(
                "dev",
                "device_token",
                if (isOnIntroProcess) "changed_on_start" else "changed"
            )
        }

        // 새 토큰
        actionLog.add("new_device_token = $token ChangedDate = ${preferences.deviceTokenChangedDt}")
        // Airbridge gets the new token before the transfer request, whatever that request's
        // outcome.
        Airbridge.registerPushToken(token)

        // 이전 디바이스 토큰으로 앱 데이터 이전 요청
        requestAppDataTransfer2(token) {
            andThen()
        }
    }

    /**
     * FCM 토큰 요청
     * @param andThen Function0<Unit>
     */
    fun waitFCMInstanceID(andThen: () -> Unit) {
        appStatusLogger.setStatus("waitFCMInstanceID")
        // Maybe.create runs requestDeviceToken on io. The Firebase listener later emits success,
        // completion or error, and observeOn moves those callbacks to the main thread.
        compositeDisposable += Maybe.create<String> {
            requestDeviceToken(this,it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token->
                onNewToken(token, true, andThen)
            }, ErrorLogConsumer(andThen), {
                // Completion covers a cancelled task, an unchanged token, or a failure with no
                // exception. All of these skip onNewToken and go straight to andThen.
                invokeAndThen(andThen)
            })
    }

    /**
     * andThen을 실행시키기 위한  함수객체의 호출을 하나의 메서드로 분리
     * @param andThen Function0<Unit>
     */
    private fun invokeAndThen(andThen: () -> Unit) {
        andThen()
    }

    companion object {
        /**
         * Device 토큰 요청
         * @param emitter MaybeEmitter<String>
         */
        private fun requestDeviceToken(service:FCMTokenRequestService, emitter: MaybeEmitter<String>) {
            service.analytics.sendEvent("dev", "device_token_request", "total")
            // The start time is taken just before asking Firebase, so the wait logged by
            // logFcmWaitTime covers only the token task.
            val requestFCMtokenStartTime = System.currentTimeMillis()
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                handleDeviceTokenTask(service, emitter, requestFCMtokenStartTime, task)
            }
        }

        private fun handleDeviceTokenTask(
            service: FCMTokenRequestService,
            emitter: MaybeEmitter<String>,
            requestFCMtokenStartTime: Long,
            task: Task<String>
        ) {
            // A cancelled task completes without logging the wait time.
            if (task.isCanceled) {
                service.analytics.sendEvent("dev", "device_token_received", "cancel")
                // 중지하면 그냥 끝낸다.
                emitter.onComplete()
            } else {
                // 대기 시간 기록
                service.logFcmWaitTime(requestFCMtokenStartTime)
                if (task.isSuccessful) {
                    service.analytics.sendEvent("dev", "device_token_received", "y")
                    val token: String = task.result
                    DevLog.i("FCMTokenRequestService waitFCMInstanceID() onSuccess >> $token")
                    //변경시에만 호출하도록하기 위해 저장된 토큰과 비교
                    if (service.preferences.deviceToken != token) {
                        emitter.onSuccess(token)
                    } else {
                        emitter.onComplete()
                    }
                } else {
                    service.analytics.sendEvent("dev", "device_token_received", "n")
                    // A failed task that carries an exception errors the Maybe, which leads to
                    // ErrorLogConsumer; one without an exception just completes.
                    task.exception?.let {
                        // 실패로 처리
                        emitter.onError(it)
                    }?:run{
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    /**
     * This error handler prints the stack trace and then runs onDone, so a token failure still
     * lets the caller continue.
     */
    private class ErrorLogConsumer(private val onDone: () -> Unit) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            DevLog.printStackTrace(it)
            onDone()
        }
    }
}
