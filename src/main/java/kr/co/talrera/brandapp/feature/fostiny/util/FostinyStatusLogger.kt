package kr.co.talrera.brandapp.feature.fostiny.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.AppStatus
import kr.co.talrera.brandapp.libraries.framework.error.SriFostinyEndException
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

/**
 * 10초간 동일한 이벤트가 유지되면 타임아웃 이벤트와 에러 로그를 남기는 유틸.
 *
 * 이벤트가 전달될 때마다 10초 디바운스를 적용하여
 * 동일 이벤트가 10초 이상 지속되는 경우 비정상 상태로 간주하고
 * [GAFabricAnalytics]로 이벤트를 전송하고 크래시리틱스에 상태 키를 기록한다.
 */
class FostinyStatusLogger(
    gaFabricAnalytics: GAFabricAnalytics,
    appStatus: AppStatus,
    appConfig: AppConfig
) {
    /**
     * Written by setStatus on the caller's thread and read on the main thread after the debounce,
     * so the check compares against whatever event arrived most recently.
     */
    private var lastEvent: String? = null
    private val eventSubject: PublishSubject<String> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // The subscription lives for the whole object; nothing here ever disposes it, so the
        // subject keeps the analytics and config references alive.
        disposables += eventSubject
            .debounce(10, TimeUnit.SECONDS, Schedulers.io())  // 10초 디바운스 적용
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventName ->  // 디바운스 후 들어온 이벤트가 마지막 이벤트와 같을 경우 트래커 & 크래시리틱스 키 전송
                if (eventName == lastEvent) {
                    // Reached only when no other event arrived within 10 seconds, because debounce
                    // then emits the last value unchanged and it still equals lastEvent.
                    gaFabricAnalytics.sendTimeoutEvent("over_10_sec", eventName)
                    val error = SriFostinyEndException(eventName)
                    // The appStatus captured at construction is reported, not the status at the
                    // moment of the timeout.
                    val appStatusText = when (appStatus) {
                        AppStatus.FOREGROUND -> "FOREGROUND"
                        AppStatus.RETURNED_TO_FOREGROUND -> "RETURNED_TO_FOREGROUND"
                        AppStatus.BACKGROUND -> "BACKGROUND"
                    }
                    val network = appConfig.networkStateName()
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("appStatus", appStatusText)
                        setCustomKey("network", network)
                    }
                    DevLog.printStackTrace(error)
                }
            }, ErrorLogger)
    }

    /**
     * 새로운 상태 이벤트를 전달한다.
     * @param event 상태 이벤트 식별자
     */
    fun setStatus(event: String) {
        DevLog.i("FostinyStatusLogger setStatus $event")
        // Set before onNext so the debounced emission of this same event finds lastEvent equal to
        // it.
        lastEvent = event
        eventSubject.onNext(event)
    }
}
