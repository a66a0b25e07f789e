package kr.co.talrera.brandapp.feature.mentoring

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.CountDownTimer
import android.os.IBinder
import android.os.Message
import android.view.View
import android.widget.PopupWindow
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity
import kr.co.talrera.brandapp.feature.mentoring.alert.PreQnaDialogActivity
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.databinding.PopupAudioroomSoundModeBinding
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

// This file holds one part of the AudioRoomActivity class: its fields, the network delay timer,
// the message handler, the snackbar code, and the click and animation listeners.
// Members of the class used here and declared in other parts:
// fun cancelAllTimers()
// fun checkAndRunTimer()
// fun checkNoStartTimeout()
// fun checkStartMode()
// fun leaveRoom()
// fun onWebRtcConnectionExpired()
// fun sendAlertClosedEvent()
// fun onPassedFiveMinutesLeave()
// fun initSoundModePopup()
// fun initSoundModePopupCallOnly()
// fun postEventMessage(what: Int)
// fun updateNameViews()
// fun updateTimerFromBundle(bundle: Bundle)
// fun showSpeakingAnimation()
// fun onUsedUpTalkTime()
// fun startOneMinuteWarning()
// fun onSignalDisconnected()
// val mentoringStatusLogger: MentoringStatusLogger
// val preferences: PrefDefault
// var myLottieAnimating: Boolean
// var otherLottieAnimating: Boolean
// class TimerRest1Minute : CountDownTimer
@AndroidEntryPoint
class AudioRoomActivity : Hilt_AudioRoomActivity<ActivityAudioroomBinding>() {

    companion object {
        private fun hideTooltip(
            this_: AudioRoomActivity,
            it: View,
        ) {
            this_.binding.topToolTipBackground.visibility = View.GONE
            // Storing the flag keeps the tooltip hidden on later visits; initClickListeners shows
            // it only while this flag is false.
            this_.preferences.mentoringCheckTooltips = true
        }

        private fun openMemoDialog(
            this_: AudioRoomActivity,
            it: View,
        ) {
            // The flag is set before the dialog starts so that this activity's own pause handling
            // can see it.
            this_.alarmEnabled = true
            val intent =
                Intent(this_, MemoDialogActivity::class.java).apply {
                    putExtra("chatIdx", this_.chatIdx)
                }
            this_.startActivity(intent)
            // Passing 0 for both animations makes the dialog appear and close without a
            // transition.
            this_.overridePendingTransition(0, 0)
        }

        private fun openPreQnaDialog(
            this_: AudioRoomActivity,
            it: View,
        ) {
            // The flag is set before the dialog starts so that this activity's own pause handling
            // can see it.
            this_.alarmEnabled = true
            val intent =
                Intent(
                    this_,
                    PreQnaDialogActivity::class.java,
                ).apply {
                    // questionPaper may be null if the chat room info has not loaded yet; the
                    // extra is then put as null.
                    putExtra(
                        "content",
                        this_.chatRoomInfo?.questionPaper,
                    )
                    putExtra("chatIdx", this_.chatIdx)
                }
            this_.startActivity(intent)
            this_.overridePendingTransition(0, 0)
        }

        private fun toggleMicClick(
            this_: AudioRoomActivity,
            it: View,
        ) {
            // While extra time is running the toggle goes to the waiting-mode variant; otherwise
            // it uses the normal mic toggle.
            if (this_.extraTimeRunning) {
                this_.audioService?.onToggleMicWaitingMode()
            } else {
                this_.audioService?.onToggleMic()
            }
        }

        private fun confirmLeave(
            this_: AudioRoomActivity,
            it: View,
        ) {
            // The user confirms with the "종료하기" button, which runs CloseClickAction and leaves the
            // room; cancel passes null, so nothing else happens. The last argument works out to 50
            // / 2.5 = 20.
            Alert.showCustomAlert(
                this_,
                "정말 대화를 종료하시겠어요?",
                "지금 대화를 종료하면 다시 대화방에 입장할 수 없어요. 정말 지금 대화를 종료하시겠어요?",
                "종료하기",
                "취소",
                false,
                CloseClickAction(this_),
                null,
                50f / 2.5f,
            )
        }

        private fun dismissNetworkDelaySnackBar(
            this_: AudioRoomActivity,
            it: View,
        ) {
            this_.snackBar.dismiss()
        }
    }

    private var oneMinuteTimer: TimerRest1Minute? = null
    internal var extraTimeRunning: Boolean = false
    private var alarmEnabled: Boolean = false
    internal var breakAwayTime: Long = 0
    internal var statusFlag: Boolean = false
    internal var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    internal var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    internal var chatIdx: Long = 0
    internal val dateFormat = SimpleDateFormat()
    internal val alarmRunnable = Runnable {}

    inner class ReceivingTimerRest(
        millisInFuture: Long,
        countDownInterval: Long,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        /**
         * Reached only if no restoration event (1016) cancelled this timer within its 10-second
         * window; posts 1017, which ends the session with an alert.
         */
        override fun onFinish() {
            DevLog.i("ReceivingTimerRest onFinish")
            postEventMessage(1017)
        }
    }

    private lateinit var snackBar: Snackbar
    private var receivingTimer: ReceivingTimerRest? = null

    private var soundModeBinding: PopupAudioroomSoundModeBinding? = null
    private var soundModePopup: PopupWindow? = null

    private var audioManager: AppRTCAudioManager? = null

    private var audioService: AudioService? = null

    private var exiting: Boolean = false

    private var statusMessage: String? = null

    /**
     * Service callbacks do not touch views directly; each one posts an event code so the work runs
     * in handleEventMessage.
     */
    private val serviceCallback: AudioService.ICallback =
        object : AudioService.ICallback {
            override fun onServiceError() {
                DevLog.e("AudioService.ICallback.onServiceError")
                // The status is also set in the 1014 branch, so one service error records it
                // twice.
                mentoringStatusLogger.setStatus("webRTCConnectionError")
                postEventMessage(1014)
            }

            override fun onNetworkDelay() {
                postEventMessage(1015)
            }

            // Posts 1016, which hides the delay snackbar and stops the 10-second exit countdown.
            override fun onNetworkRestoration() {
                // dismiss 에러 메시지
                postEventMessage(1016)
            }
        }

    /**
     * audioService stays null until the bind completes, so every use of it in this class goes
     * through a safe call and does nothing before then.
     */
    private val serviceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(
                className: ComponentName,
                binder: IBinder,
            ) {
                DevLog.i("AudioRoom:: onServiceConnected")
                audioService = (binder as AudioService.LocalBinder).service
            }

            // The callback is removed before the reference is dropped, so the disconnected service
            // no longer calls into this activity.
            override fun onServiceDisconnected(arg0: ComponentName) {
                audioService?.removeCallback()
                audioService = null
            }
        }

    private var phoneStateReceiver: BroadcastReceiver? = null

    // Dispatches the event codes posted through postEventMessage
    private fun handleEventMessage(msg: Message) {
        when (msg.what) {

            1001 -> {
                updateNameViews()
            }

            1002 -> {
                showSpeakingAnimation()
            }

            1003 -> {
                onWebRtcConnectionExpired()
            }

            1004 -> {
                val b = msg.data
                updateTimerFromBundle(b)
            }

            // The flag is set before finish so later lifecycle code can tell a deliberate exit
            // apart from other finishes.
            1005 -> {
                exiting = true
                finish()
            }

            1006 -> {
                checkAndRunTimer()
                checkStartMode()
            }

            1007 -> {
                onPassedFiveMinutesLeave()
            }

            1008 -> {
                startOneMinuteWarning()
            }

            1009 -> {
                onUsedUpTalkTime()
            }

            1010 -> {
                onSignalDisconnected()
            }

            1011 -> {
                checkNoStartTimeout()
            }

            // 1012 and 1013 both raise the voice stream to its maximum first and differ only in
            // which sound mode popup they set up.
            1012 -> {
                audioManager?.setMaxVoiceStream()
                initSoundModePopupCallOnly()
            }

            1013 -> {
                audioManager?.setMaxVoiceStream()
                initSoundModePopup()
            }

            1014 -> {
                mentoringStatusLogger.setStatus("webRTCConnectionError")
            }

            1015 -> {
                DevLog.i("network delay snackbar shown")
                // The action is set again on every delay event; tapping it only hides the
                // snackbar, and the countdown keeps running.
                snackBar.setAction("확인") { dismissNetworkDelaySnackBar(this, it) }

                // Checking isShown avoids calling show again while the snackbar is already visible
                // from an earlier delay report.
                if (!snackBar.isShown) {
                    snackBar.show()
                }

                receivingTimer?.let {
                    it.cancel()
                    receivingTimer = null
                }

                // Any earlier countdown is cancelled first, so a repeated delay report restarts
                // the full 10 seconds (10000 ms, ticking every 1000 ms) instead of running two
                // timers that could both post 1017.
                receivingTimer =
                    ReceivingTimerRest(10000L, 1000L)
                receivingTimer?.start()
            }
            1016 -> {
                DevLog.i("network delay snackbar hide")

                // Dismissing only when shown keeps a restoration event without a prior delay from
                // acting on a hidden snackbar.
                if (snackBar.isShown) {
                    snackBar.dismiss()
                }
                // Cancelling here keeps the pending 10-second countdown from firing 1017 after the
                // network has come back.
                receivingTimer?.let {
                    it.cancel()
                    receivingTimer = null
                }
            }

            // The order matters: timers are cancelled and the mic is turned off before the alert
            // opens, so nothing keeps running while the user reads it, and the room is left only
            // when the alert's button is pressed.
            1017 -> {
                mentoringStatusLogger.setStatus("networkDelay10mAlertExit")
                cancelAllTimers()
                sendAlertClosedEvent()
                audioService?.onTurnOffMic()
                Alert.showCustomAlert(
                    this@AudioRoomActivity,
                    "알림",
                    "네트워크가 끊겼습니다. 다시 입장 부탁드립니다.",
                    "확인",
                    false,
                ) {
                    leaveRoom()
                }
            }

            else -> {}
        }
    }

    private fun initClickListeners() {
        if (preferences.mentoringCheckTooltips.not()) {
            binding.topToolTipBackground.visibility = View.VISIBLE
        }
        binding.btnCloseToolTip.setOnClickListener {
            hideTooltip(this, it)
        }
        binding.tvMemo.setOnClickListener {
            openMemoDialog(this, it)
        }
        binding.tvPreQuestion.setOnClickListener {
            openPreQnaDialog(this, it)
        }
        binding.btnToggleMic.setOnClickListener {
            toggleMicClick(this, it)
        }
        binding.btnLeave.setOnClickListener {
            confirmLeave(this, it)
        }
        binding.soloLottie.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    myLottieAnimating = true
                }

                // When a speaking animation ends, the animation view is hidden and the name label
                // goes back to the dimmed not-talking background at 40% alpha.
                override fun onAnimationEnd(animation: Animator) {
                    myLottieAnimating = false
                    binding.soloLottie.visibility = View.INVISIBLE
                    binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
                    binding.tvSoloThumName.alpha = (0.4f)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            },
        )
        // The left animation updates myLottieAnimating, the same flag as soloLottie, while the
        // right one updates otherLottieAnimating.
        binding.lottieLeft.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    myLottieAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    myLottieAnimating = false
                    binding.lottieLeft.visibility = View.INVISIBLE
                    binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
                    binding.tvLeftThumName.alpha = (0.4f)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            },
        )
        binding.lottieRight.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    otherLottieAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    otherLottieAnimating = false
                    binding.lottieRight.visibility = View.INVISIBLE
                    binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
                    binding.tvRightThumName.alpha = (0.4f)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            },
        )
    }

    /**
     * Held as a named class so the alert's positive action keeps a reference to the activity and
     * calls leaveRoom when invoked.
     */
    private class CloseClickAction(
        val this_: AudioRoomActivity,
    ) : () -> Unit {
        override fun invoke() {
            this_.leaveRoom()
        }
    }
}
