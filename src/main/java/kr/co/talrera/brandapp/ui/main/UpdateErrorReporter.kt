/*
 * Applies the same 404 filter and error caching as NetworkErrorReporter. It also always marks the
 * "requestUpdateForStartApp" event finished, so that event is closed whether or not the error was
 * reported.
 */
package kr.co.talrera.brandapp.ui.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.reactivex.RxEventBus

object UpdateErrorReporter: Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // 404 에러는 네트워크 오류로 기록하지 않는다.
        if (throwable.message == null || !throwable.message!!.contains("404")) {
            App.instance.sriNetworkExceptionCauseCache = (SriNetworkExceptionCauseWrapper("update", throwable))
            RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
        }

        // 실패한 경우에도 이벤트 종료
        RxEventBus.eventFinished("requestUpdateForStartApp")
    }
}
