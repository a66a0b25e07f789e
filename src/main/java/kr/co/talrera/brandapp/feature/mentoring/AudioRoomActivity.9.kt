package kr.co.talrera.brandapp.feature.mentoring

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.mentoring.alert.eventbus.MentoringAlertModel
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.databinding.PopupAudioroomSoundModeBinding
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.feature.mentoring.reactivex.RxEventBusMentoring
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringChatStatusType
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

// This file is an excerpt of the AudioRoomActivity class. It covers the timer display,
// microphone toggling, speaking highlights, and the end-of-chat and connection-loss alerts.
// Members used here and declared elsewhere in the class:
//   fun cancelAllTimers()
//   fun leaveRoom()
//   fun sendAlertClosedEvent()
//   val viewModel: AudioRoomViewModel
//   fun postEventMessage(what: Int)
//   fun showMessageAlert(msg: String, title: String)
@AndroidEntryPoint
class AudioRoomActivity :
    MentoringBaseActivity<ActivityAudioroomBinding>() {

    override val layoutResID: Int = R.layout.activity_audioroom

    @Inject
    lateinit var appConfig: AppConfig

    /*DB, Intent, 예외처리*/

    @Inject
    lateinit var mentoringStatusLogger: MentoringStatusLogger

    @Inject
    lateinit var preferences: PrefDefault
    private var chatIdx: Long = 0L//채팅방 식별번호
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    private var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    private lateinit var dateFormat: SimpleDateFormat
    /*DB, Intent*/

    private var alarmEnabled = false

    /*추가시간관련*/
    private var statusMessage: String? = null
    private var breakAwayTime: Long = 0 //남은 대화 시간
    private var extraTimeRunning = false //추가시간 타이머 동작여부
    private var oneMinuteTimer: TimerRest1Minute? = null
    private var alarmPlayer: MediaPlayer? = null
    private var isMicOn = false //본인의 마이크 음소거 여부(음소거:true, 음소거해제:false)


    /*추가시간관련*/

    private var snackbar: Snackbar? = null

    /*Common 사용*/

    //bg audio sound & audio_mode
    private var audioManager: AppRTCAudioManager? = null

    private var soundModeBinding: PopupAudioroomSoundModeBinding? = null

    // Service 바인딩
    var audioService: AudioService? = null
        private set
    private var serviceBound = false

    /**
     * This exposes serviceBound for reading and writing from outside the class.
     */
    var isServiceBound: Boolean
        get() = serviceBound
        set(serviceBound) {
            this.serviceBound = serviceBound
        }

    var myLottieAnimating : Boolean = false
        private set
    var otherLottieAnimating : Boolean = false
        private set

    /*Common 사용*/


    /** 대화 남은시간 타이머 콜백*/
    private fun updateTimerFromBundle(bundle: Bundle) {
        val timerText = bundle.getString("timer")
        val millisecond = bundle.getLong("millisecond")
        //남은시간 타이머 텍스트 업데이트

        getBinding().tvTimer.setText(timerText)

        // This keeps the latest remaining time in milliseconds for the 5-minute check below.
        breakAwayTime = millisecond

        /*timer 5분 체크*/
        if (breakAwayTime != 0L && breakAwayTime / 1000 % 300 == 0L) {
            // Remaining time is reported to the server only on whole 5-minute marks, e.g. 600000
            // ms gives 600 s, and 600 % 300 == 0. A zero remaining time is skipped by the check
            // above.
            roomInfo?.let { room ->
                room.roomId?.let { roomId ->
                    DevLog.i("setTimeUpdate SETTING_TIME remainTime=$breakAwayTime")
                    viewModel.setTimeUpdate(
                        chatIdx = chatIdx,
                        roomId = roomId,
                        remainTime = breakAwayTime / 1000
                    )
                }
            }
        }

        //남은시간이 5분 미만일 때 = 300000 TextColor FF7A72
        //남은시간이 5분 이상일 때 TextColor FFFFFF
        if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
            // This matches the exact "MM : SS" text sent by the timer, spaces included, so each
            // notice fires on only one tick. Any other text yields an empty message.
            val message = when (timerText) {
                "10 : 00" -> "10분 뒤 대화가 종료될 예정입니다. 메모는 자동으로 저장됩니다."
                "05 : 00" -> {
                    // The alarm sound plays only at the 5-minute and 1-minute marks. The 10- and
                    // 3-minute notices are text only.
                    alarmPlayer = MediaPlayer.create(this, R.raw.mentoring_alarm)
                    alarmPlayer?.start() // mp3 재생
                    "5분 뒤 대화가 종료될 예정입니다. 메모는 자동으로 저장됩니다."
                }
                "03 : 00" -> "3분 뒤 대화가 종료될 예정입니다."
                "01 : 00" -> {
                    alarmPlayer = MediaPlayer.create(this, R.raw.mentoring_alarm)
                    alarmPlayer?.start() // mp3 재생
                    "1분 뒤 대화가 종료될 예정입니다."
                }

                else -> ""
            }

            // An empty message means this tick is not a checkpoint. The last notice stays in
            // statusMessage and tvMessage.
            if(message != ""){
                statusMessage = message
                getBinding().tvMessage.text = statusMessage
                // The popup event goes out only when alarms are enabled. The on-screen message
                // above is updated either way.
                if (alarmEnabled) {
                    DevLog.i("alarm show")
                    val alertModel = MentoringAlertModel().apply {
                        this.message = statusMessage
                        title = "알림"
                    }
                    RxEventBusMentoring.sendEvent(alertModel)
                }
            }

            // 300000 ms is 5 minutes. Below it the timer turns red, otherwise white, and only
            // while the chat status is in conversation.
            if (millisecond < 300000) {
                getBinding().tvTimer.setTextColor(Color.parseColor("#FF7A72"))
            } else {
                getBinding().tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**1분 남았을 때 타이머 콜백*/
    inner class TimerRest1Minute(duration: Long, tick: Long) :
        CountDownTimer(duration, tick) {

        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            postEventMessage(1009)
        }
    }

    /**마이크 온/오프*/
    private fun toggleMic() {
        // During extra time the sound info is always sent as true, and the mic is re-initialised
        // from isMicOn instead of being toggled.
        if (extraTimeRunning) {
            DevLog.i("mute Status = true")
            audioService?.sendSoundInfo(true)
            audioService?.initializeMic(isMicOn)
        } else {
            // micOn상태면 false 보내기
            if (audioService?.micEnabled?.value == true) {
                // When the mic is currently on, the voice stream is raised to maximum before the
                // state is flipped.
                audioManager?.setMaxVoiceStream()
            }
            // This sends the inverse of the current mic state, so each call toggles it.
            audioService?.let { it.sendSoundInfo(!it.micEnabled?.value!!) }
        }
    }


    /** 주인공이 말하고 있을 때 애니메이션 효과 및 이름 변경
     */
    private fun showSpeakingAnimation() {
        // The animation starts only while the own mic is on and myLottieAnimating is false, so
        // repeated calls do not restart it from frame 0.
        if (audioService?.micEnabled?.value == true && !myLottieAnimating) {
            getBinding().soloLottie.visibility = View.VISIBLE
            getBinding().soloLottie.progress = 0F
            getBinding().soloLottie.playAnimation()

            getBinding().lottieLeft.visibility = View.VISIBLE
            getBinding().lottieLeft.progress = 0F
            getBinding().lottieLeft.playAnimation()

            // A mentor gets the left name label highlighted, and anyone else gets the right one.
            // The solo label is highlighted in both cases.
            if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                getBinding().tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                getBinding().tvSoloThumName.alpha = 1F
                getBinding().tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                getBinding().tvLeftThumName.alpha = 1F

            } else {
                getBinding().tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                getBinding().tvSoloThumName.alpha = 1F
                getBinding().tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                getBinding().tvRightThumName.alpha = 1F
            }
        }
    }


    /**대화 시간 초과 처리*/
    private fun onUsedUpTalkTime() {
        // The order matters here. Open alerts are closed and the mic is turned off before the
        // member state "end_popup" is sent and the end dialog is shown.
        mentoringStatusLogger.status = "usedUpTalkTime"
        sendAlertClosedEvent()
        audioService?.onTurnOffMic()
        roomInfo?.let { room ->
            room.roomId?.let { roomId ->
                viewModel.setMemberInfo(chatIdx, roomId, "end_popup")
            }
        }


        Alert.showCustomAlert(this, "알림", "대화방이 종료되었습니다.", "확인", false) {
                    // 멘토는 멘토링 종료 페이지로 이동
                    if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                        // The result URL is set only when both roomInfo and its roomId are
                        // present. Otherwise no result is set and "exit" is not sent.
                        roomInfo?.let { room ->
                            room.roomId?.let { roomId ->
                                val intent = Intent()
                                intent.putExtra("url", appConfig.mentoringBaseUrl()+ FrameworkConst.URL_MENTORING_FINISHED)
                                setResult(Activity.RESULT_OK, intent)
                                viewModel.setMemberInfo(chatIdx, roomId, "exit")
                            }
                        }

                    } else {
                        // 멘티는 멘토링후기 리뷰로 이동
                        roomInfo?.let { room ->
                            room.roomId?.let { roomId ->
                                val intent = Intent()
                                // The mentee's review URL carries the request number and
                                // completeNow=1.
                                intent.putExtra("url", appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_REVIEW+ chatRoomInfo?.corsReqNo + "&completeNow=1")
                                setResult(Activity.RESULT_OK, intent)
                                viewModel.setMemberInfo(chatIdx, roomId, "exit")
                            }
                        }
                    }
                }
    }

    private fun startOneMinuteWarning() {
        // This is a 60-second countdown with 1-second ticks. Ticks do nothing, and onFinish posts
        // event 1009.
        oneMinuteTimer = TimerRest1Minute(60000, 1000).apply {
            start()
        }
        // The leave button is enabled only once talk time is over.
        getBinding().btnLeave.isEnabled = true  //나가기 버튼 활성화
        // Clearing the tint drops the disabled-state tint from the leave button.
        getBinding().btnLeave.setBackgroundTintList(null)
        showMessageAlert("대화 시간이 종료되었습니다. 마지막 인사와 함께 대화를 마무리해주세요.\n1분 후 예고 없이 대화방이 종료될 예정입니다.", "대화 시간이 종료")
    }


    /**signalLost 처리*/
    private fun onSignalDisconnected() {
        mentoringStatusLogger.status = "signalDisconnected"
        // Timers are cancelled first so that no countdown callback fires after the connection is
        // lost.
        cancelAllTimers()
        sendAlertClosedEvent()
        audioService?.onTurnOffMic()
        // The URL result is set just before leaveRoom(), and only once the user confirms the
        // dialog.
        Alert.showCustomAlert(this, "알림", "대화방 연결이 불안정합니다. 다시 접속해주세요.", "확인", false) {
                    val intent = Intent()
                    intent.putExtra("url", appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_MY)
                    setResult(Activity.RESULT_OK, intent)
                    leaveRoom()
                }
    }
}
