package kr.co.talrera.brandapp.feature.mentoring

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel.ErrorState
import kr.co.talrera.brandapp.feature.mentoring.alert.eventbus.MentoringAlertModel
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.databinding.PopupAudioroomSoundModeBinding
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.feature.mentoring.reactivex.RxEventBusMentoring
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

// This file is an excerpt of AudioRoomActivity. It covers the checks for a chat that has not started,
// the start mode check, leaving the room, closing alerts, and retrying failed requests.
// Members used here and declared in other parts of the class:
//   internal fun cancelAllTimers()
//   internal val appConfig: AppConfig
//   internal val mentoringStatusLogger: MentoringStatusLogger
//   class ReceivingTimerRest : CountDownTimer
//   class TimerRest : CountDownTimer
//   class TimerRest1Minute : CountDownTimer
@AndroidEntryPoint
class AudioRoomActivity : BindingActivity<ActivityAudioroomBinding>(R.layout.activity_audioroom) {
    private var chatIdx: Long = 0
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    private var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    private var chatTimer: TimerRest? = null
    private var oneMinuteTimer: TimerRest1Minute? = null
    private var receivingTimer: ReceivingTimerRest? = null
    private var breakAwayTime: Long = 0
    private var alarmEnabled = false
    private var audioManager: AppRTCAudioManager? = null
    private var audioService: AudioService? = null
    private var soundModeBinding: PopupAudioroomSoundModeBinding? = null
    private var inflater: LayoutInflater? = null
    private var soundModePopup: PopupWindow? = null
    private var snackbar: Snackbar? = null
    private var mediaPlayer: MediaPlayer? = null
    private var infoText: String? = null

    private lateinit var viewModel: Lazy<AudioRoomViewModel>
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var activeUsers: ConcurrentHashMap<*, *>

    companion object
    /**
     * The room is marked "end_popup" before the alert, and confirming only closes the activity,
     * with no result set.
     */
    private fun showMemberEndedDialog() {
        roomInfo?.let {info->
            info.roomId?.let {
                getAudioRoomViewModel().setMemberInfo (
                    chatIndex = chatIdx,
                    roomId    = it,
                    status    = "end_popup")
            }
        }
        val okCallback = {
            finish()
        }
        Alert.showCustomAlert(
            context = this,
            title = "대화가 종료되었습니다.",
            message = "멘티가 대화를 종료하였습니다. 대화방은 자동으로 종료되며 '종료된 대화 내역'으로 이동합니다.",
            btnYesMessage = "확인",
            doNotShowAgainCheckBox = false,
            okCallback = okCallback
        )
    }

    private fun checkNoStartTimeout(){
        if(activeUsers.size == 0) {
            val DateStart = chatRoomInfo?.chatStartDt?: ""
            var tempDate: Date?
            try {
                tempDate = dateFormat.parse(DateStart)
            } catch(e: Exception) {
                Toast.makeText(this, "대화 시작시간에 문제가 있어 진행할수 없습니다. Date = $DateStart", Toast.LENGTH_SHORT).show()
                return
            }
            // 이전 퇴장 기록이 있으면 확인하지 않음
            if ((chatRoomInfo?.lastLeveDtm != null) && (chatRoomInfo?.lastLeveDtm  != "")) {
                return
            }

            var enterDate: Date?

            //미팅 시작 시간부터 5분후
            enterDate = addMinuteByDate(tempDate ,5)
            // Formatting the current time and parsing it back drops whatever precision dateFormat
            // does not hold, so both sides of the comparison below are compared at the same
            // granularity.
            val nowSDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
            val enterSDate = dateFormat.parse(dateFormat.format(enterDate))
            // A negative dateDiff here means the current time is already past the start time plus
            // 5 minutes; for a start of 10:00 the check fires for any now after 10:05. This runs
            // only while activeUsers is empty.
            if(dateDiff(nowSDate!!, enterSDate!!) < 0){ // 5분 지났을경우
                // Timers are stopped and the mic is turned off before the alert, so nothing counts
                // down or sends audio while the no-show popup is shown.
                cancelAllTimers()
                audioService?.onTurnOffMic()
                mentoringStatusLogger.setStatus("noStartPassedFiveMinutes")
                roomInfo?.let {info->
                    info.roomId?.let {
                        getAudioRoomViewModel().setMemberInfo (
                            chatIndex = chatIdx,
                            roomId    = it,
                            status    = "out_popup")
                    }
                }
                // The result intent carries the finished-chat page URL and is set before
                // leaveRoom, so the caller gets it when this activity ends.
                val okCallback1 = {
                    val intent = Intent()
                    intent.putExtra("url", (appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED))
                    setResult(Activity.RESULT_OK, intent)
                    leaveRoom()
                }
                Alert.getCustomAlert(
                    context = this,
                    title = "알림",
                    message = "노쇼로 인해 대화방이 종료되었습니다. 노쇼 당사자에겐 마일리지 미지급 또는 환불 불가 처리될 예정이며, 노쇼를 반복하는 사용자에겐 별도 패널티가 부과될 예정입니다.",
                    btnYesMessage = "확인",
                    doNotShowAgainCheckBox = false,
                    okCallback = okCallback1
                )
                    .show()
            }
        }
    }

    private fun checkStartMode(){
        if(chatRoomInfo != null){
            if (chatRoomInfo!!.chatStartDt != null) {
                val currentDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                val entryDate : Date? = dateFormat.parse(chatRoomInfo!!.chatStartDt)

                // A positive timeEA means the start time has not come yet; the chat info is
                // fetched again instead of marking the start.
                var timeEA = dateDiff(currentDate!!, entryDate!!)
                DevLog.i("checkStartMode")
                if(timeEA > 0){
                    DevLog.i("checkStartMode time extra")
                    getAudioRoomViewModel().getAudioChatInfo(chatIndex = chatIdx)
                }else{
                    // The "start" status is sent only when the start time has been reached and
                    // other users are already present; otherwise the chat info is fetched again.
                    if(activeUsers.size > 0){
                        DevLog.i("checkStartMode time start")
                        // 시작시간에 들어온 케이스
                        roomInfo?.let {info->
                            info.roomId?.let {
                                getAudioRoomViewModel().setMemberInfo (
                                    chatIndex = chatIdx,
                                    roomId    = it,
                                    status    = "start")
                            }
                        }
                    }else{
                        getAudioRoomViewModel().getAudioChatInfo(chatIndex = chatIdx)

                    }
                }
            }
        }else{
            // Without chatRoomInfo, start mode cannot be judged, so the chat info is requested.
            // When chatStartDt is null nothing is requested at all.
            getAudioRoomViewModel().getAudioChatInfo(chatIndex = chatIdx)

        }


    }

    private fun leaveRoom() {
        disconnectAudio()
    }


    private fun onWebRtcConnectionExpired() {
        // The chat timer is cancelled and cleared first, so it cannot fire its own end handling
        // while this expiry alert is showing.
        if(chatTimer != null) {
            chatTimer?.cancel()
            chatTimer = null
        }
        mentoringStatusLogger.setStatus("webRTCConnectionExpired")
        roomInfo?.let {info->
            info.roomId?.let {
                getAudioRoomViewModel().setMemberInfo (
                    chatIndex = chatIdx,
                    roomId    = it,
                    status    = "end_popup")
            }
        }
        // Other screens listening on the mentoring event bus are told the alert is closed; this
        // only happens when alarmEnabled is set.
        sendAlertClosedEvent()
        audioService?.onTurnOffMic()
        val okCallback = {
            when (chatRoomInfo?.selMemRole) {
                MentoringMemRoleType.MENTOR.label -> {
                    roomInfo?.let { info ->
                        info.roomId?.let { roomId ->
                            val intent = Intent()
                            intent.putExtra("url", appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED)
                            setResult(Activity.RESULT_OK, intent)
                            getAudioRoomViewModel().setMemberInfo (
                                chatIndex = chatIdx,
                                roomId    = roomId,
                                status    = "exit")
                        }
                    }
                }
                else -> {
                    roomInfo?.let { info ->
                        info.roomId?.let { roomId ->
                            val intent = Intent()
                            intent.putExtra("url", (appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_REVIEW + chatRoomInfo?.corsReqNo + "&completeNow=1"))
                            setResult(Activity.RESULT_OK, intent)
                            getAudioRoomViewModel().setMemberInfo (
                                chatIndex = chatIdx,
                                roomId    = roomId,
                                status    = "exit")
                        }
                    }
                }
            }
        }
        Alert.showCustomAlert(
            this,
            title = "알림",
            message = "대화 가능 시간을 초과하여 자동 종료됩니다",
            btnYesMessage = "확인",
            doNotShowAgainCheckBox = false,
            okCallback = okCallback
        )
    }

    private fun sendAlertClosedEvent() {
        if (alarmEnabled) {
            val event = MentoringAlertModel()
            event.closed = true
            RxEventBusMentoring.sendEvent(event)
        }
    }

    private fun disconnectAudio() {
        DevLog.i("AudioRoomActivity disconnect")
        // audioManager is cleared after stop, so a second disconnect does not stop it twice.
        audioManager?.let {
            it.stop()
            audioManager = null
        }
        audioService?.disconnect()
    }


    /**
     * This runs when the other side has not reconnected within 5 minutes. "out_popup" is reported
     * when the popup is shown, and "end" is reported only after the user confirms.
     */
    private fun onPassedFiveMinutesLeave() {
        mentoringStatusLogger.setStatus("passedFiveMinutesLeave")
        sendAlertClosedEvent()

        audioService?.onTurnOffMic()

        roomInfo?.let {info->
            info.roomId?.let {
                getAudioRoomViewModel().setMemberInfo (
                    chatIndex = chatIdx,
                    roomId    = it,
                    status    = "out_popup")
            }
        }

        // The result URL and the "end" status are only produced when roomInfo and roomId are
        // present; otherwise confirming sets no result.
        val okCallback = {
            roomInfo?.let {info->
                info.roomId?.let {
                    val intent = Intent()
                    intent.putExtra("url", (appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED))
                    setResult(Activity.RESULT_OK, intent)
                    getAudioRoomViewModel().setMemberInfo (
                        chatIndex = chatIdx,
                        roomId    = it,
                        status    = "end")
                }
            }
        }
        Alert.showCustomAlert(
            this,
            title = "알림",
            message = "5분 이내에 상대가 재접속하지 않아 대화가 종료됩니다. 신고를 원하시면 이동한 페이지에서 \'자세히 보기 > 대화 상세페이지 내 더보기 버튼\'을 통해 신고를 남겨주세요. 접수된 내용을 토대로 패널티 및 부분 환불 처리가 진행될 예정입니다",
            btnYesMessage = "확인",
            doNotShowAgainCheckBox = false,
            okCallback = okCallback
        )
    }


    /**
     * The view model is created lazily on first use, and every call here goes through the same
     * instance.
     */
    private fun getAudioRoomViewModel(): AudioRoomViewModel = viewModel.value

    /**
     * Each retry dialog repeats the exact failed request with the current chatIdx and roomInfo.
     * Time-update and memo failures are ignored on purpose and show nothing.
     */
    private fun handleError(errorState: ErrorState) {
        DevLog.i(" >> " + errorState.javaClass.getSimpleName());
        when (errorState) {
            is ErrorState.GetAudioChatInfoFailed -> {
                callRetryDialog(
                    message = errorState.message,
                    onClick = {
                        getAudioRoomViewModel().getAudioChatInfo(
                            chatIndex = chatIdx
                        )
                    }
                )
            }
            is ErrorState.SetMemberInfoFailed -> {
                callRetryDialog(
                    message = errorState.message,
                    onClick = {
                        roomInfo?.let {info->
                            info.roomId?.let {
                                getAudioRoomViewModel().setMemberInfo (
                                    chatIndex = chatIdx,
                                    roomId    = it,
                                    status    = errorState.status)
                            }
                        }
                    }
                )
            }
            is ErrorState.SetTimeUpdateFailed -> {

            }
            is ErrorState.SetMemoInfoFailed -> {

            }
            is ErrorState.SetAudioBreakAwayFailed -> {
                callRetryDialog(
                    message = errorState.message,
                    onClick = {
                        chatRoomInfo?.let {info->
                            info.menteeIdx?.let {
                                var nowDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                                var nowDateFormat = dateFormat.format(nowDate)
                                DevLog.i(
                                    String.format("handleError nowDateFormat = %s", *arrayOf<Any?>(nowDateFormat))
                                )
                                // The timestamp is breakAwayTime in seconds (for example
                                // 1700000000000 ms becomes 1700000000). lastLeaveDtm is the
                                // current time in milliseconds, taken when retry is pressed. The
                                // retry needs menteeIdx; when it is null the retry does nothing.
                                getAudioRoomViewModel().setAudioBreakAway(
                                    chatIdx = chatIdx,
                                    menteeIndex = it,
                                    timestamp = breakAwayTime / 1000,
                                    lastLeaveDtm = System.currentTimeMillis()
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
