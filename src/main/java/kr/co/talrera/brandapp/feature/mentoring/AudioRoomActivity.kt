package kr.co.talrera.brandapp.feature.mentoring

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.databinding.PopupAudioroomSoundModeBinding
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.util.addSecondByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.getMillisToHms
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

@AndroidEntryPoint
class AudioRoomActivity : BaseComponentActivity<ActivityAudioroomBinding>() {

    override val layoutResId: Int = R.layout.activity_audioroom
    private val viewModel: AudioRoomViewModel by viewModels()

    companion object

    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    private var chatIdx = -1L

    private var isMicOn: Boolean = true
    private var myLottieAnimating = false
    private var otherLottieAnimating = false
    private var isExiting = false

    private var breakAwayTime = 0L
    private var alarmEnabled = false
    private var extraTimeRunning = false

    @Inject
    lateinit var mentoringStatusLogger: MentoringStatusLogger

    // 접속 중인 사용자 목록
    private val activeUsers = ConcurrentHashMap<String, UserStatus>()
    private var statusMessage: String = ""
    var audioService: AudioService? = null
    private var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null

    private var janusHandle = JanusHandle()
    private var audioManager: AppRTCAudioManager? = null

    /**
     * All server date strings are read and written in this one fixed Asia/Seoul format,
     * independent of the device zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

    // 알람 관련 변수들
    private var oneMinuteTimer: TimerRest1Minute? = null
    /**
     * MediaPlayer.create runs during field initialization, before onCreate; any exception leaves
     * alarmPlayer null, so later uses must allow for null.
     */
    private var alarmPlayer: MediaPlayer? = try {
        MediaPlayer.create(this, R.raw.mentoring_alarm)
    } catch (e: Exception) {
        null
    }
    private val alarmRunnable = Runnable {
        showMemberEndedDialog()
    }

    // 팝업 관련
    private var soundModeBinding: PopupAudioroomSoundModeBinding? = null
    private var layoutInflater: LayoutInflater? = null
    private var soundModePopup: PopupWindow? = null
    private var snackbar: Snackbar? = null

    // 타이머 관련
    private var receivingTimer: ReceivingTimerRest? = null
    private var callbackPosted = false

    private val uiHandler = ActivityWeakHandler(this)
    private val activityHandler = ActivityHandler(this)

    private val serviceCallback: AudioService.ICallback = object : AudioService.ICallback {}

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var preferences: PrefDefault

    /**
     * Mic state is pushed to the service before listeners and subscriptions are set up, and the
     * web socket channel is opened last so events arrive after observers exist.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast assumes the bound service is the local AudioService in this process; any
            // other binder throws ClassCastException.
            val binder = service as AudioService.LocalBinder
            audioService = (binder.getService())
            audioService?.registerCallback(serviceCallback)
            serviceBound = true
            DevLog.i("audioService connected")
            val roomId = roomInfo?.roomId

            // 서비스 선 초기화가 필요한 것들
            audioService?.initializeMic(isMicOn)

            initClickListeners()
            subscribeServiceEvents()
            subscribeServiceEvents2()
            observeMicEnabled()

            val myUserId = preferences.getUserName()
            audioService?.mWebSocketChannelInit(roomId, myUserId, roomInfo, false)
        }

        // Only runs when the hosting process dies or is killed; an ordinary unbind does not call
        // this, so serviceBound is not cleared by unbinding alone.
        override fun onServiceDisconnected(arg0: ComponentName?) {
            // called when the process hosting Service crashes or is killed
            DevLog.i("onServiceDisconnected")
            serviceBound = false
        }
    }

    var serviceBound: Boolean = false

    /** 기기에서 전화요청이 올 경우 퇴장시킨다. */
    private var phoneStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private var previousState: String? = null

        // Repeated broadcasts with the same state are ignored, so one call leaves the room only
        // once.
        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
            if (state == previousState) return
            previousState = state
            DevLog.i("state = $state")

            // Only the off-hook state leaves the room; a ringing phone alone keeps the user
            // connected until the call is answered or placed.
            if (TelephonyManager.EXTRA_STATE_OFFHOOK == state) {
                DevLog.i("RINGING OFFHOOK")
                mentoringStatusLogger.setStatus("callHasConnected")
                leaveRoom()
            }
        }
    }

    inner class ReceivingTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            DevLog.i("ReceivingTimerRest onFinish")
            postEventMessage(1017)
        }
    }

    inner class WaitingTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            DevLog.i("WaitingTimerRest onFinish")
            postEventMessage(1006)
        }
    }

    // 타이머 클래스 정의
    inner class NoShowTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Every tick posts 1011, so this timer raises an event once per interval rather than only
         * at the end.
         */
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            postEventMessage(1011)
        }

        override fun onFinish() {
            DevLog.i("NoShowTimerRest onFinish")
        }
    }

    private var noShowTimer: NoShowTimerRest? = null

    inner class ExitCountRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            postEventMessage(1007)
        }
    }

    private var waitingTimer: WaitingTimerRest? = null

    inner class TimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            val timer = getMillisToHms(millisUntilFinished)
            val bundle = Bundle()
            bundle.apply {
                putString("timer", timer)
                putLong("millisecond", millisUntilFinished)
            }
            postEventMessageWithData(1004, bundle)
        }

        override fun onFinish() {
            postEventMessage(1008)
        }
    }

    private var chatTimer: TimerRest? = null

    private var exitTimer: ExitCountRest? = null

    inner class TimerRest1Minute(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            postEventMessage(1009)
        }
    }

    /**
     * Both handlers hold the activity weakly and run on the main looper, so a message delivered
     * after the activity is collected is dropped instead of keeping it alive.
     */
    private class ActivityHandler(activity: AudioRoomActivity) : Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity?.handleMessage(msg)
        }
    }

    private class ActivityWeakHandler(activity: AudioRoomActivity) : android.os.Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity?.handleMessage(msg)
        }
    }

    /**
     * Each timer is cancelled and then nulled, so calling this twice is harmless and a later start
     * always builds a fresh CountDownTimer.
     */
    private fun cancelTimers() {
        noShowTimer?.let {
            it.cancel()
            noShowTimer = null
        }
        waitingTimer?.let {
            it.cancel()
            waitingTimer = null
        }
        chatTimer?.let {
            it.cancel()
            chatTimer = null
        }
        oneMinuteTimer?.let {
            it.cancel()
            oneMinuteTimer = null
        }
        exitTimer?.let {
            it.cancel()
            exitTimer = null
        }
    }

    private fun checkAndRunTimer() {
        // Formatting the current time and parsing it back in the Asia/Seoul format drops the
        // milliseconds, so "now" compares with chatStartDt at the same whole-second precision.
        val now = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
        val startDate = dateFormat.parse(chatRoomInfo?.chatStartDt!!)
        // A positive diff means the start time is still ahead; zero or negative means the chat
        // should already be running. Both dates are force-unwrapped, so a missing or unparseable
        // chatStartDt throws here.
        val diff = dateDiff(now!!, startDate!!)
        DevLog.i("checkAndRunTimer diff \t: $diff")
        // A gap of more than 30 minutes (1800000 ms) before the start time is only logged; the
        // waiting timer below still runs for the full gap.
        if (diff > 1800000L) {
            DevLog.i("checkAndRunTimer abusing suspect")
        }
        if (diff > 0L) {
            // 시작 시간 전이면 시작 시간까지 대기
            DevLog.i("checkAndRunTimer extra time")
            // The old waiting timer is cancelled first so repeated calls never leave two
            // countdowns posting 1006.
            waitingTimer?.let {
                it.cancel()
                waitingTimer = null
            }
            waitingTimer = WaitingTimerRest(diff, 1000L)
            waitingTimer?.start()
            extraTimeRunning = true
        } else {
            DevLog.i("checkAndRunTimer start time")
            // A non-null lastLeveDtm means a participant left and the room is resuming, so the
            // chat timer uses the server's remaining seconds instead of chatEndDt.
            if (chatRoomInfo?.lastLeveDtm != null) {
                DevLog.i("checkAndRunTimer breakaway and restart")
                // The chat timer only starts when at least one other user is present; with an
                // empty activeUsers nothing is started, but extraTimeRunning is still cleared
                // below.
                if (activeUsers.size > 0) {
                    chatRoomInfo?.chatRemainderTime?.let { remainderTime ->
                        val remainder = remainderTime.toLong()
                        cancelTimers()
                        val currentDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                        val lastLeaveTime = dateFormat.parse(chatRoomInfo?.lastLeveDtm!!)
                        // newEndDt and endDiff are only logged; the timer length comes from
                        // chatRemainderTime alone.
                        val newEndDt = addSecondByDate(lastLeaveTime!!, remainder.toInt())
                        val endDiff = dateDiff(currentDate!!, newEndDt)
                        // chatRemainderTime is in seconds, so 90 becomes a 90000 ms countdown.
                        val remainderMillis = 1000 * remainder
                        DevLog.i("checkAndRunTimer **chatRemainderTime = $remainderMillis")
                        DevLog.i("checkAndRunTimer **lastLeaveTime = $lastLeaveTime,**newEndDt = $newEndDt,  diff = $endDiff")
                        chatTimer = TimerRest(remainderMillis, 1000L)
                        chatTimer?.start()
                    }
                }
            } else if (chatRoomInfo?.chatEndDt != null) {
                DevLog.i("checkAndRunTimer standard conversation start")
                if (activeUsers.size > 0) {
                    cancelTimers()
                    val currentDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                    val endDate = dateFormat.parse(chatRoomInfo?.chatEndDt!!)
                    val endDiff = dateDiff(currentDate!!, endDate!!)
                    DevLog.i("checkAndRunTimer standard conversation **diff = $endDiff")
                    // Ticks once per second until chatEndDt; with 5 minutes left this is 300000 ms
                    // and 300 ticks, each posting 1004 with the formatted time.
                    chatTimer = TimerRest(endDiff, 1000L)
                    chatTimer?.start()
                }
            }
            extraTimeRunning = false
            updateTimerState()
        }
    }

}
