/*
 * Every case is a singleton object except SettingTime, so the screen can match the closed set with
 * an exhaustive when and no else branch. Objects compare by identity, and SettingTime compares by
 * its Bundle.
 */
package kr.co.talrera.brandapp.feature.fostiny.state

import android.os.Bundle

/**
 * 포스티니 상담방 화면으로 보내는 일회성 이벤트
 */
sealed class FostinyAudioRoomEvent {
    object ReceivingSnackbarShow : FostinyAudioRoomEvent()
    object ReceivingSnackbarHide : FostinyAudioRoomEvent()
    object NoResponseTimerFinishEnd : FostinyAudioRoomEvent()
    object InitAudioPopup : FostinyAudioRoomEvent()
    object InitNoAudioPopup : FostinyAudioRoomEvent()
    object VisibleBtnLeave : FostinyAudioRoomEvent()
    object TimerFinishEnd : FostinyAudioRoomEvent()
    object CloseNoFeed : FostinyAudioRoomEvent()
    object ReceivingDelayAlertShow : FostinyAudioRoomEvent()
    object WaitingTimerEnd : FostinyAudioRoomEvent()
    object WebRtcConnectionError : FostinyAudioRoomEvent()
    object CloseHandler : FostinyAudioRoomEvent()
    object NoShowCheckTimer : FostinyAudioRoomEvent()
    object WebRtcIceDisconnect : FostinyAudioRoomEvent()
    object FinishAndIntro : FostinyAudioRoomEvent()
    object ShowProgressDialog : FostinyAudioRoomEvent()
    object HideProgressDialog : FostinyAudioRoomEvent()
    object Exit : FostinyAudioRoomEvent()
    object NonPopupClose : FostinyAudioRoomEvent()
    /**
     * Bundle does not override equals, so two SettingTime values are equal only when they wrap the
     * same Bundle instance.
     */
    data class SettingTime(val bundle: Bundle) : FostinyAudioRoomEvent()
}
