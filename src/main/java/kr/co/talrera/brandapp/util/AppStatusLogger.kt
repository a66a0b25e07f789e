/*
 * Records a timeout when the app stays on one reported status for ten seconds. setStatus stores
 * the latest string and pushes it into a subject. The debounce emits a value only after ten quiet
 * seconds, and the subscriber, on the main thread, checks that the value still equals
 * currentStatus. Listed statuses and the BACKGROUND app state are skipped. Otherwise it sends an
 * analytics timeout event, sets Crashlytics keys for app state and network, and logs a
 * SriTimeOutException. The single subscription is made in init.
 */
package kr.co.talrera.brandapp.util

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.AppStatus
import kr.co.talrera.brandapp.libraries.framework.error.SriTimeOutException
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

/**
 * 같은 상태가 10초 이상 유지되면 타임아웃 이벤트를 기록한다
 */
@SuppressLint("CheckResult")
class AppStatusLogger(
    preferences: PrefDefault,
    gaFabricAnalytics: GAFabricAnalytics,
    appStatus: AppStatus,
    appConfig: AppConfig
) {
    /**
     * Debounce timing runs on the io scheduler, and handling moves to the main thread.
     */
    private val statusSubject: PublishSubject<String> = PublishSubject.create()
    private var currentStatus: String? = null

    init {

        statusSubject
            .debounce(10, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Drops a value that a later setStatus replaced after the debounce fired but
                // before the main thread ran it.
                if (it == currentStatus) {
                    // "MainActivity onNewIntent" counts only when logged in; every other status
                    // passes this check regardless of login.
                    if (preferences.login || it != "MainActivity onNewIntent") {
                        // 타임아웃으로 보지 않는 상태는 제외한다
                        if (!it.startsWith("onLoadFinish")
                            && it != "dialog"
                            && !it.startsWith("showNetworkErrorExitDialog")
                            && !it.startsWith("requestAutoLoginOnForeground")
                            && appStatus != AppStatus.BACKGROUND
                        ) {
                            gaFabricAnalytics.sendTimeoutEvent("over_10_sec", it)

                            // The exception is only built and logged through DevLog, never thrown,
                            // so the stream keeps running.
                            val isTimeOutException = SriTimeOutException(it)

                            // The when has no else branch, so it must cover every AppStatus case,
                            // and adding a case requires a branch here.
                            val appStatusName =
                                when (appStatus) {
                                    AppStatus.BACKGROUND -> "BACKGROUND"
                                    AppStatus.FOREGROUND -> "FOREGROUND"
                                    AppStatus.RETURNED_TO_FOREGROUND -> "RETURNED_TO_FOREGROUND"
                                }

                            val networkName = appConfig.networkStateName()
                            run {
                                // Custom keys are set on the shared Crashlytics instance, so they
                                // stay attached to later reports as well.
                                FirebaseCrashlytics.getInstance().apply {
                                    setCustomKey("appStatus", appStatusName)
                                    setCustomKey("network", networkName)
                                }
                            }

                            DevLog.printStackTrace(isTimeOutException)
                        }
                    }
                }
            }, ErrorLogConsumer)

    }

    /**
     * Each call restarts the ten-second window: "A" at 0 s and "B" at 4 s leave only "B" to be
     * checked, at 14 s, if nothing else arrives.
     */
    fun setStatus(event: String) {
        DevLog.i("AppStatusLogger setStatus $event")
        currentStatus = event
        statusSubject.onNext(event)
    }

    /**
     * Stream errors land here; in RxJava an error ends the subscription, so no later status is
     * checked after one.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            DevLog.printStackTrace(it)
        }
    }
}
