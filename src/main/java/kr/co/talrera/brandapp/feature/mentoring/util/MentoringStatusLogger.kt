/*
 * Reports a mentoring status that stays unchanged for ten seconds. setStatus records the latest
 * value and pushes it into a subject. A debounce lets a value through only after ten quiet
 * seconds. The main-thread subscriber then compares it with the recorded status, sends a timeout
 * analytics event, sets Crashlytics keys for app status and network, and prints an exception built
 * from the status.
 */
package kr.co.talrera.brandapp.feature.mentoring.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.AppStatus
import kr.co.talrera.brandapp.libraries.framework.error.SriMentoringEndException
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

class MentoringStatusLogger(
    gaFabricAnalytics: GAFabricAnalytics,
    appStatus: AppStatus,
    appConfig: AppConfig
) {
    private val disposables = CompositeDisposable()
    private val statusSubject = PublishSubject.create<String>()
    private var lastStatus: String? = null

    init {
        // Each setStatus call restarts the ten-second timer, so calls at 0 s and 4 s yield a
        // single emission at 14 s, carrying the second value.
        disposables += statusSubject
            .debounce(10, TimeUnit.SECONDS, Schedulers.io()) // 백그라운드 스레드에서 지연 처리
            .observeOn(AndroidSchedulers.mainThread()) // 메인 스레드에서 실행
            .subscribe({ status ->
                if (status == lastStatus) {
                    // 10초 동안 내부 값 변경 없음
                    gaFabricAnalytics.sendTimeoutEvent("over_10_sec", status)
                    val exception = SriMentoringEndException(status)

                    // Maps the appStatus given to the constructor to a fixed key string. The when
                    // has no else branch, so any new AppStatus value needs its own branch here.
                    val appStatusName = when (appStatus) {
                        AppStatus.FOREGROUND -> "FOREGROUND"
                        AppStatus.BACKGROUND -> "BACKGROUND"
                        AppStatus.RETURNED_TO_FOREGROUND -> "RETURNED_TO_FOREGROUND"
                    }

                    val network = appConfig.networkStateName()
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("appStatus", appStatusName)
                        setCustomKey("network", network)
                    }

                    DevLog.printStackTrace(exception)
                }
            }, ErrorLogger)
    }

    fun setStatus(event: String) {
        DevLog.i("MentoringStatusLogger setStatus $event")
        // lastStatus is set before onNext so the debounced value reaching the subscriber can be
        // compared with the newest status.
        lastStatus = event
        statusSubject.onNext(event)
    }

    /**
     * Error consumer for the subscription: it prints the throwable rather than leaving RxJava with
     * no onError handler, which would send the error to its global handler.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            DevLog.printStackTrace(it)
        }
    }
}
