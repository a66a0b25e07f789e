package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.feature.fostiny.state.FostinyAudioRoomEvent

/** 비팝업 닫기 람다 — 음성 상담실 비팝업 종료 콜백 */
internal class NonPopupCloseLambda(
    private val activity: FostinyAudioRoomActivity
) : () -> Unit {
    /**
     * The audio session is closed before the close event is sent to the view.
     */
    override fun invoke() {
        activity.closeAudioSession()
        activity.sendViewEvent(FostinyAudioRoomEvent.NonPopupClose)
    }
}
