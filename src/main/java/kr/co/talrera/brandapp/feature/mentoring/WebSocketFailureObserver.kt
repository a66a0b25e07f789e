/*
 * Logs each WebSocket failure event and ignores the Boolean value it carries.
 */
package kr.co.talrera.brandapp.feature.mentoring

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * WebSocket 실패 이벤트 Observer
 */
internal object WebSocketFailureObserver : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        DevLog.i("onWebSocketFailureEvent")
    }
}
