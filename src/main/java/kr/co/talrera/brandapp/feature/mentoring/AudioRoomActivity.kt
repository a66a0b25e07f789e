/*
 * Runs a two-person audio mentoring room: it binds a local AudioService that carries the WebSocket
 * signalling and WebRTC audio, keeps the other participant in activeUsers, and times the session
 * with several CountDownTimers. Timers and service streams do not change the UI directly; they
 * post numbered event codes through postEventMessage to a main-looper handler, and
 * handleEventMessage sends each code to a UI or exit routine. onCreate checks the intent extras
 * and turns away rooms that are already over, onStart starts and binds the service, and
 * onServiceConnected wires listeners and subscriptions before it opens the channel. Room state
 * changes reach the server as setMemberInfo status strings such as "entrance", "start",
 * "end_popup", "out_popup", "end" and "exit".
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel.ErrorState
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity
import kr.co.talrera.brandapp.feature.mentoring.alert.PreQnaDialogActivity
import kr.co.talrera.brandapp.feature.mentoring.alert.eventbus.MentoringAlertModel
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.databinding.PopupAudioroomSoundModeBinding
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.feature.mentoring.reactivex.RxEventBusMentoring
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringChatStatusType
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.addSecondByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.getMillisToHms
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import org.webrtc.PeerConnection

@AndroidEntryPoint
class AudioRoomActivity : Hilt_AudioRoomActivity<ActivityAudioroomBinding>() {

    /**
     * Overrides the base property with the room layout, which matches the ActivityAudioroomBinding
     * type parameter, so binding exposes this layout's views.
     */
    override val layoutResID: Int = R.layout.activity_audioroom
    private val viewModel: AudioRoomViewModel by viewModels()
    /**
     * Internal alias of the same ViewModel instance, so the flow collectors built in observeFlows
     * and other code in the module can reach it without the private property.
     */
    internal val audioRoomViewModel get() = viewModel

    /**
     * Click helpers take the activity as this_ instead of capturing it; initClickListeners wires
     * all of them except dismissNetworkDelaySnackBar, which becomes the snackbar action when event
     * 1015 is handled.
     */
    companion object {
        private fun hideTooltip(
            this_: AudioRoomActivity,
            it: View,
        ) {
            // Hiding the banner and saving mentoringCheckTooltips together means
            // initClickListeners will not show the tooltip again on later visits.
            this_.binding.topToolTipBackground.visibility = View.GONE
            this_.preferences.mentoringCheckTooltips = true
        }

        private fun openMemoDialog(
            this_: AudioRoomActivity,
            it: View,
        ) {
            // Raising alarmEnabled before the memo screen covers this one lets showMessageAlert,
            // updateTimerFromBundle and sendAlertClosedEvent forward notices over
            // RxEventBusMentoring while this screen is hidden; onResume sets it back to false when
            // the room is in front again.
            this_.alarmEnabled = true
            val intent =
                Intent(this_, MemoDialogActivity::class.java).apply {
                    putExtra("chatIdx", this_.chatIdx)
                }
            this_.startActivity(intent)
            // Zero enter and exit animations make the dialog-style screen appear and disappear
            // without a transition.
            this_.overridePendingTransition(0, 0)
        }

        private fun openPreQnaDialog(
            this_: AudioRoomActivity,
            it: View,
        ) {
            // Same alarm forwarding as the memo screen; the pre-question text comes from
            // chatRoomInfo and is put as a null extra when the room info is absent.
            this_.alarmEnabled = true
            val intent =
                Intent(
                    this_,
                    PreQnaDialogActivity::class.java,
                ).apply {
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
            // extraTimeRunning is true while checkAndRunTimer is waiting for the start time, so
            // mic taps then go through the service's waiting-mode toggle rather than the normal
            // one.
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
            // A non-cancelable confirmation warning that leaving now prevents re-entering the
            // room; only the confirm button has an action, carried out by CloseClickAction for
            // this activity.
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
            // Only hides the snackbar; receivingTimer keeps running, so the 10-second network exit
            // still fires unless event 1016 cancels it.
            this_.snackbar.dismiss()
        }
    }

    /**
     * roomInfo and chatIdx come from the launching intent; -1 marks a missing index, and onCreate
     * finishes the screen when either is absent.
     */
    internal var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    internal var chatIdx = -1L

    /**
     * Initial microphone state from the "isMicOn" extra, defaulting to true; it is passed to
     * initializeMic on connection and again by toggleMic during the waiting period.
     */
    private var isMicOn: Boolean = true
    /**
     * Set and cleared by the Lottie listeners; showSpeakingAnimation checks myLottieAnimating so a
     * running local speaking animation is not restarted, while otherLottieAnimating tracks the
     * right-hand view.
     */
    var myLottieAnimating = false
    var otherLottieAnimating = false
    private var exiting = false

    /**
     * Milliseconds left on the chat timer at its last tick, written by updateTimerFromBundle; it
     * is sent to the server as whole seconds by dividing by 1000.
     */
    internal var breakAwayTime = 0L
    private var alarmEnabled = false
    /**
     * True from the moment a waiting timer starts until the start time is reached; while set,
     * observeMicEnabled does not send sound info and toggleMic reports the user as muted.
     */
    internal var extraTimeRunning = false

    @Inject
    lateinit var mentoringStatusLogger: MentoringStatusLogger

    // 접속 중인 사용자 목록
    internal val activeUsers = ConcurrentHashMap<String, JanusHandle>()
    /**
     * Latest countdown notice from updateTimerFromBundle; the empty string means none has been
     * shown yet, and updateChatStatusView then falls back to its default text.
     */
    private var statusMessage: String? = ""
    /**
     * Assigned in onServiceConnected, so it stays null until binding completes; every use is a
     * safe call for that reason.
     */
    var audioService: AudioService? = null
    internal var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null

    /**
     * The local user's own feed, replaced when settingMyInfo emits; talkingFeed compares its
     * feedId to tell whether the current speaker is the local user.
     */
    private var janusHandle = JanusHandle()
    /**
     * Created and started in onCreate; disconnectAudio stops it and sets it to null, after which
     * all the safe calls on it become no-ops.
     */
    private var audioManager: AppRTCAudioManager? = null

    /**
     * All server date strings are parsed with this pattern in the Seoul time zone; formatting and
     * re-parsing the current time drops the milliseconds, so a moment 27.845 s past the minute
     * becomes 27.000 s and differences come out in whole seconds.
     */
    internal val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

    // 알람 관련 변수들
    private var oneMinuteTimer: TimerRest1Minute? = null
    /**
     * Falls back to null if creation throws; updateTimerFromBundle assigns a fresh player at the
     * 5- and 1-minute marks, and onDestroy releases whichever player is current.
     */
    private var alarmPlayer: MediaPlayer? = try {
        MediaPlayer.create(this, R.raw.mentoring_alarm)
    } catch (e: Exception) {
        null
    }
    /**
     * Shows the member-ended dialog when run; onDestroy removes it from the handler when
     * callbackPosted is set.
     */
    internal val alarmRunnable = Runnable {
        showMemberEndedDialog()
    }

    // 팝업 관련
    // 팝업 바인딩
    private lateinit var popupView: PopupAudioroomSoundModeBinding
    /**
     * Both popup fields are lateinit and are reassigned each time initSoundModePopup or
     * initSoundModePopupCallOnly runs; onCreate calls the second before any sound-mode click can
     * happen.
     */
    private lateinit var inflater: LayoutInflater

    // 팝업
    private lateinit var popupWindow: PopupWindow
    /**
     * Created in onCreate with indefinite length; events 1015 and 1016 show and hide it.
     */
    private lateinit var snackbar: Snackbar

    // 타이머 관련
    private var receivingTimer: ReceivingTimerRest? = null
    internal var callbackPosted = false

    /**
     * Every timer and service event is routed through this main-looper handler, so
     * handleEventMessage always runs on the main thread; the handler holds the activity only
     * weakly and drops messages once it has been collected.
     */
    internal val handler = ActivityWeakHandler(this)

    private val serviceCallback: AudioService.ICallback = NoopCallback()

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var preferences: PrefDefault

    /**
     * Receives the bound AudioService; all room setup that needs the service runs here rather than
     * in onCreate.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast only holds for the in-process LocalBinder that AudioService returns when
            // bound from this app.
            val binder = service as AudioService.LocalBinder
            audioService = (binder.service)
            audioService?.registerCallback(serviceCallback)
            serviceBound = true
            DevLog.i("audioService connected")
            val roomId = roomInfo?.roomId

            // 서비스 선 초기화가 필요한 것들
            audioService?.initializeMic(isMicOn)

            // Click listeners are attached only now, because the mic and leave buttons call into
            // audioService, which is null before this point.
            initClickListeners()
            subscribeServiceEvents()
            subscribeServiceEvents2()
            observeMicEnabled()

            val myUserId = preferences.userName
            // The signalling channel is opened last, after every subscription above is attached,
            // so events it triggers find their handlers in place; the false argument is passed
            // through unchanged.
            audioService?.mWebSocketChannelInit(roomId, myUserId, roomInfo, false)
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // called when the process hosting Service crashes or is killed
            DevLog.i("onServiceDisconnected")
            // Clearing the flag lets the next onStart bind again and keeps onDestroy from
            // unbinding a connection that is gone.
            serviceBound = false
        }
    }

    /**
     * serviceBound decides whether onStart binds and whether onDestroy unbinds; receiverRegistered
     * lets onDestroy skip unregistering when onCreate finished before registering the receiver.
     */
    private var serviceBound: Boolean = false
    private var receiverRegistered = false
    var isServiceBound: Boolean
        get() = serviceBound
        set(serviceBound) {
            this.serviceBound = serviceBound
        }


    /** 기기에서 전화요청이 올 경우 퇴장시킨다. */
    private var phoneStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Remembers the last phone state so repeated broadcasts of the same state are handled only
        // once.
        private var previousState: String? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
            if (state == previousState) return
            previousState = state
            DevLog.i("state = $state")

            // OFFHOOK is the platform state for an active or dialling call; the room logs
            // "callHasConnected" and then leaves, while RINGING and IDLE only update
            // previousState.
            if (TelephonyManager.EXTRA_STATE_OFFHOOK == state) {
                DevLog.i("RINGING OFFHOOK")
                mentoringStatusLogger.setStatus("callHasConnected")
                leaveRoom()
            }
        }
    }

    /**
     * Started by event 1015 for 10,000 ms and cancelled by 1016; ticks do nothing, and only expiry
     * matters, posting 1017 which ends the room for a lasting network drop.
     */
    inner class ReceivingTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            DevLog.i("ReceivingTimerRest onFinish")
            postEventMessage(1017)
        }
    }

    /**
     * Runs for the milliseconds left until the start time, as computed in checkAndRunTimer; expiry
     * posts 1006, which re-runs checkAndRunTimer and checkStartMode now that the start time has
     * arrived.
     */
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
         * Each one-second tick posts 1011 so checkNoStartTimeout re-checks for a no-show; onCreate
         * starts it for 3,600,000 ms, and cancelAllTimers stops the polling when the no-show exit
         * fires.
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

    /**
     * Expiry posts 1007, the five-minute departure exit; settingFeedInfo cancels exitCountTimer
     * when the other participant's feed appears again.
     */
    inner class ExitCountRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            postEventMessage(1007)
        }
    }

    private var waitingTimer: WaitingTimerRest? = null

    /**
     * Main conversation countdown: each tick posts 1004 with the formatted "timer" text and the
     * raw "millisecond" value, and expiry posts 1008 to start the final one-minute warning.
     */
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

    internal var chatTimer: TimerRest? = null

    internal var exitCountTimer: ExitCountRest? = null

    /**
     * Runs for the 60,000 ms set by startOneMinuteWarning; expiry posts 1009, which closes the
     * room through onUsedUpTalkTime.
     */
    inner class TimerRest1Minute(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            postEventMessage(1009)
        }
    }

    private class ActivityHandler(activity: AudioRoomActivity) : Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity?.handleEventMessage(msg)
        }
    }

    /**
     * Weakly references the activity on the main looper; this is the type behind the handler field
     * through which all event codes pass.
     */
    class ActivityWeakHandler(activity: AudioRoomActivity) : android.os.Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity?.handleEventMessage(msg)
        }
    }

    /**
     * Cancels and nulls each timer so that later null checks see no running timer and restarts
     * always build a fresh one; receivingTimer is included, so an exit flow also stops a pending
     * network-drop countdown.
     */
    internal fun cancelAllTimers() {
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
        exitCountTimer?.let {
            it.cancel()
            exitCountTimer = null
        }
        receivingTimer?.let {
            it.cancel()
            receivingTimer = null
        }
    }

    /**
     * Chooses the timer for the current phase from server times: before the start it waits for the
     * start, after it runs the conversation countdown from either the break-away remainder or the
     * scheduled end; it is called from event 1006 and when a joined feed arrives.
     */
    private fun checkAndRunTimer() {
        val now = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
        val startDate = dateFormat.parse(chatRoomInfo?.chatStartDt!!)
        val diff = dateDiff(now!!, startDate!!)
        DevLog.i("checkAndRunTimer diff \t: $diff")
        // Only logs when the start lies more than 1,800,000 ms away; nothing else changes in that
        // case.
        if (diff > 1800000L) {
            DevLog.i("checkAndRunTimer abusing suspect")
        }
        // A positive diff is treated as milliseconds still to wait before the start, and the
        // waiting timer runs for exactly that length.
        if (diff > 0L) {
            // 시작 시간 전이면 시작 시간까지 대기
            DevLog.i("checkAndRunTimer extra time")
            // Cancelling first keeps repeated calls from leaving two waiting timers that would
            // both post 1006.
            waitingTimer?.let {
                it.cancel()
                waitingTimer = null
            }
            waitingTimer = WaitingTimerRest(diff, 1000L)
            waitingTimer?.start()
            extraTimeRunning = true
        } else {
            DevLog.i("checkAndRunTimer start time")
            // A recorded last-leave time means the chat resumes after a break: the countdown runs
            // for the server's remaining seconds, for example 1200 s giving 1,200,000 ms, while
            // newEndDt and endDiff are only logged.
            if (chatRoomInfo?.lastLeveDtm != null) {
                DevLog.i("checkAndRunTimer breakaway and restart")
                // The countdown starts only while the other participant is present; otherwise no
                // chat timer runs and a later joined feed calls this method again.
                if (activeUsers.size > 0) {
                    chatRoomInfo?.chatRemainderTime?.let { remainderTime ->
                        val remainder = remainderTime.toLong()
                        cancelAllTimers()
                        val currentDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                        val lastLeaveTime = dateFormat.parse(chatRoomInfo?.lastLeveDtm!!)
                        val newEndDt = addSecondByDate(lastLeaveTime!!, remainder.toInt())
                        val endDiff = dateDiff(currentDate!!, newEndDt)
                        val remainderMillis = 1000 * remainder
                        DevLog.i("checkAndRunTimer **chatRemainderTime = $remainderMillis")
                        DevLog.i("checkAndRunTimer **lastLeaveTime = $lastLeaveTime,**newEndDt = $newEndDt,  diff = $endDiff")
                        chatTimer = TimerRest(remainderMillis, 1000L)
                        chatTimer?.start()
                    }
                }
            } else if (chatRoomInfo?.chatEndDt != null) {
                // Without a break, the countdown runs from now to chatEndDt, so a session entered
                // two minutes late simply has two minutes less.
                DevLog.i("checkAndRunTimer standard conversation start")
                if (activeUsers.size > 0) {
                    cancelAllTimers()
                    val currentDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                    val endDate = dateFormat.parse(chatRoomInfo?.chatEndDt!!)
                    val endDiff = dateDiff(currentDate!!, endDate!!)
                    DevLog.i("checkAndRunTimer standard conversation **diff = $endDiff")
                    chatTimer = TimerRest(endDiff, 1000L)
                    chatTimer?.start()
                }
            }
            // Reaching the start time ends the waiting phase; toggleMic then reports the real mute
            // state instead of the forced muted state used while waiting.
            extraTimeRunning = false
            toggleMic()
        }
    }


    /**
     * Reports "end_popup" for the room when its id is known, then shows a non-cancelable notice
     * that the mentee ended the conversation; its OK button finishes the activity directly.
     */
    private fun showMemberEndedDialog() {
        roomInfo?.let {info->
            info.roomId?.let {
                getAudioRoomViewModel().setMemberInfo (
                    chatIdx = chatIdx,
                    linkKeyNo = it,
                    status    = "end_popup")
            }
        }
        val okCallback = {
            finish()
        }
        Alert.showCustomAlert(
            context = this,
            title = "대화가 종료되었습니다.",
            msg = "멘티가 대화를 종료하였습니다. 대화방은 자동으로 종료되며 '종료된 대화 내역'으로 이동합니다.",
            confirmText = "확인",
            cancelable = false,
            confirmListener = okCallback
        )
    }

    /**
     * Polled by the no-show timer every second; it acts only while nobody else has joined, skips
     * rooms with a previous leave record, and ends the room once five minutes have passed since
     * the scheduled start.
     */
    private fun checkNoStartTimeout(){
        if(activeUsers.size == 0) {
            // A missing start date becomes an empty string, which fails to parse and lands in the
            // catch, showing a toast with the raw value and stopping the check.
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
            val nowSDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
            // The deadline goes through the same format-and-parse round trip as now, so both sides
            // are compared at whole-second precision.
            val enterSDate = dateFormat.parse(dateFormat.format(enterDate))
            if(dateDiff(nowSDate!!, enterSDate!!) < 0){ // 5분 지났을경우
                // cancelAllTimers also stops noShowTimer, so this no-show branch and its dialog
                // run once rather than on every later tick.
                cancelAllTimers()
                audioService?.onTurnOffMic()
                mentoringStatusLogger.setStatus("noStartPassedFiveMinutes")
                roomInfo?.let {info->
                    info.roomId?.let {
                        getAudioRoomViewModel().setMemberInfo (
                            chatIdx = chatIdx,
                            linkKeyNo = it,
                            status    = "out_popup")
                    }
                }
                // On confirm the result carries the finished-page URL for the caller, then
                // leaveRoom tears down the audio; the activity closes when the service reports the
                // peer connection closed.
                val okCallback1 = {
                    val intent = Intent()
                    intent.putExtra("url", (appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED))
                    setResult(Activity.RESULT_OK, intent)
                    leaveRoom()
                }
                // getCustomAlert returns the dialog unshown, so show() is chained explicitly.
                Alert.getCustomAlert(
                    context = this,
                    title = "알림",
                    msg = "노쇼로 인해 대화방이 종료되었습니다. 노쇼 당사자에겐 마일리지 미지급 또는 환불 불가 처리될 예정이며, 노쇼를 반복하는 사용자에겐 별도 패널티가 부과될 예정입니다.",
                    confirmText = "확인",
                    cancelable = false,
                    confirmListener = okCallback1
                )
                    .show()
            }
        }
    }

    /**
     * Decides whether to fetch fresh chat info or report a started session: before the start time,
     * when alone after it, or when chatRoomInfo is null it calls getAudioChatInfo; after the start
     * with the other participant present it reports "start".
     */
    private fun checkStartMode(){
        if(chatRoomInfo != null){
            if (chatRoomInfo!!.chatStartDt != null) {
                val currentDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                val entryDate : Date? = dateFormat.parse(chatRoomInfo!!.chatStartDt)

                var timeEA = dateDiff(currentDate!!, entryDate!!)
                DevLog.i("checkStartMode")
                if(timeEA > 0){
                    DevLog.i("checkStartMode time extra")
                    getAudioRoomViewModel().getAudioChatInfo(chatIdx = chatIdx)
                }else{
                    if(activeUsers.size > 0){
                        DevLog.i("checkStartMode time start")
                        // 시작시간에 들어온 케이스
                        roomInfo?.let {info->
                            info.roomId?.let {
                                getAudioRoomViewModel().setMemberInfo (
                                    chatIdx = chatIdx,
                                    linkKeyNo = it,
                                    status    = "start")
                            }
                        }
                    }else{
                        getAudioRoomViewModel().getAudioChatInfo(chatIdx = chatIdx)

                    }
                }
            }
        }else{
            getAudioRoomViewModel().getAudioChatInfo(chatIdx = chatIdx)

        }


    }

    /**
     * Only tears down audio; it does not call finish, and the activity closes when event 1005
     * arrives from the service's onPeerConnectionClosed stream.
     */
    internal fun leaveRoom() {
        disconnectAudio()
    }


    /**
     * Handles event 1003 from token expiry: it stops the countdown, logs the expiry, reports
     * "end_popup", closes any forwarded alert, mutes the mic and shows a non-cancelable notice.
     */
    private fun onWebRtcConnectionExpired() {
        if(chatTimer != null) {
            chatTimer?.cancel()
            chatTimer = null
        }
        mentoringStatusLogger.setStatus("webRTCConnectionExpired")
        roomInfo?.let {info->
            info.roomId?.let {
                getAudioRoomViewModel().setMemberInfo (
                    chatIdx = chatIdx,
                    linkKeyNo = it,
                    status    = "end_popup")
            }
        }
        sendAlertClosedEvent()
        audioService?.onTurnOffMic()
        // The mentor result points at the finished page, any other role at the review page; in
        // both cases the server then gets "exit", and nothing happens when roomInfo or its roomId
        // is null.
        val okCallback: () -> Unit = {
            when (chatRoomInfo?.selMemRole) {
                MentoringMemRoleType.MENTOR.label -> {
                    roomInfo?.let { info ->
                        info.roomId?.let { roomId ->
                            val intent = Intent()
                            intent.putExtra("url", appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED)
                            setResult(Activity.RESULT_OK, intent)
                            getAudioRoomViewModel().setMemberInfo (
                                chatIdx = chatIdx,
                                linkKeyNo = roomId,
                                status    = "exit")
                        }
                    }
                }
                else -> {
                    roomInfo?.let { info ->
                        info.roomId?.let { roomId ->
                            val intent = Intent()
                            // corsReqNo is concatenated directly after URL_MENTORING_REVIEW and
                            // followed by "&completeNow=1".
                            intent.putExtra("url", (appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_REVIEW + chatRoomInfo?.corsReqNo + "&completeNow=1"))
                            setResult(Activity.RESULT_OK, intent)
                            getAudioRoomViewModel().setMemberInfo (
                                chatIdx = chatIdx,
                                linkKeyNo = roomId,
                                status    = "exit")
                        }
                    }
                }
            }
        }
        Alert.showCustomAlert(
            this,
            title = "알림",
            msg = "대화 가능 시간을 초과하여 자동 종료됩니다",
            confirmText = "확인",
            cancelable = false,
            confirmListener = okCallback
        )
    }

    /**
     * Sends a closed event only when a dialog screen was opened from this room and the room is not
     * yet back in front, so alerts forwarded to that screen are dismissed by the exit flows.
     */
    internal fun sendAlertClosedEvent() {
        if (alarmEnabled) {
            val event = MentoringAlertModel()
            event.closed = true
            RxEventBusMentoring.sendEvent(event)
        }
    }

    /**
     * Stops and drops the audio manager before asking the service to disconnect; onDestroy calls
     * this again, and the null check on audioManager makes the second stop a no-op.
     */
    private fun disconnectAudio() {
        DevLog.i("AudioRoomActivity disconnect")
        audioManager?.let {
            it.stop()
            audioManager = null
        }
        audioService?.disconnect()
    }


    /**
     * Handles event 1007 when the other participant has not returned within five minutes: it logs,
     * closes forwarded alerts, mutes, reports "out_popup" and then reports "end" once the user
     * confirms.
     */
    private fun onPassedFiveMinutesLeave() {
        mentoringStatusLogger.setStatus("passedFiveMinutesLeave")
        sendAlertClosedEvent()

        audioService?.onTurnOffMic()

        roomInfo?.let {info->
            info.roomId?.let {
                getAudioRoomViewModel().setMemberInfo (
                    chatIdx = chatIdx,
                    linkKeyNo = it,
                    status    = "out_popup")
            }
        }

        val okCallback: () -> Unit = {
            roomInfo?.let {info->
                info.roomId?.let {
                    val intent = Intent()
                    intent.putExtra("url", (appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED))
                    setResult(Activity.RESULT_OK, intent)
                    getAudioRoomViewModel().setMemberInfo (
                        chatIdx = chatIdx,
                        linkKeyNo = it,
                        status    = "end")
                }
            }
        }
        Alert.showCustomAlert(
            this,
            title = "알림",
            msg = "5분 이내에 상대가 재접속하지 않아 대화가 종료됩니다. 신고를 원하시면 이동한 페이지에서 \'자세히 보기 > 대화 상세페이지 내 더보기 버튼\'을 통해 신고를 남겨주세요. 접수된 내용을 토대로 패널티 및 부분 환불 처리가 진행될 예정입니다",
            confirmText = "확인",
            cancelable = false,
            confirmListener = okCallback
        )
    }


    fun getAudioRoomViewModel(): AudioRoomViewModel = viewModel

    /**
     * Maps each ViewModel failure to a retry dialog that re-issues the same request with the
     * current chatIdx and roomInfo, so a retry uses state as it is at that moment rather than at
     * failure time.
     */
    internal fun handleError(errorState: ErrorState) {
        DevLog.i(" >> " + errorState.javaClass.getSimpleName());
        when (errorState) {
            is ErrorState.GetAudioChatInfoFailed -> {
                callRetryDialog(
                    msg = errorState.message,
                    retryCaller = {
                        getAudioRoomViewModel().getAudioChatInfo(
                            chatIdx = chatIdx
                        )
                    }
                )
            }
            is ErrorState.SetMemberInfoFailed -> {
                // The retry repeats the status string carried by the failure, so a failed
                // "entrance" is retried as "entrance" and a failed "exit" as "exit".
                callRetryDialog(
                    msg = errorState.message,
                    retryCaller = {
                        roomInfo?.let {info->
                            info.roomId?.let {
                                getAudioRoomViewModel().setMemberInfo (
                                    chatIdx = chatIdx,
                                    linkKeyNo = it,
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
                    msg = errorState.message,
                    retryCaller = {
                        chatRoomInfo?.let {info->
                            (if (info.selMemRole == MentoringMemRoleType.MENTOR.label) info.menteeIdx else info.mentorIdx)?.let {
                                var nowDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                                var nowDateFormat = dateFormat.format(nowDate)
                                DevLog.i(
                                    String.format("handleError nowDateFormat = %s", *arrayOf<Any?>(nowDateFormat))
                                )
                                // The timestamp is breakAwayTime in seconds (for example
                                // 1700000000000 ms becomes 1700000000). lastLeaveDtm is the
                                // current time in milliseconds, taken when retry is pressed. The
                                // retry names the other member, the mentee for a mentor and the
                                // mentor otherwise; when that index is null the retry does nothing.
                                getAudioRoomViewModel().setAudioBreakAway(
                                    chatIdx = chatIdx,
                                    memIdx = it,
                                    chatRemainTime = breakAwayTime / 1000,
                                    lastLeveDtm = System.currentTimeMillis()
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    // Dispatches the event codes posted through postEventMessage
    private fun handleEventMessage(msg: Message) {
        // Event codes and their senders: 1001 settingMyInfo, 1003 token expiry, 1004 chat tick,
        // 1005 peer connection closed, 1006 waiting end, 1007 exit-count end, 1008 chat end, 1009
        // final minute end, 1010 signalling or ICE loss, 1011 no-show tick, 1012 and 1013 audio
        // device change, 1014 peer connection error, 1015 and 1016 reception lost and regained,
        // 1017 reception-loss timeout.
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

            // The peer connection closing is the point where the room actually finishes, including
            // after leaveRoom from the exit dialogs.
            1005 -> {
                exiting = true
                finish()
            }

            // Runs the timer check before checkStartMode so the waiting flag and chat timer are
            // settled before the start status is reported.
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

            // Both device events raise the voice stream volume and rebuild the sound-mode popup;
            // 1012 builds it without the earphone row, 1013 with it.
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
                // The action is reattached on every 1015 so its button always dismisses this
                // snackbar.
                snackbar.setAction("확인") { dismissNetworkDelaySnackBar(this, it) }

                if (!snackbar.isShown) {
                    snackbar.show()
                }

                receivingTimer?.let {
                    it.cancel()
                    receivingTimer = null
                }

                // Restarting rather than keeping the old timer means the 10-second window counts
                // from the most recent loss of reception.
                receivingTimer =
                    ReceivingTimerRest(10000L, 1000L)
                receivingTimer?.start()
            }
            1016 -> {
                DevLog.i("network delay snackbar hide")

                // Regained reception hides the notice and cancels the countdown, so event 1017
                // never fires for that drop.
                if (snackbar.isShown) {
                    snackbar.dismiss()
                }
                receivingTimer?.let {
                    it.cancel()
                    receivingTimer = null
                }
            }

            1017 -> {
                mentoringStatusLogger.setStatus("networkDelay10mAlertExit")
                cancelAllTimers()
                sendAlertClosedEvent()
                audioService?.onTurnOffMic()
                // A non-cancelable network notice; its confirm tears down audio through leaveRoom,
                // after the timers were cancelled and the mic turned off.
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

    /**
     * Called from onServiceConnected, once the service exists for the mic and leave handlers.
     */
    private fun initClickListeners() {
        // The tooltip banner shows until the user closes it once, because hideTooltip stores the
        // preference.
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
        // When any speaking animation ends, its Lottie view is hidden and the matching name badge
        // goes back to the not-talking background at 0.4 alpha; the solo and left views share
        // myLottieAnimating, the right view uses otherLottieAnimating.
        binding.soloLottie.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    myLottieAnimating = true
                }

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

    // 스피커 모드, 전화 모드, 유선 이어폰 모드
    private fun initSoundModePopup() {
        // Builds the full sound-mode popup with speaker, call and earphone rows; it is rebuilt on
        // each headset event so the check marks and the sound-mode button reflect the device
        // selected at that time.
        inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = PopupAudioroomSoundModeBinding.inflate(inflater)

        // 사운드 모드 체크 표시 초기화
        popupView.imgCheckSpeakerMode.visibility = View.INVISIBLE
        popupView.imgCheckCallMode.visibility = View.INVISIBLE
        popupView.imgCheckEarphoneMode.visibility = View.INVISIBLE

        // Bluetooth and wired headsets both show the earphone check mark and icon, the earpiece
        // shows the call mode, and any other device, including null, is treated as speakerphone
        // with no tint.
        when (audioManager?.selectedAudioDevice) {
            // Bluetooth Device : 사운드 모드 (Earphone Mode)
            AppRTCAudioManager.AudioDevice.BLUETOOTH, AppRTCAudioManager.AudioDevice.WIRED_HEADSET -> {
                DevLog.i("sound Mode = BLUETOOTH or WIRED_HEADSET")
                popupView.imgCheckEarphoneMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_earphone_mode)
            }

            // Earpiece : 사운드 모드 (Call Mode)
            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                DevLog.i("sound Mode = EARPIECE")
                popupView.imgCheckCallMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_call_mode)
            }

            else -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                popupView.imgCheckSpeakerMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)
            }
        }

        // 사운드 모드 : 스피커 모드
        popupView.layerSpeakerMode.setOnClickListener {
            // Each row selects a device and closes the popup; the listeners read the popupWindow
            // field, which by click time holds the latest popup built here.
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 사운드 모드 : 전화 모드
        popupView.layerCallMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 사운드 모드 : 유선 이어폰 모드
        popupView.layerEarphoneMode.setOnClickListener {
            // The earphone row always asks for the wired headset, including when the current
            // device is Bluetooth.
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 이어폰 연결 상태에 따른 뷰 처리
        if (audioManager?.isWiredHeadset == true) {
            // 이어폰 연결 상태일 때, 전화 모드 비표시
            popupView.line1.visibility = View.GONE
            popupView.layerCallMode.visibility = View.GONE
            popupView.line2.visibility = View.VISIBLE
            popupView.layerEarphoneMode.visibility = View.VISIBLE
            // With a wired headset the call row is hidden and the popup is 89 dp tall instead of
            // 134 dp; dp become pixels through the system display density, so 180 dp at density
            // 3.0 give 540 px.
            popupWindow = PopupWindow(
                popupView.root,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    89f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                true
            )
        } else {
            // 이어폰 연결 상태가 아닐 때, 모든 모드 표시
            popupView.line1.visibility = View.VISIBLE
            popupView.layerCallMode.visibility = View.VISIBLE
            popupView.line2.visibility = View.VISIBLE
            popupView.layerEarphoneMode.visibility = View.VISIBLE
            popupWindow = PopupWindow(
                popupView.root,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    134f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                true
            )
        }

        // 사운드 모드 변경 버튼 클릭시 팝업
        val popup = popupWindow
        // The local copy binds this particular popup to the button listener, replacing the
        // listener from any earlier build.
        binding.iconSoundModeBackground.setOnClickListener {
            popup.showAsDropDown(it)
        }
    }

    // 스피커 모드, 전화 모드
    private fun initSoundModePopupCallOnly() {
        // Builds the popup with only speaker and call rows and a fixed height of 89 dp; onCreate
        // uses it first, and event 1012 rebuilds it when no headset or Bluetooth device is
        // available.
        inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = PopupAudioroomSoundModeBinding.inflate(inflater)

        // 이어폰 모드 비표시
        popupView.layerEarphoneMode.visibility = View.GONE
        popupView.line2.visibility = View.GONE

        // 사운드 모드 체크 표시 초기화
        popupView.imgCheckSpeakerMode.visibility = View.INVISIBLE
        popupView.imgCheckCallMode.visibility = View.INVISIBLE
        popupView.imgCheckEarphoneMode.visibility = View.INVISIBLE

        when (audioManager?.selectedAudioDevice) {
            // Bluetooth Device : 사운드 모드 (Earphone Mode)
            AppRTCAudioManager.AudioDevice.BLUETOOTH, AppRTCAudioManager.AudioDevice.WIRED_HEADSET -> {
                DevLog.i("sound Mode = BLUETOOTH or WIRED_HEADSET")
                popupView.imgCheckEarphoneMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_earphone_mode)
            }

            // Earpiece : 사운드 모드 (Call Mode)
            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                DevLog.i("sound Mode = EARPIECE")
                popupView.imgCheckCallMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_call_mode)
            }

            else -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                popupView.imgCheckSpeakerMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)
            }
        }

        // 사운드 모드 : 스피커 모드
        popupView.layerSpeakerMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

        // 사운드 모드 : 전화 모드
        popupView.layerCallMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)

            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
        // The final true makes the popup focusable, so a tap outside it dismisses the popup.
        popupWindow = PopupWindow(popupView.root, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 180f,
            Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 89f,
            Resources.getSystem().displayMetrics).toInt(), true)

        // 사운드 모드 변경 버튼 클릭시 팝업
        val popup = popupWindow
        binding.iconSoundModeBackground.setOnClickListener {
            popup.showAsDropDown(it)
        }
    }

    /**
     * Starts one coroutine per ViewModel flow in lifecycleScope, so all collection ends when the
     * activity is destroyed; onCreate calls it before the first setMemberInfo so the response is
     * collected.
     */
    private fun observeFlows() {

        this.lifecycleScope.launch {
            audioRoomViewModel.errorState.collect(AudioRoomErrorStateCollector(this@AudioRoomActivity))
        }

        this.lifecycleScope.launch {
            audioRoomViewModel.progress.collect(ProgressCollector(this@AudioRoomActivity))

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioChatRoomInfoResponseModel().collect(AudioRoomInfoCollector(this@AudioRoomActivity))

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioBreakAwayResponseModel().collect(BreakAwayTimerCollector(this@AudioRoomActivity))

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioEntranceResponseModel().collect(ChatInfoRefreshCollector(this@AudioRoomActivity))

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioStartResponseModel().collect(ChatInfoRefreshOnBreakCollector(this@AudioRoomActivity))

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioOutEndResponseModel().collect(NoOpBreakAwayCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioExitResponseModel().collect(BreakAwayLeaveCollector(this@AudioRoomActivity))

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioMemoInfoResponseModel().collect(NoOpBreakAwayCollectorSecond)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getAudioTimeUpdateResponseModel().collect(BeakAwayCollector)

        }

        this.lifecycleScope.launch {
            audioRoomViewModel.getLeaveCheckStatusAndActionResponseModel().collect(ChatRoomStatusCollector(this@AudioRoomActivity))

        }

    }

    // Keeps the mic button icon and the sent sound info in line with the microphone state.
    private fun observeMicEnabled() {
        // Does nothing when the service is not yet bound; the subscription is added to
        // compositeDisposable together with the other service subscriptions.
        audioService?.run {
            compositeDisposable += micEnabled.subscribe {
                // sendSoundInfo receives the muted flag, so an enabled mic sends false and a
                // disabled mic sends true; while waiting for the start nothing is sent and only
                // the button icon changes.
                if (it) {
                    binding.btnToggleMic.setImageResource(R.drawable.icon_audioroom_mic_enable_darkmode)
                    if (!extraTimeRunning) {
                        DevLog.i("mute Status = false")
                        sendSoundInfo(false)
                        audioManager?.setMaxVoiceStream()
                    }
                } else {
                    binding.btnToggleMic.setImageResource(R.drawable.icon_audioroom_mic_disable_darkmode)
                    if (!extraTimeRunning) {
                        DevLog.i("mute Status = true")
                        sendSoundInfo(true)
                    }
                }
                runOnUiThread {
                    updateChatStatusView()
                }
            }
        }
    }

    // Subscribes to the audio service's event streams and reacts to them by updating
    // the UI, the room state and the feed list.
    private fun subscribeServiceEvents() {
        // Returns early when the service is not bound; every subscription goes into
        // compositeDisposable, and UI work is done through runOnUiThread or the handler.
        val service = audioService ?: return

        compositeDisposable += service.receiving.subscribe { isReceiving ->
            DevLog.i("receiving network status snackbar shown -> $isReceiving")
            // Losing reception posts 1015, which shows the snackbar and starts the 10-second exit
            // countdown; regaining it posts 1016, which undoes both.
            if (!isReceiving) {
                postEventMessage(1015)
            } else {
                postEventMessage(1016)
            }
        }

        compositeDisposable += service.talkingFeed.subscribe { feedId ->
            if (janusHandle.feedId == feedId) {
                runOnUiThread {
                    binding.soloLottie.setProgress(0f)
                    binding.soloLottie.playAnimation()
                    binding.soloLottie.visibility = View.VISIBLE
                    if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                        binding.lottieLeft.setProgress(0f)
                        binding.lottieLeft.playAnimation()
                        binding.lottieLeft.visibility = View.VISIBLE

                        binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                        binding.tvSoloThumName.alpha = 1f
                        binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                        binding.tvLeftThumName.alpha = 1f
                    } else {
                        binding.lottieRight.setProgress(0f)
                        binding.lottieRight.playAnimation()
                        binding.lottieRight.visibility = View.VISIBLE

                        binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                        binding.tvSoloThumName.alpha = 1f
                        binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                        binding.tvRightThumName.alpha = 1f
                    }
                }
            }

            // A feed found in activeUsers is the other participant, animated on the side opposite
            // the local user's role.
            if (activeUsers[feedId] != null) {
                runOnUiThread {
                    if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                        binding.lottieRight.setProgress(0f)
                        binding.lottieRight.playAnimation()
                        binding.lottieRight.visibility = View.VISIBLE
                        binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                        binding.tvRightThumName.alpha = 1f
                    } else {
                        binding.lottieLeft.setProgress(0f)
                        binding.lottieLeft.playAnimation()
                        binding.lottieLeft.visibility = View.VISIBLE
                        binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                        binding.tvLeftThumName.alpha = 1f
                    }
                }
            }
        }

        compositeDisposable += service.stopTalkingFeed.subscribe {}

        // Once WebRTC is up the current mute state is reported, through toggleMic's handling of
        // the waiting period.
        compositeDisposable += service.webrtcUp.subscribe {
            toggleMic()
        }

        compositeDisposable += service.onPublisherJoined.subscribe {
            // The peer connection is created with the room's ICE servers before the offer is made
            // on the same handle.
            offerPeerConnection(it, roomInfo?.ice)
        }

        compositeDisposable += service.onPublisherRemoteJsep.subscribe(PublisherJsepConsumer(service))

        compositeDisposable += service.subscriberHandleRemoteJsep.subscribe(SubscriberJsepConsumer(service, this))

        compositeDisposable += service.onLeavingAudio.subscribe { message ->
            DevLog.i("onLeavingAudio $message")
            runOnUiThread {
                // When the service reports leaving, the ViewModel checks the room status; the
                // outcome arrives through the ChatRoomStatusCollector started in observeFlows.
                viewModel.leaveCheckStatusAndAction(chatIdx)
            }
        }

        compositeDisposable += service.removeAudioFeedInfo.subscribe { display ->
            activeUsers.remove(display)
            runOnUiThread {
                updateChatStatusView()
            }
        }

        compositeDisposable += service.onClosing.subscribe { message ->
            DevLog.i("audioService onClosing : $message")
        }

        // Token expiry and token destruction take the same path: a toast, then event 1003, which
        // handles it as an expired connection.
        compositeDisposable += service.expireToken.subscribe {
            runOnUiThread {
                Toast.makeText(
                    service.applicationContext,
                    "채팅방 유효기간이 만료되었습니다.",
                    Toast.LENGTH_SHORT
                ).show()
                postEventMessage(1003)
            }
        }

        compositeDisposable += service.destroyToken.subscribe {
            runOnUiThread {
                Toast.makeText(
                    service.applicationContext,
                    "채팅방 유효기간이 만료되었습니다.",
                    Toast.LENGTH_SHORT
                ).show()
                postEventMessage(1003)
            }
        }

        compositeDisposable += service.settingMyInfo.subscribe { myInfo ->
            DevLog.i("settingMyInfo")
            val displayName = myInfo.display
            val bundle = Bundle()
            bundle.putString("displayName", displayName)
            postEventMessageWithData(1001, bundle)
            // Stored so later talkingFeed events can be matched against the local feed id; event
            // 1001 refreshes the name views from chatRoomInfo.
            janusHandle = myInfo
            DevLog.i("settingMyInfo myInfo.feedId  = ${janusHandle.feedId}")
            DevLog.i("settingMyInfo myInfo.display = ${janusHandle.display}")
        }

        compositeDisposable += service.settingFeedInfo.subscribe { handle ->
            DevLog.i("==== settingFeedInfo ==== handle.isJoined = ${handle.isJoined}")
            // A feed already present is ignored, so repeated announcements of the same participant
            // do not rerun the timer and start checks.
            if (activeUsers[handle.feedId] == null) {
                DevLog.i("==== settingFeedInfo ====")
                // A null feed id is stored under the fixed key "000000", so such a feed still
                // counts toward activeUsers.size.
                activeUsers[handle.feedId ?: "000000"] = handle
                DevLog.i("* feed.display \t= ${janusHandle.display}")
                DevLog.i("* feed.setup \t= ${janusHandle.setup}")
                DevLog.i("* feed.feedId  \t= ${janusHandle.feedId}")
                DevLog.i("* feed.muted \t= ${janusHandle.muted}")
                DevLog.i("settingFeedInfo feeds size = ${activeUsers.size}")
                runOnUiThread {
                    DevLog.i("settingFeedInfo")
                    for (entry in activeUsers) {
                        var mentorDn: String? = ""
                        var menteeDn: String? = ""
                        try {
                            // The badge shows the first character only for nicknames longer than
                            // one character; a one-character or missing nickname leaves it empty,
                            // and any exception leaves the empty default.
                            mentorDn = if ((chatRoomInfo?.mentorNickName?.length ?: 0) > 1) {
                                chatRoomInfo?.mentorNickName?.substring(0, 1)
                            } else {
                                ""
                            }
                        } catch (ignored: Exception) {
                        }
                        try {
                            menteeDn = if ((chatRoomInfo?.menteeNickName?.length ?: 0) > 1) {
                                chatRoomInfo?.menteeNickName?.substring(0, 1)
                            } else {
                                ""
                            }
                        } catch (ignored: Exception) {
                        }
                        (if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                            binding.tvRightThumName.text = menteeDn
                            binding.tvRightDisplayName.text = chatRoomInfo?.menteeNickName
                            binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
                            binding.tvRightThumName.alpha = 0.4f
                        } else {
                            binding.tvLeftThumName.text = mentorDn
                            binding.tvLeftDisplayName.text = chatRoomInfo?.mentorNickName
                            binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
                            binding.tvLeftThumName.alpha = 0.4f
                        })
                        DevLog.i("settingFeedInfo handle.isJoined ${handle.isJoined}")
                        // Only a joined feed runs checkStartMode and then checkAndRunTimer,
                        // reporting "start" or fetching chat info before the countdown begins.
                        if (handle.isJoined) {
                            checkStartMode()
                            checkAndRunTimer()
                        }
                    }
                    DevLog.i("settingFeedInfo onRemoteRender add")
                    // The other participant has appeared, so a pending five-minute departure exit
                    // is cancelled.
                    if (exitCountTimer != null) {
                        exitCountTimer?.cancel()
                        exitCountTimer = null
                    }
                    updateChatStatusView()
                }
            }
        }

        // A closing socket and a socket exception both end the room through event 1010; a closed
        // socket is only logged, and a failure is only logged without a status.
        compositeDisposable += service.onWebSocketClosingEvent.subscribe {
            mentoringStatusLogger.setStatus("onWebSocketClosingEvent")
            DevLog.i("onWebSocketClosingEvent")
            postEventMessage(1010)
        }

        compositeDisposable += service.onWebSocketClosedEvent.subscribe {
            mentoringStatusLogger.setStatus("onWebSocketClosedEvent")
            DevLog.i("onWebSocketClosedEvent")
        }

        compositeDisposable += service.onWebSocketFailureEvent.subscribe {
            DevLog.i("onWebSocketFailureEvent")
        }

        compositeDisposable += service.onWebSocketExceptionEvent.subscribe {
            mentoringStatusLogger.setStatus("onWebSocketExceptionEvent")
            DevLog.i("onWebSocketExceptionEvent")
            postEventMessage(1010)
        }
    }

    /**
     * Peer connection events are mapped onto handler codes: closed finishes the activity via 1005,
     * an error is logged via 1014, and ICE disconnection ends the room via 1010.
     */
    private fun subscribeServiceEvents2() {
        audioService?.let {
            compositeDisposable.plusAssign(
                it.onPeerConnectionClosed.subscribe { connectionClosed ->
                    DevLog.i("onPeerConnectionClosed")
                    postEventMessage(1005) // peer connection closed
                }
            )
            compositeDisposable.plusAssign(
                it.onPeerConnectionError.subscribe {
                    postEventMessage(1014) // peer connection error
                }
            )
            compositeDisposable.plusAssign(
                it.onIceDisconnected.subscribe {
                    postEventMessage(1010) // ICE disconnected
                }
            )
        }
    }

    /**
     * Creates the peer connection for the given handle with the room's ICE servers, then creates
     * the offer on it; the ICE list may be null when roomInfo has none.
     */
    private fun offerPeerConnection(
        jusJoinCd: BigInteger,
        iceServers: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?
    ) {
        DevLog.i("offerPeerConnection")
        audioService?.createPeerConnection(
            jusJoinCd,
            iceServers
        )
        audioService?.createOffer(jusJoinCd)
    }

    /**
     * Audio manager callback; an available wired headset or Bluetooth device selects event 1013
     * and the full popup, otherwise event 1012 and the call-only popup.
     */
    private fun onAudioDevicesChanged(
        selectedAudioDevice: AppRTCAudioManager.AudioDevice,
        availableAudioDevices: Set<AppRTCAudioManager.AudioDevice>
    ) {
        DevLog.i("onAudioManagerDevicesChanged: $availableAudioDevices, " + "selected: $selectedAudioDevice")
        if (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET) ||
            availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.BLUETOOTH)
        )
            postEventMessage(1013) // headphone connected
        else
            postEventMessage(1012) // headphone disconnected
    }

    /**
     * Chooses the status text from the chat status, mute state and presence, then picks the layout
     * from activeUsers.size; it is called on every mic change, feed join and feed removal.
     */
    internal fun updateChatStatusView() {
        val chatStatus = chatRoomInfo?.chatStatus
        if (chatStatus == MentoringChatStatusType.CREATE.label) {
            binding.tvMessage.text = "상대방의 접속을 기다리는 중입니다."
        } else if (chatStatus == MentoringChatStatusType.MENTOR_WAIT.label) {
            //멘토 대기
            if (activeUsers.size == 0) {
                if (chatRoomInfo?.lastLeveDtm!=null) {
                    showMessageAlert("상대방이 예기치 않게 떠났습니다.\n기기상 문제일 수 있어, 5분 간 대기 후 상대가 재접속\n하지 않을 경우 자동으로 대화가 종료됩니다.\n멘토가 동의 없이 일방적으로 이탈한 경우 대화 종료 후\n신고 버튼으로 내용을 남겨주시면, 추후 확인을 통해\n이용 금액에 대한 일부 환불을 진행해드릴 예정입니다.", "대화가 중단되었습니다.")
                } else{
                    showMessageAlert("상대방의 접속을 기다리는 중입니다.", "알림")
                }
            }
        } else if (chatStatus == MentoringChatStatusType.MENTEE_WAIT.label) {
            //멘티 대기
            if (activeUsers.size == 0) {
                if (chatRoomInfo?.lastLeveDtm!=null) {
                    showMessageAlert("상대방이 예기치 않게 떠났습니다. 기기상 문제일 수 있어,\n5분 간 대기 후 상대가 재접속 하지 않을 경우 자동으로 대화가 종료됩니다.", "대화가 중단되었습니다.")
                } else{
                    showMessageAlert("상대방의 접속을 기다리는 중입니다.", "알림")
                }
            }
        }else if (chatStatus == MentoringChatStatusType.CONVERSATION_BEFORE.label) {
            // Before the start a muted mic takes priority over any countdown notice; without a
            // notice the start-on-the-hour message is shown.
            if(audioService?.micEnabled?.value == false){
                binding.tvMessage.text = "현재 음소거 상태입니다.\n오디오를 켜고 이야기를 해주세요."
            } else {
                if(statusMessage == "") {
                    showMessageAlert("정각에 대화가 시작됩니다. 잠시만 기다려주세요.", "알림")
                } else {
                    binding.tvMessage.text = statusMessage
                }
            }
        } else if (chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
            binding.tvMessage.text = if(audioService?.micEnabled?.value == false){
                "현재 음소거 상태입니다.\n오디오를 켜고 이야기를 해주세요."
            } else {
                if(statusMessage == "") {
                    "현재 대화 중입니다. 남은 시간을 잘 체크해주세요."
                } else {
                    statusMessage
                }
            }
        } else if (chatStatus == MentoringChatStatusType.CONVERSATION_FINISH.label) {
        }
        // Exactly one entry means the other participant is present, so the left and right avatars
        // replace the solo one; zero or more than one entry keeps the solo layout.
        if (activeUsers.size == 1) {
            //1,1상태 표시
            binding.layerSolo.visibility = View.GONE
            binding.layerLeft.visibility = View.VISIBLE
            binding.layerRight.visibility = View.VISIBLE
        } else {
            //1,0, 0,1, 0,0 상태 표시
            binding.layerSolo.visibility = View.VISIBLE
            binding.layerLeft.visibility = View.GONE
            binding.layerRight.visibility = View.GONE
        }
    }

    /**
     * getRunningServices still lists the calling app's own services on current Android versions,
     * which is enough to detect AudioService.
     */
    private fun Context.isServiceRunning(service: Class<*>): Boolean {
        val manager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == service.name }
    }

    /**
     * obtainMessage takes a message from the pool with the handler as its target; the bundle
     * carries the timer data for code 1004.
     */
    private fun postEventMessageWithData(what: Int, bundle: Bundle) {
        val msg: Message = handler.obtainMessage()
        msg.what = what
        msg.data = bundle
        handler.sendMessage(msg)
    }

    private fun postEventMessage(what: Int) {
        val msg: Message = handler.obtainMessage()
        msg.what = what
        handler.sendMessage(msg)
    }

    /**
     * Sets the on-screen text for any non-empty message, and also sends it with its title over the
     * event bus while alarmEnabled is set.
     */
    private fun showMessageAlert(msg: String, msgTitle: String) {
        //빈 메시지는 표시하지 않음
        if(msg != "") {
            binding.tvMessage.text = msg

            // alarmEnabled인 경우에만 알림 이벤트 전송
            if(alarmEnabled) {
                DevLog.i("settingAndNotiAlert show")
                RxEventBusMentoring.sendEvent(MentoringAlertModel().apply {
                    message = msg
                    title = msgTitle
                })
            }
        }
    }

    /**
     * Fills the local user's side from chatRoomInfo: a mentor fills the left and solo views with
     * the mentor's nickname, anyone else the right and solo views with the mentee's, all with the
     * not-talking background at 0.4 alpha.
     */
    private fun updateNameViews() {
        var cutMentorName: String? = ""
        var cutMenteeName: String? = ""
        try {
            if ((chatRoomInfo?.mentorNickName?.length ?: 0) > 1) cutMentorName = chatRoomInfo?.mentorNickName?.substring(0, 1)
        } catch (e: Exception) {
        }

        try {
            if ((chatRoomInfo?.menteeNickName?.length ?: 0) > 1) cutMenteeName = chatRoomInfo?.menteeNickName?.substring(0, 1)
        } catch (e: java.lang.Exception) {
        }
        if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            binding.tvLeftThumName.text = cutMentorName
            binding.tvLeftDisplayName.text = chatRoomInfo?.mentorNickName
            binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
            binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
            binding.tvLeftThumName.alpha = 0.4f
            binding.tvSoloThumName.text = cutMentorName
            binding.tvSoloDisplayName.text = chatRoomInfo?.mentorNickName
            binding.tvSoloThumName.alpha = 0.4f
        } else {
            binding.tvRightThumName.text = cutMenteeName
            binding.tvRightDisplayName.text = chatRoomInfo?.menteeNickName
            binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
            binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
            binding.tvRightThumName.alpha = 0.4f
            binding.tvSoloThumName.text = cutMenteeName
            binding.tvSoloDisplayName.text = chatRoomInfo?.menteeNickName
            binding.tvSoloThumName.alpha = 0.4f
        }
    }

    /** 대화 남은시간 타이머 콜백*/
    private fun updateTimerFromBundle(bundle: Bundle) {
        // Handles each chat-timer tick: it shows the text, records the remaining time, reports it
        // every five minutes, shows countdown notices at fixed marks and turns the text red in the
        // last five minutes.
        val timerText = bundle.getString("timer")
        val millisecond = bundle.getLong("millisecond")
        //남은시간 타이머 텍스트 업데이트

        binding.tvTimer.setText(timerText)

        breakAwayTime = millisecond

        /*timer 5분 체크*/
        if (breakAwayTime != 0L && breakAwayTime / 1000 % 300 == 0L) {
            // Reports only when the whole remaining seconds divide by 300; for example 600,400 ms
            // gives 600 s and 600 % 300 = 0, so setTimeUpdate receives 600, while 599,900 ms gives
            // 599 s and is skipped.
            roomInfo?.let { room ->
                room.roomId?.let { roomId ->
                    DevLog.i("setTimeUpdate SETTING_TIME remainTime=$breakAwayTime")
                    viewModel.setTimeUpdate(
                        chatIdx = chatIdx,
                        linkKeyNo = roomId,
                        chatRemainTime = breakAwayTime / 1000
                    )
                }
            }
        }

        //남은시간이 5분 미만일 때 = 300000 TextColor FF7A72
        //남은시간이 5분 이상일 때 TextColor FFFFFF
        if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
            // The notices fire only when the timer text equals one of these literal strings; the
            // 5- and 1-minute marks also create and start a new alarm player.
            val message = when (timerText) {
                "10 : 00" -> "10분 뒤 대화가 종료될 예정입니다. 메모는 자동으로 저장됩니다."
                "05 : 00" -> {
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

            // A non-empty notice becomes statusMessage, which updateChatStatusView keeps showing
            // until the next mark.
            if(message != ""){
                statusMessage = message
                binding.tvMessage.text = statusMessage
                if (alarmEnabled) {
                    DevLog.i("alarm show")
                    val alertModel = MentoringAlertModel().apply {
                        this.message = statusMessage
                        title = "알림"
                    }
                    RxEventBusMentoring.sendEvent(alertModel)
                }
            }

            // Below 300,000 ms the timer turns red, so 299,000 ms is red and 300,000 ms stays
            // white; colors change only while the chat status is in conversation.
            if (millisecond < 300000) {
                binding.tvTimer.setTextColor(Color.parseColor("#FF7A72"))
            } else {
                binding.tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**마이크 온/오프*/
    internal fun toggleMic() {
        // While waiting for the start the user is always reported as muted and the mic is
        // re-initialized with the launch setting.
        if (extraTimeRunning) {
            DevLog.i("mute Status = true")
            audioService?.sendSoundInfo(true)
            audioService?.initializeMic(isMicOn)
        } else {
            // micOn상태면 false 보내기
            if (audioService?.micEnabled?.value == true) {
                audioManager?.setMaxVoiceStream()
            }
            audioService?.let { it.sendSoundInfo(!it.micEnabled?.value!!) }
        }
    }


    /** 주인공이 말하고 있을 때 애니메이션 효과 및 이름 변경
     */
    private fun showSpeakingAnimation() {
        // Plays only when the mic is enabled and the local animation is not already running,
        // restarting the solo and left views from the first frame.
        if (audioService?.micEnabled?.value == true && !myLottieAnimating) {
            binding.soloLottie.visibility = View.VISIBLE
            binding.soloLottie.progress = 0F
            binding.soloLottie.playAnimation()

            binding.lottieLeft.visibility = View.VISIBLE
            binding.lottieLeft.progress = 0F
            binding.lottieLeft.playAnimation()

            if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                binding.tvSoloThumName.alpha = 1F
                binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                binding.tvLeftThumName.alpha = 1F

            } else {
                binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                binding.tvSoloThumName.alpha = 1F
                binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                binding.tvRightThumName.alpha = 1F
            }
        }
    }


    /**대화 시간 초과 처리*/
    private fun onUsedUpTalkTime() {
        // Handles event 1009 after the final minute: it logs, closes forwarded alerts, mutes,
        // reports "end_popup" and shows a non-cancelable closing notice.
        mentoringStatusLogger.setStatus("usedUpTalkTime")
        sendAlertClosedEvent()
        audioService?.onTurnOffMic()
        roomInfo?.let { room ->
            room.roomId?.let { roomId ->
                viewModel.setMemberInfo(chatIdx, roomId, "end_popup")
            }
        }


        // On confirm a mentor's result points at the finished page and any other role's at the
        // review page, and the server gets "exit" in both cases.
        Alert.showCustomAlert(this, "알림", "대화방이 종료되었습니다.", "확인", false) {
                    // 멘토는 멘토링 종료 페이지로 이동
                    if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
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
                                intent.putExtra("url", appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_REVIEW+ chatRoomInfo?.corsReqNo + "&completeNow=1")
                                setResult(Activity.RESULT_OK, intent)
                                viewModel.setMemberInfo(chatIdx, roomId, "exit")
                            }
                        }
                    }
                }
    }

    private fun startOneMinuteWarning() {
        // Starts the last 60,000 ms whose end posts 1009, enables the leave button and clears its
        // tint so it looks active.
        oneMinuteTimer = TimerRest1Minute(60000, 1000).apply {
            start()
        }
        binding.btnLeave.isEnabled = true  //나가기 버튼 활성화
        binding.btnLeave.setBackgroundTintList(null)
        showMessageAlert("대화 시간이 종료되었습니다. 마지막 인사와 함께 대화를 마무리해주세요.\n1분 후 예고 없이 대화방이 종료될 예정입니다.", "대화 시간이 종료")
    }


    /**signalLost 처리*/
    private fun onSignalDisconnected() {
        // Handles event 1010 for signalling or ICE loss: timers stop, alerts close, the mic is
        // muted, and on confirm the result points at the URL_MENTORING_MY page before leaving.
        mentoringStatusLogger.setStatus("signalDisconnected")
        cancelAllTimers()
        sendAlertClosedEvent()
        audioService?.onTurnOffMic()
        Alert.showCustomAlert(this, "알림", "대화방 연결이 불안정합니다. 다시 접속해주세요.", "확인", false) {
                    val intent = Intent()
                    intent.putExtra("url", appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_MY)
                    setResult(Activity.RESULT_OK, intent)
                    leaveRoom()
                }
    }


    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the room out of screenshots and recent-apps previews, and the screen
        // stays on for the whole session until onDestroy clears it.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // From API 33 the typed getSerializableExtra overload is used; older versions use the
        // untyped call with a safe cast, which gives null on a wrong type.
        roomInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "roomJoinInfo", RoomJoinInfoResponseModel.RoomInfo::class.java
            )
        } else {
            intent.getSerializableExtra("roomJoinInfo") as? RoomJoinInfoResponseModel.RoomInfo
        }
        chatIdx = intent.getLongExtra("chatIdx", -1)
        isMicOn = intent.getBooleanExtra("isMicOn", true)
        chatRoomInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "myChatRoomInfo",
                AudioChatRoomInfoResponseModel.AudioChatRoomInfo::class.java
            )
        } else {
            intent.getSerializableExtra("myChatRoomInfo") as? AudioChatRoomInfoResponseModel.AudioChatRoomInfo
        }
        // finish() does not return, so each check returns after it.
        if (roomInfo == null) {
            finish()
            return
        }
        if (roomInfo?.roomId == null) {
            finish()
            return
        }
        if (chatIdx == -1L) {
            finish()
            return
        }
        if (chatRoomInfo == null) {
            finish()
            return
        }

        /** for crash analyst */
        try {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("page", "room")
                setCustomKey("userName", preferences.userName)
                setCustomKey("mem_idx", preferences.memIdx)
                if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                    setCustomKey("mem_type", "mentor")
                } else {
                    setCustomKey("mem_type", "mentee")
                }
                setCustomKey("room_no", chatIdx)
            }
        } catch (_: Exception) {
        }

        /** exit time check */
        val nowDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
        // A room with a leave record stays open for five minutes after that leave; past that point
        // it is reported as already ended and the screen closes.
        if (chatRoomInfo?.lastLeveDtm != null) {
            val endDate = dateFormat.parse(chatRoomInfo?.lastLeveDtm)
            val finishDate = addMinuteByDate(endDate!!, 5)
            val leaveTime = dateDiff(nowDate!!, finishDate)
            DevLog.i("** finished lastLeaveTime = $leaveTime")
            if (leaveTime < 0) {
                Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                mentoringStatusLogger.setStatus("passedFiveMinutesLeave")
                finish()
                return
            }
        } else if (chatRoomInfo?.chatEndDt != null) {
            // Without a leave record, a room whose scheduled end has passed is closed the same
            // way, logged as "endTalk".
            val endDate = dateFormat.parse(chatRoomInfo?.chatEndDt!!)
            val endTime = dateDiff(nowDate!!, endDate)
            DevLog.i("** finished endDate = $endTime")
            if (endTime < 0) {
                Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                mentoringStatusLogger.setStatus("endTalk")
                finish()
                return
            }
        }

        /** show the remaining chat time */
        try {
            // The remaining time arrives in seconds, so 1200 becomes 1,200,000 ms before
            // formatting; a formatting exception leaves the timer text unchanged.
            if (chatRoomInfo?.chatRemainderTime != null) {
                val time = getMillisToHms(chatRoomInfo?.chatRemainderTime!! * 1000L)
                binding.tvTimer.text = time
            }
        } catch (e: Exception) {
        }

        // Created now so events 1015 and 1016 can show and hide it as soon as the service starts
        // reporting reception.
        snackbar = Snackbar.make(
            binding.mainLayer,
            "현재 네트워크가 불안정합니다. 환경을 다시 체크해주세요.",
            Snackbar.LENGTH_INDEFINITE
        )

        // Init
        observeFlows()
        initSoundModePopupCallOnly()
        // Reports the entrance right after collectors are running; a failure reaches handleError
        // and offers a retry with "entrance".
        roomInfo?.roomId?.let { roomId ->
            getAudioRoomViewModel().setMemberInfo(chatIdx, roomId, "entrance")
        }

        /** 망취약시 handleMessage(1011)에서 전화 체크 처리위함 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a runtime-registered receiver must state whether it is exported, and
            // RECEIVER_NOT_EXPORTED is chosen here.
            registerReceiver(
                phoneStateReceiver,
                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        }
        receiverRegistered = true

        // The one-hour no-show poll starts on every entry, even before anyone else joins.
        noShowTimer = NoShowTimerRest(3600000L, 1000L)
        noShowTimer?.start()

        audioManager = AppRTCAudioManager.create(applicationContext)
        DevLog.i("Starting the audio manager...")
        // Device changes from the audio manager feed onAudioDevicesChanged, which rebuilds the
        // sound-mode popup for the devices present.
        audioManager?.start { audioDevice: AppRTCAudioManager.AudioDevice, availableAudioDevices: Set<AppRTCAudioManager.AudioDevice> ->
            onAudioDevicesChanged(
                audioDevice,
                availableAudioDevices
            )
        }
    }

    override fun onDestroy() {
        // Pending work is removed before teardown so no message or runnable reaches a destroyed
        // activity.
        if (callbackPosted) handler.removeCallbacks(alarmRunnable)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        cancelAllTimers()
        if (receivingTimer != null) {
            receivingTimer?.cancel()
            receivingTimer = null
        }

        // Audio is torn down before the service is unbound and stopped, so the service disconnect
        // runs while it is still bound.
        disconnectAudio()
        audioService?.removeNotification()
        if (serviceBound) unbindService(serviceConnection)
        stopService(Intent(this, AudioService::class.java))

        // The flag check keeps unregisterReceiver from being called when onCreate finished before
        // registering it.
        if (receiverRegistered) unregisterReceiver(phoneStateReceiver)

        // Stops, resets and releases the most recent alarm player so its media resources are
        // freed.
        if (alarmPlayer != null) {
            alarmPlayer!!.stop()
            alarmPlayer!!.reset()
            alarmPlayer!!.release()
            alarmPlayer = null
        }

        DevLog.i("onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        DevLog.i("onPause")
    }

    override fun onResume() {
        super.onResume()
        DevLog.i("onResume")
        // The room is visible again, so notices are no longer forwarded to a dialog screen.
        alarmEnabled = false
    }

    override fun onStart() {
        super.onStart()
        val audioServiceIntent = Intent(this, AudioService::class.java)
        // Starts the service only when it is not already running, then binds once;
        // onServiceConnected completes setup when binding succeeds.
        if (!isServiceRunning(AudioService::class.java)) {
            startService(audioServiceIntent)
        }
        if (!serviceBound) {
            bindService(audioServiceIntent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        DevLog.i("onStop")
    }

    /**
     * Back presses do nothing, so the room is left through the leave button or one of the exit
     * flows.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
