/*
 * Runs the audio mentoring room screen: it validates the room and chat extras, turns away rooms
 * whose end or leave deadline has passed, binds to AudioService for the signalling and WebRTC
 * work, and keeps the screen in step with the chat status fetched through AudioRoomViewModel.
 * Timers, Rx streams from the service and the view model, and audio device changes all post
 * numeric codes (1001–1014) to a main-looper handler, and handleUiMessage turns each code into a
 * UI or exit step. The shared state is chatRoomInfo, the feeds map of other participants,
 * isExtraTime and the five timer fields, which cancelAllTimers resets together. Every way out
 * reports a status string through setMemberInfo and sets a result intent carrying a follow-up URL.
 * Past the startup checks, the activity finishes itself only when the service reports its peer
 * connection closed.
 */
package kr.co.talrera.brandapp.ui.mentoring

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaPlayer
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.databinding.PopupAudioroomSoundModeBinding
import kr.co.talrera.brandapp.models.menotring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.menotring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.network.repository.MentoringChatStatusType
import kr.co.talrera.brandapp.network.repository.MentoringMemRoleType
import kr.co.talrera.brandapp.reactivex.RxEventBusMentoring
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.ui.mentoring.alert.MemoDialogActivity
import kr.co.talrera.brandapp.ui.mentoring.alert.PreQnaDialogActivity
import kr.co.talrera.brandapp.ui.mentoring.alert.eventbus.MentoringAlertModel
import kr.co.talrera.brandapp.ui.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.ui.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.ui.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.addSecondByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.getMillisToHms

/**
 * Hilt-injected room screen; binding, compositeDisposable, customProgressView and callRetryDialog
 * are inherited members. Work that starts off the main thread reaches the views through
 * messageHandler, so view code in this class expects to run on the main looper.
 */
@AndroidEntryPoint
class AudioRoomActivity : Hilt_AudioRoomActivity<ActivityAudioroomBinding>() {

    override fun getLayoutResID(): Int {
        return R.layout.activity_audioroom
    }

    /**
     * Scoped to this activity by viewModels(). Every server call made here (member status, chat
     * info, break-away, time update) goes through it, and the answers arrive on the Rx streams
     * subscribed in initViewModel.
     */
    private val viewModel: AudioRoomViewModel by viewModels()

    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    /**
     * -1 marks a missing chatIdx extra, and onCreate finishes at once on that value, so every
     * later use can rely on a real index.
     */
    private var chatIdx = -1L
    /**
     * Replaced whenever audioChatRoomInfoResponseModel emits. chatStatus, lastLeveDtm and the
     * start and end times read elsewhere are therefore the latest server copy rather than the
     * launch extra.
     */
    private var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null

    /**
     * Seeded from the isMicOn extra and only handed to initializeMic; the live mic state is read
     * from audioService.micEnabled instead.
     */
    private var isMicOn = true // 마이크 상태 (음소거 여부)
    /**
     * True while the current time is still before chatStartDt. It selects the waiting-mode mic
     * toggle, forces a muted sound info in syncSoundInfo, and stops observeMicEnabled from sending
     * mute changes to the server.
     */
    private var isExtraTime = false

    /**
     * Each timer's finish or tick only posts a message code, so its work runs on the main thread.
     * cancelAllTimers cancels and nulls all five; code that restarts one timer cancels the old
     * instance first.
     */
    private var noShowTimer: NoShowTimerRest? = null        // 입장 후 한 시간 동안 상대 미입장 여부 확인
    private var waitingTimer: WaitingTimerRest? = null      // 대화 시작 시각까지 대기
    private var conversationTimer: TimerRest? = null        // 대화가 시작 되고 남은 시간
    private var oneMinuteTimer: TimerRest1Minute? = null    // 대화 시간 종료 후 1분 뒤 대화방 종료
    private var exitCountTimer: ExitCountRest? = null       // 5분간 이석 타이머 . 사용자가 모두 이석한 상태에서 일정 시간 후 종료

    /**
     * Both handlers use the main looper, so sendMessage and sendMessageWithBundle can be called
     * from CountDownTimer and Rx callbacks while handleUiMessage still runs on the UI thread.
     */
    private val messageHandler: ActivityMessageHandler =
        ActivityMessageHandler(this)            // UI 메시지 처리용
    private val delayHandler: ActivityHandler =
        ActivityHandler(this)                  // 대화 종료 후 지연 종료 처리용


    /**
     * Milliseconds left on the conversation timer as of its last tick. Break-away reports and the
     * five-minute updates send it divided by 1000, e.g. 754321 ms is reported as 754 seconds.
     */
    private var remainingTime: Long = 0 // 남은 시간

    /**
     * JanusHandle
     * Room 접속시 전송된 feed Id를 보관하는 자신 객체
     */
    private var myJanusHandle: JanusHandle = JanusHandle()

    /**
     * 사용자 정보가 담겨져있는 feed 객체들
     */
    private val feeds: ConcurrentHashMap<String, JanusHandle> = ConcurrentHashMap()

    // 시간 포맷
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        // Fixed to Asia/Seoul regardless of the device zone, so parsing the server date strings
        // and formatting the current time use the same zone. Formatting now and parsing it back
        // drops the milliseconds: 14:00:00.750 becomes 14:00:00.000.
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

    // 1분, 3분, 5분, 10분 알림 메시지
    private var lastAlarmMessage = ""

    /**
     * Created together with the activity object; any exception leaves it null. updateTimerUi swaps
     * in a fresh player at the one- and five-minute marks, and onDestroy stops and releases
     * whichever instance it holds last.
     */
    private var alarmPlayer: MediaPlayer? = try {
        MediaPlayer.create(this, R.raw.mentoring_alarm)
    } catch (e: Exception) {
        null
    }


    // 상태 관리 변수
    private var isSubDialogOpen = false // 서브 다이얼로그가 열려 있는지 확인 (메모/프리Q&A 등)
    /**
     * Set by the Lottie listeners in setupClickListeners. showTalkingAnimation skips restarting
     * while it is true, so a talking event in the middle of an animation does not rewind it. The
     * solo and left animations share this one flag.
     */
    var myLottieAnimating = false // 내 말하기 애니메이션 재생 여부
    var otherLottieAnimating = false // 상대의 말하기 애니메이션 재생 여부

    /**
     * Created in onCreate and set to null by disconnectAudio and onDestroy; every use is
     * null-safe, so calls made after a disconnect do nothing.
     */
    private var audioManager: AppRTCAudioManager? = null


    /**
     * Set only when the mentor side schedules finishRunnable; onDestroy removes the pending
     * callback only when it is true.
     */
    private var isExitScheduled = false // 종료 예약 여부
    /**
     * Posted on delayHandler with a 30 s delay after the mentee ends the conversation; onDestroy
     * removes it so the alert is not shown for a destroyed activity.
     */
    private val finishRunnable = Runnable {
        // 30초 후 호출될 종료 로직
        showConversationEndedAlert()
    }

    /**
     * Assigned in onServiceConnected and null until the bind completes. Click listeners and
     * observers that use it are therefore attached from that callback, not from onCreate.
     */
    var audioService: AudioService? = null

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; onStart binds only while it
     * is false and onDestroy unbinds only while it is true.
     */
    var isServiceBound = false

    /**
     * Guards unregisterReceiver in onDestroy: onCreate can finish early before the receiver is
     * registered, and unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private var isReceiverRegistered = false

    /**
     * Setup order matters. Extras are validated first, then a room that is already over is
     * rejected, then the view-model subscriptions are attached before setMemberInfo sends the
     * entrance status, so its response has a subscriber. The audio manager starts last, so the
     * first sound popup built here sees no selected device and marks speaker mode.
     */
    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent apps list. FLAG_KEEP_SCREEN_ON is cleared again in onDestroy.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // From Android 13 the typed getSerializableExtra overload is used. Older versions use the
        // untyped call with a safe cast, so a value of the wrong type becomes null and the checks
        // below finish the activity.
        roomInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "roomJoinInfo",
                RoomJoinInfoResponseModel.RoomInfo::class.java
            )
        } else {
            intent.getSerializableExtra("roomJoinInfo") as? RoomJoinInfoResponseModel.RoomInfo
        }
        chatIdx = intent.getLongExtra("chatIdx", -1L)
        isMicOn = intent.getBooleanExtra("isMicOn", true)
        chatRoomInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "myChatRoomInfo",
                AudioChatRoomInfoResponseModel.AudioChatRoomInfo::class.java
            )
        } else {
            intent.getSerializableExtra("myChatRoomInfo") as? AudioChatRoomInfoResponseModel.AudioChatRoomInfo
        }

        // Any missing extra ends the screen before anything is registered or started: a null room,
        // a null roomId, chatIdx still -1, or null chat room info.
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

        // Crash reports get the page, user name, member index, role and room number as keys. The
        // role key is mentor only when selMemRole equals the mentor label, and any other value is
        // recorded as mentee. Failures here are swallowed so reporting cannot block entry.
        try {
            FirebaseCrashlytics.getInstance().also {
                it.setCustomKey("page", "room")
                it.setCustomKey("userName", Preferences.getUserName())
                it.setCustomKey("mem_idx", Preferences.getMemIdx())
                if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                    it.setCustomKey("mem_type", "mentor")
                } else {
                    it.setCustomKey("mem_type", "mentee")
                }
                it.setCustomKey("room_no", chatIdx)

            }
        }catch(e:Exception){

        }

        // The current time is cut to whole seconds by formatting and re-parsing with dateFormat,
        // which is the form every later date comparison in this class uses.
        val nowDate: Date = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))!!

        // A room with a recorded leave time is over once five minutes have passed since that
        // leave; otherwise it is over once chatEndDt has passed. Example: lastLeveDtm 14:10:00
        // gives a limit of 14:15:00, and at 14:15:30 dateDiff is negative, so the toast shows and
        // the activity finishes. An unparseable date throws here because of the non-null
        // assertion.
        if (chatRoomInfo?.lastLeveDtm != null) {
            chatRoomInfo?.lastLeveDtm?.let { lastLeveDtm ->
                val leaveDated = dateFormat.parse(lastLeveDtm)!!
                val addDate = leaveDated.addMinuteByDate(5)
                val diff = nowDate.dateDiff(addDate)
                DevLog.i("** finished lastLeaveTime = $diff")

                if (diff < 0) {
                    // 마지막 이탈 후 5분이 지났으면 이미 종료된 방이다
                    Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                    MentoringStatusLogger.setStatus("passedFiveMinutesLeave")
                    finish()
                    return
                }
            }
        } else if (chatRoomInfo?.chatEndDt != null) {
            // Reached only when there is no leave time. With chatEndDt 15:00:00, entering at
            // 15:00:05 gives a negative diff and the room is rejected as ended.
            chatRoomInfo?.chatEndDt?.let { chatEndDt ->
                val addDate = dateFormat.parse(chatEndDt)!!
                val diff = nowDate.dateDiff(addDate)
                DevLog.i("** finished endDate = $diff")
                if (diff < 0) {
                    // 지금이 종료 시각보다 늦으면
                    Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                    MentoringStatusLogger.setStatus("endTalk")
                    finish()
                    return
                }
            }
        }

        // chatRemainderTime is in seconds, so 1800 becomes 1,800,000 ms and the timer text shows
        // that value before any tick arrives. A value that fails conversion is ignored and the
        // text keeps its layout default.
        try {
            chatRoomInfo?.chatRemainderTime?.let {
                val str = getMillisToHms(it.toLong() * 1000)
                binding.tvTimer.text = str
            }
        } catch (e: Exception) {

        }

        initViewModel()
        // Builds the two-row sound popup up front so the sound-mode icon has a click listener
        // before the service binds. audioManager is still null here, so the speaker row is the one
        // checked.
        showSimpleSoundModePopup()

        // Reports entry with the entrance status. A failure comes back as SetMemberInfoFailed,
        // whose retry resends that same status.
        roomInfo?.roomId?.let {
            viewModel.setMemberInfo(chatIdx, it, "entrance")
        }

        // On Android 13 and later a receiver registered at runtime must state whether it is
        // exported. This one is not, and system broadcasts such as phone state changes still reach
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                phoneStateReceiver,
                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                phoneStateReceiver,
                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            )
        }
        // Set only after either registerReceiver call returns, which keeps onDestroy from
        // unregistering a receiver that an early finish skipped.
        isReceiverRegistered = true

        // Ticks once a second for one hour (60 × 60 × 1000 = 3,600,000 ms). Each tick posts 1011,
        // so checkNoStartTimeout re-evaluates the no-show rule until a peer arrives or
        // cancelAllTimers stops it.
        noShowTimer = NoShowTimerRest(60 * 60 * 1000, 1000)
        noShowTimer?.start()


        audioManager = AppRTCAudioManager.create(applicationContext)
        DevLog.i("Starting the audio manager...")
        // The callback fires on every device change and rebuilds the sound popup through
        // onAudioDevicesChanged.
        audioManager?.start { audioDevice: AppRTCAudioManager.AudioDevice, availableAudioDevices: Set<AppRTCAudioManager.AudioDevice> ->
            onAudioDevicesChanged(audioDevice, availableAudioDevices)
        }
    }

    /**
     * Called from onServiceConnected, so the memo, pre-question, mic, leave and animation
     * listeners exist only after AudioService is bound. The tooltip stays visible until its close
     * button stores the dismissed flag in Preferences.
     */
    private fun setupClickListeners() {

        if (!Preferences.getMentoringCheckTooltips()) {
            binding.topToolTipBackground.visibility = View.VISIBLE
        }

        binding.btnCloseToolTip.setOnClickListener {
            binding.topToolTipBackground.visibility = View.GONE
            Preferences.setMentoringCheckTooltips(true)
        }


        // isSubDialogOpen stays true until onResume runs again. While it is true,
        // showAlertMessage, the countdown alarms and sendAlertClosedEvent forward their messages
        // over RxEventBusMentoring to the opened dialog activity.
        binding.tvMemo.setOnClickListener {
            isSubDialogOpen = true
            val intent = Intent(this, MemoDialogActivity::class.java).apply {
                putExtra("chatIdx", chatIdx)
            }
            startActivity(intent)
            overridePendingTransition(0, 0)
        }

        binding.tvPreQuestion.setOnClickListener {
            isSubDialogOpen = true
            val intent = Intent(this, PreQnaDialogActivity::class.java).apply {
                putExtra("content", chatRoomInfo?.questionPaper)
                putExtra("chatIdx", chatIdx)
            }
            startActivity(intent)
            overridePendingTransition(0, 0)
        }

        // Before the start time the service's waiting-mode toggle is used, otherwise the normal
        // toggle. The new state comes back through micEnabled, and observeMicEnabled updates the
        // icon from it.
        binding.btnToggleMic.setOnClickListener {
            if (isExtraTime) {
                audioService?.onToggleMicWaitingMode()
            } else {
                audioService?.onToggleMic()
            }
        }

        // Confirming calls exitRoom. For a mentor this button is disabled by the chat-info handler
        // and re-enabled only by the mentee-finished branch or by startOneMinuteTimer.
        binding.btnLeave.setOnClickListener {
            Alert.showCustomAlert(
                this,
                "정말 대화를 종료하시겠어요?",
                "지금 대화를 종료하면 다시 대화방에 입장할 수 없어요. 정말 지금 대화를 종료하시겠어요?",
                "종료하기",
                "취소",
                false,
                { exitRoom() },
                null,
                20f
            )
        }


        // 내 말하기 애니메이션 리스너
        binding.soloLottie.addAnimatorListener(object : Animator.AnimatorListener {
            // On end each animation returns its avatar to the non-talking background at 40% alpha,
            // the same idle look that updateThumbNames sets.
            override fun onAnimationStart(p0: Animator) {
                myLottieAnimating = true
            }

            override fun onAnimationEnd(p0: Animator) {
                myLottieAnimating = false
                binding.soloLottie.visibility = View.INVISIBLE
                binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
                binding.tvSoloThumName.alpha = 0.4f
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })

        // 왼쪽 말하기 애니메이션 리스너
        binding.lottieLeft.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                myLottieAnimating = true
            }

            override fun onAnimationEnd(p0: Animator) {
                myLottieAnimating = false
                binding.lottieLeft.visibility = View.INVISIBLE
                binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
                binding.tvLeftThumName.alpha = 0.4f
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })

        // 오른쪽 말하기 애니메이션 리스너
        binding.lottieRight.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                otherLottieAnimating = true
            }

            override fun onAnimationEnd(p0: Animator) {
                otherLottieAnimating = false
                binding.lottieRight.visibility = View.INVISIBLE
                binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
                binding.tvRightThumName.alpha = 0.4f
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
    }

    /**
     * Rebuilt on every popup refresh. The click listener on iconSoundModeBackground is replaced
     * each time, so it always shows the latest soundModePopup.
     */
    private lateinit var inflater: LayoutInflater
    private lateinit var soundModeBinding: PopupAudioroomSoundModeBinding
    private lateinit var soundModePopup: PopupWindow
    /**
     * Builds the popup used when a headset or Bluetooth device is available. The checkmark follows
     * selectedAudioDevice: speaker or an unknown value marks the speaker row with an untinted
     * icon, earpiece marks the call row, and wired or Bluetooth marks the earphone row; these last
     * two tint the icon background with colorPrimary.
     */
    private fun showSoundModePopup() {
        //3가지 모드가 있다는 전제하에
        inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        soundModeBinding = PopupAudioroomSoundModeBinding.inflate(inflater)
        soundModeBinding.imgCheckSpeakerMode.visibility = View.INVISIBLE
        soundModeBinding.imgCheckCallMode.visibility = View.INVISIBLE
        soundModeBinding.imgCheckEarphoneMode.visibility = View.INVISIBLE


        when (audioManager?.selectedAudioDevice) {
            AppRTCAudioManager.AudioDevice.SPEAKER_PHONE -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                soundModeBinding.imgCheckSpeakerMode.visibility = View.VISIBLE

                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)

            }

            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                DevLog.i("sound Mode = EARPIECE")
                soundModeBinding.imgCheckCallMode.visibility = View.VISIBLE

                binding.iconSoundModeBackground.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_call_mode)
            }

            AppRTCAudioManager.AudioDevice.WIRED_HEADSET, AppRTCAudioManager.AudioDevice.BLUETOOTH -> {
                DevLog.i("sound Mode = BLUETOOTH or WIRED_HEADSET")
                soundModeBinding.imgCheckEarphoneMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_earphone_mode)
            }

            else -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                soundModeBinding.imgCheckSpeakerMode.visibility = View.VISIBLE

                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)
            }
        }


        // Each row switches the device through the audio manager and then dismisses the popup if
        // it is still showing; the device change then calls back into onAudioDevicesChanged.
        soundModeBinding.layerSpeakerMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
            if (soundModePopup.isShowing) {
                soundModePopup.dismiss()
            }
        }

        soundModeBinding.layerCallMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)
            if (soundModePopup.isShowing) {
                soundModePopup.dismiss()
            }
        }

        soundModeBinding.layerEarphoneMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)
            if (soundModePopup.isShowing) {
                soundModePopup.dismiss()
            }
        }

        // With a wired headset plugged in, the call row and its divider are hidden, leaving two
        // rows, so the height drops from 134 dp to 89 dp. Sizes use the system display density: at
        // density 3.0, 180 × 89 dp becomes 540 × 267 px.
        if (audioManager != null && audioManager?.isWiredHeadset == true) {
            // 유선 이어폰 연결 시 통화 모드 숨김
            soundModeBinding.line1.visibility = View.GONE
            soundModeBinding.layerCallMode.visibility = View.GONE

            soundModeBinding.line2.visibility = View.VISIBLE
            soundModeBinding.layerEarphoneMode.visibility = View.VISIBLE
            val pixels =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            val pixels2 =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    89f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            // The last argument makes the popup focusable; it is shown anchored below the
            // sound-mode icon by the listener set further down.
            soundModePopup = PopupWindow(soundModeBinding.root, pixels, pixels2, true)
        } else {
            soundModeBinding.line1.visibility = View.VISIBLE
            soundModeBinding.layerCallMode.visibility = View.VISIBLE
            soundModeBinding.line2.visibility = View.VISIBLE
            soundModeBinding.layerEarphoneMode.visibility = View.VISIBLE
            val pixels =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            val pixels2 =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    134f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            soundModePopup = PopupWindow(soundModeBinding.root, pixels, pixels2, true)
        }

        binding.iconSoundModeBackground.setOnClickListener {
            soundModePopup.showAsDropDown(it)
        }
    }

    /**
     * Two-row variant with only the speaker and call rows: the earphone row and its divider are
     * hidden and the height is fixed at 89 dp. It is used at startup and whenever no headset or
     * Bluetooth device is listed. The checkmark and icon follow selectedAudioDevice the same way
     * as the three-row popup.
     */
    private fun showSimpleSoundModePopup() {
        inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        soundModeBinding = PopupAudioroomSoundModeBinding.inflate(inflater)

        soundModeBinding.layerEarphoneMode.visibility = View.GONE
        soundModeBinding.line2.visibility = View.GONE
        soundModeBinding.imgCheckSpeakerMode.visibility = View.INVISIBLE
        soundModeBinding.imgCheckCallMode.visibility = View.INVISIBLE
        soundModeBinding.imgCheckEarphoneMode.visibility = View.INVISIBLE

        when (audioManager?.selectedAudioDevice) {
            AppRTCAudioManager.AudioDevice.SPEAKER_PHONE -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                soundModeBinding.imgCheckSpeakerMode.visibility = View.VISIBLE

                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)

            }

            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                DevLog.i("sound Mode = EARPIECE")
                soundModeBinding.imgCheckCallMode.visibility = View.VISIBLE

                binding.iconSoundModeBackground.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_call_mode)
            }

            AppRTCAudioManager.AudioDevice.WIRED_HEADSET, AppRTCAudioManager.AudioDevice.BLUETOOTH -> {
                DevLog.i("sound Mode = BLUETOOTH or WIRED_HEADSET")
                soundModeBinding.imgCheckEarphoneMode.visibility = View.VISIBLE
                binding.iconSoundModeBackground.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimary)
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_earphone_mode)
            }

            else -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                soundModeBinding.imgCheckSpeakerMode.visibility = View.VISIBLE

                binding.iconSoundModeBackground.backgroundTintList = null
                binding.btnSoundMode.setImageResource(R.drawable.icon_audioroom_speaker_mode_darkmode)
            }
        }


        soundModeBinding.layerSpeakerMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
            if (soundModePopup.isShowing) {
                soundModePopup.dismiss()
            }
        }

        soundModeBinding.layerCallMode.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)
            if (soundModePopup.isShowing) {
                soundModePopup.dismiss()
            }
        }


        // 2가지 모드만 존재할때 (이어폰 모드 삭제)
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 180f, Resources.getSystem().displayMetrics
        ).toInt()
        // At density 2.0 the two sizes come out as 360 × 178 px; Resources.getSystem() supplies
        // the density, not this activity's resources.
        val pixels2 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 89f, Resources.getSystem().displayMetrics
        ).toInt()
        soundModePopup = PopupWindow(soundModeBinding.root, pixels, pixels2, true)

        binding.iconSoundModeBackground.setOnClickListener {
            soundModePopup.showAsDropDown(it)
        }


    }


    /**
     * Picks the guidance text from chatStatus, then the avatar layout from the peer count. In the
     * two waiting states an empty feeds map plus a recorded leave time means the peer dropped
     * mid-session, so the five-minute auto-end warning is shown, while a present peer leaves the
     * text untouched. Before and during the talk a muted mic wins, then the last countdown alarm
     * text, then the default line.
     */
    private fun updateChatStatusUi() {
        if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CREATE.label) {
            binding.tvMessage.text = "상대방의 접속을 기다리는 중입니다."
        } else if (chatRoomInfo?.chatStatus == MentoringChatStatusType.MENTOR_WAIT.label) {
            if (feeds.size == 0 && chatRoomInfo?.lastLeveDtm != null) {
                showAlertMessage(
                    "상대방이 예기치 않게 떠났습니다.\n기기상 문제일 수 있어, 5분 간 대기 후 상대가 재접속\n하지 않을 경우 자동으로 대화가 종료됩니다.\n멘토가 동의 없이 일방적으로 이탈한 경우 대화 종료 후\n신고 버튼으로 내용을 남겨주시면, 추후 확인을 통해\n이용 금액에 대한 일부 환불을 진행해드릴 예정입니다.",
                    "대화가 중단되었습니다."
                )
            } else if (feeds.isNotEmpty()) {

            } else {
                showAlertMessage("상대방의 접속을 기다리는 중입니다.", "알림")
            }


        } else if (chatRoomInfo?.chatStatus == MentoringChatStatusType.MENTEE_WAIT.label) {
            if (feeds.size == 0 && chatRoomInfo?.lastLeveDtm != null) {
                showAlertMessage(
                    "상대방이 예기치 않게 떠났습니다. 기기상 문제일 수 있어,\n5분 간 대기 후 상대가 재접속 하지 않을 경우 자동으로 대화가 종료됩니다.",
                    "대화가 중단되었습니다."
                )

            } else if (feeds.isNotEmpty()) {

            } else {
                showAlertMessage("상대방의 접속을 기다리는 중입니다.", "알림")
            }
        } else if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_BEFORE.label) {
            if (audioService?.micEnabled?.value == false) {
                // false 일때만 음소거 안내 문구 표시
                binding.tvMessage.text = "현재 음소거 상태입니다.\n오디오를 켜고 이야기를 해주세요."
            } else {
                // An empty lastAlarmMessage means no countdown alarm has fired yet, so the start
                // notice is shown instead.
                if (lastAlarmMessage == "") {
                    showAlertMessage("정각에 대화가 시작됩니다. 잠시만 기다려주세요.", "알림")
                } else {
                    binding.tvMessage.text = lastAlarmMessage
                }
            }
        } else if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {

            binding.tvMessage.text = if (audioService?.micEnabled?.value == false) {
                "현재 음소거 상태입니다.\n오디오를 켜고 이야기를 해주세요."
            } else {
                if (lastAlarmMessage == "") {
                    "현재 대화 중입니다. 남은 시간을 잘 체크해주세요."
                } else {
                    lastAlarmMessage
                }
            }
        } else if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_FINISH.label) {

        }

        // feeds holds only other participants, so one entry means both people are in and the
        // left/right pair is shown. Zero, or any other count, shows the solo avatar.
        if (feeds.size == 1) {
            // 2명 접속
            binding.layerSolo.visibility = View.GONE
            binding.layerLeft.visibility = View.VISIBLE
            binding.layerRight.visibility = View.VISIBLE
        } else {
            // 1명 접속
            binding.layerSolo.visibility = View.VISIBLE
            binding.layerLeft.visibility = View.GONE
            binding.layerRight.visibility = View.GONE
        }

    }

    /**
     * Only code 1004 reads its bundle in handleUiMessage, using the keys timer and millisecond.
     */
    private fun sendMessageWithBundle(what: Int, bundle: Bundle) {
        val message = messageHandler.obtainMessage()
        message.what = what
        message.data = bundle
        messageHandler.sendMessage(message)
    }

    private fun sendMessage(what: Int) {
        val message = messageHandler.obtainMessage()
        message.what = what
        messageHandler.sendMessage(message)
    }

    /**
     * 안내 문구를 표시하고, 서브 다이얼로그가 열려 있으면 알림 이벤트를 보낸다.
     */
    private fun showAlertMessage(msg: String, title: String) {
        // An empty message is ignored entirely. The text is always shown on screen, but the title
        // is used only in the bus event sent to the open dialog.
        if (msg != "") {
            binding.tvMessage.text = msg
            // 모달로 볼때만 발송시킨다.
            if (isSubDialogOpen) { // 팝업이 열려있을 경우에만 전송
                DevLog.i("settingAndNotiAlert show")
                val eventModel = MentoringAlertModel().apply {
                    message = msg
                    this.title = title
                }
                RxEventBusMentoring.sendEvent(eventModel)
            }
        }
    }

    /**
     * Sets my own avatar from my role: a mentor fills the left and solo slots with the mentor
     * nickname, a mentee the right and solo slots with the mentee nickname, all in the idle 40%
     * alpha style. The initial is the first character only when the nickname has two or more
     * characters, e.g. "AB" gives "A" but a one-character name gives an empty initial.
     */
    private fun updateThumbNames() {
        var mentor = ""
        var mentee = ""
        try {
            mentor = if (chatRoomInfo?.mentorNickName != null && chatRoomInfo!!.mentorNickName!!.length > 1) {
                chatRoomInfo?.mentorNickName?.substring(0, 1) ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            mentor = ""
        }

        try {
            mentee = if (chatRoomInfo?.menteeNickName != null && chatRoomInfo!!.menteeNickName!!.length > 1) {
                chatRoomInfo?.menteeNickName?.substring(0, 1) ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            mentee = ""
        }

        if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            //내가 멘토
            binding.tvLeftThumName.text = mentor
            binding.tvLeftDisplayName.text = chatRoomInfo?.mentorNickName
            binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
            binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
            binding.tvLeftThumName.alpha = 0.4f

            binding.tvSoloThumName.text = mentor
            binding.tvSoloDisplayName.text = chatRoomInfo?.mentorNickName
            binding.tvSoloThumName.alpha = 0.4f
        } else {
            // 내가 멘티
            binding.tvRightThumName.text = mentee
            binding.tvRightDisplayName.text = chatRoomInfo?.menteeNickName
            binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
            binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
            binding.tvRightThumName.alpha = 0.4f

            binding.tvSoloThumName.text = mentee
            binding.tvSoloDisplayName.text = chatRoomInfo?.menteeNickName
            binding.tvSoloThumName.alpha = 0.4f
        }
    }

    /**
     * Handles each conversation-timer tick: shows the text, stores remainingTime, pushes a time
     * update every five minutes, and while the status is CONVERSATION_ING raises the countdown
     * alarms and switches the timer color.
     */
    private fun updateTimerUi(bundle: Bundle) {
        val timerString = bundle.getString("timer")
        val millisecond = bundle.getLong("millisecond")
        binding.tvTimer.text = timerString

        // The five-minute check uses truncated seconds: a tick at 600,420 ms gives 600 s and 600 %
        // 300 = 0, so an update with 600 s is sent, while 599,980 ms gives 599 and is skipped. A
        // value of zero is excluded.
        remainingTime = millisecond

        // 5분마다 남은 시간을 서버에 갱신
        if (millisecond != 0L && millisecond / 1000 % 300 == 0L) {
            roomInfo?.roomId?.let { roomId ->
                DevLog.i("setTimeUpdate SETTING_TIME remainTime=$remainingTime")
                viewModel.setTimeUpdate(
                    chatIdx,
                    roomId,
                    remainingTime / 1000
                )
            }
        }

        // 1분, 3분, 5분, 10분 전 알림
        if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
            var alarmMessage = ""
            // Matching is on the formatted text, so an alarm fires only when a tick's
            // getMillisToHms output equals one of these strings exactly. The one- and five-minute
            // marks also play the alarm sound; the three- and ten-minute marks only change the
            // text.
            when (timerString) {
                "01 : 00" -> {
                    // 1분 일때 알람 한번
                    alarmPlayer = MediaPlayer.create(this, R.raw.mentoring_alarm)
                    alarmPlayer?.start()
                    alarmMessage = "1분 뒤 대화가 종료될 예정입니다."
                }

                "03 : 00" -> {
                    alarmMessage = "3분 뒤 대화가 종료될 예정입니다."
                }

                "05 : 00" -> {
                    // 5분 일때 알람 한번
                    alarmPlayer = MediaPlayer.create(this, R.raw.mentoring_alarm)
                    alarmPlayer?.start()
                    alarmMessage =
                        "5분 뒤 대화가 종료될 예정입니다. 메모는 자동으로 저장됩니다."
                }

                "10 : 00" -> {
                    alarmMessage =
                        "10분 뒤 대화가 종료될 예정입니다. 메모는 자동으로 저장됩니다."
                }
            }

            // The latest alarm text is kept in lastAlarmMessage, so updateChatStatusUi shows it
            // instead of the default line after later status refreshes.
            if (alarmMessage != "") {
                lastAlarmMessage = alarmMessage
                binding.tvMessage.text = lastAlarmMessage
                if (isSubDialogOpen) {
                    DevLog.i("alarm show")
                    val eventModel = MentoringAlertModel().apply {
                        message = lastAlarmMessage
                        title = "알림"
                    }
                    RxEventBusMentoring.sendEvent(eventModel)
                }
            }

            // Below 300,000 ms the timer turns to the warning color, otherwise white; this check
            // runs only during CONVERSATION_ING.
            if (millisecond < 5 * 60 * 1000L) {
                // 5분 미만 남았을때 타이머 색상 변경
                binding.tvTimer.setTextColor(Color.parseColor("#FF7A72"))
            } else {
                binding.tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }


    /**
     * ViewModel 구독 설정
     */
    private fun initViewModel() {
        // Errors go to handleError, which offers a retry for the calls that drive the room flow.
        // Every subscription here is added to compositeDisposable.
        compositeDisposable += viewModel.errorState.subscribe {
            handleError(it)
        }

        compositeDisposable += viewModel.progressDialogVisibilityState.subscribe {
            if (it) {
                customProgressView.show()
            } else {
                customProgressView.dismiss()
            }
        }

        // Each fresh chat info replaces chatRoomInfo and re-derives the role UI and isExtraTime. A
        // mentor cannot leave on their own, so the leave button is disabled and tinted; the solo
        // animation asset also differs by role. A null chatStartDt or an unparseable date throws
        // here.
        compositeDisposable += viewModel.audioChatRoomInfoResponseModel.subscribe {
            if (it.data != null) {
                chatRoomInfo = it.data
                if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                    DevLog.i("audioChatRoomInfoResponseModel MENTOR")
                    // 멘토일때는 대화를 종료할수 없다.
                    binding.btnLeave.apply {
                        isEnabled = false
                        backgroundTintList = ContextCompat.getColorStateList(
                            this@AudioRoomActivity,
                            R.color.audioDisableLeaveBox
                        )
                    }
                    binding.soloLottie.setAnimation("mentoring_frame_1_wide.json")
                } else {
                    DevLog.i("audioChatRoomInfoResponseModel MENTEE")
                    binding.btnLeave.apply {
                        isEnabled = true
                        backgroundTintList = null
                    }
                    binding.soloLottie.setAnimation("mentoring_frame_2_wide.json")
                }

                // 대화 시작시간과 현재 시간을 비교
                val nowDate: Date = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))!!
                val startDate = dateFormat.parse(chatRoomInfo!!.chatStartDt!!)!!
                val diff = nowDate.dateDiff(startDate)
                DevLog.i("audioChatRoomInfoResponseModel diff \t: $diff")

                val LIMIT_TIME = 30 * 60 * 1000L
                if (diff > LIMIT_TIME) {
                    DevLog.i("audioChatRoomInfoResponseModel abusing suspect")
                }
                // isExtraTime is true while chatStartDt is still ahead: start 15:00:00 and now
                // 14:58:00 give a positive diff. The 30-minute LIMIT_TIME check above only writes
                // a log line.
                isExtraTime = if (diff > 0) {
                    DevLog.i("audioChatRoomInfoResponseModel extra time")
                    true
                } else {
                    DevLog.i("audioChatRoomInfoResponseModel start time")
                    false
                }

                // syncSoundInfo has to follow the isExtraTime update so the server hears muted
                // before the start and the real mic state after it.
                runOnUiThread {
                    syncSoundInfo()
                    updateChatStatusUi()
                }

            }
        }


        // A break-away response during the conversation, with no peer in feeds, stops every timer
        // and starts a five-minute (300,000 ms) ExitCountRest whose finish posts 1007. Chat info
        // is refetched in every case.
        compositeDisposable += viewModel.audioBreakAwayResponseModel.subscribe {
            if (chatRoomInfo?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
                // 이석을 누른 사용자가, 해당 대화의 유일한 접속자라면 5분 카운트 다운 시작할것.
                DevLog.i("audioBreakAwayResponseModel  breakaway 5 minute timer run")
                DevLog.i("breakaway feeds size = ${feeds.size}")
                if (feeds.size == 0) {
                    cancelAllTimers()
                    val exitMaxMilliSecond = 300000L
                    exitCountTimer = ExitCountRest(exitMaxMilliSecond, 1000)
                    exitCountTimer?.start()
                }
            }

            viewModel.getAudioChatInfo(chatIdx)
        }

        // Entrance and start responses only trigger a chat info refresh; the new status then
        // drives the UI through the handler above.
        compositeDisposable += viewModel.audioEntranceResponseModel.subscribe {
            viewModel.getAudioChatInfo(chatIdx)

        }

        compositeDisposable += viewModel.audioStartResponseModel.subscribe {
            viewModel.getAudioChatInfo(chatIdx)
        }

        compositeDisposable += viewModel.audioOutEndResponseModel.subscribe {
            //do nothing
        }

        // The exit response tears down audio; finishing is left to the 1005 message posted when
        // the service reports onPeerConnectionClosed.
        compositeDisposable += viewModel.audioExitResponseModel.subscribe {
            disconnectAudio()
        }

        compositeDisposable += viewModel.audioMemoInfoResponseModel.subscribe {
            //do nothing
        }

        compositeDisposable += viewModel.audioTimeUpdateResponseModel.subscribe {
            //do nothing
        }

        // Handles the answer to leaveCheckStatusAndAction, which onLeavingAudio calls. A finished
        // status is acted on only on the mentor side: timers stop, the open dialog is closed, the
        // mic turns off, leaving is allowed, and finishRunnable is scheduled 30 s out. For an
        // ongoing or not-yet-started status the leave is reported with the other member's index
        // and the remaining seconds.
        compositeDisposable += viewModel.leaveCheckStatusAndActionResponseModel.subscribe {
            if (it.data?.chatStatus == MentoringChatStatusType.CONVERSATION_FINISH.label) {


                if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {

                    MentoringStatusLogger.setStatus("endTalk")

                    // 대화를 종료할때 각종 타이머들 종료시킨다.
                    cancelAllTimers()

                    sendAlertClosedEvent()

                    audioService?.onTurnOffMic()


                    binding.tvMessage.text = "멘티가 대화를 종료하였습니다."

                    binding.btnLeave.apply {
                        isEnabled = true
                        backgroundTintList = null
                    }


                    isExitScheduled = true

                    // 30초 후에 finishRunnable을 실행 예약
                    delayHandler.postDelayed(
                        finishRunnable,
                        30_000L
                    )
                }
            } else if (it.data?.chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
                // Stopping the conversation timer freezes remainingTime at its last tick, and the
                // report below sends it in seconds. When the peer returns, checkAndRunTimer
                // restarts the timer from chatRemainderTime.
                if (conversationTimer != null) { // 나가는 시점에서 일단 timer cancel
                    conversationTimer?.cancel()
                    conversationTimer = null
                }

                // A mentor reports the mentee's index and a mentee the mentor's; the timestamp
                // sent is System.currentTimeMillis(). Exceptions are logged and dropped, so no
                // retry dialog appears from this path.
                if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                    try {
                        chatRoomInfo?.menteeIdx?.let {
                            val nowDate: Date = dateFormat.parse(
                                dateFormat.format(
                                    System.currentTimeMillis()
                                )
                            )!!
                            val nowDateFormat = dateFormat.format(nowDate)
                            DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")

                            viewModel.setAudioBreakAway(
                                chatIdx,
                                it,
                                remainingTime / 1000,
                                System.currentTimeMillis()
                            )
                        }
                    } catch (e: Exception) {
                        DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")

                    }
                } else {
                    try {
                        chatRoomInfo?.mentorIdx?.let {
                            val nowDate: Date = dateFormat.parse(
                                dateFormat.format(
                                    System.currentTimeMillis()
                                )
                            )!!
                            val nowDateFormat = dateFormat.format(nowDate)
                            DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")

                            viewModel.setAudioBreakAway(
                                chatIdx,
                                it,
                                remainingTime / 1000,
                                System.currentTimeMillis()
                            )
                        }
                    } catch (e: Exception) {
                        DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")

                    }
                }

            } else if (it.data?.chatStatus == MentoringChatStatusType.CONVERSATION_BEFORE.label) {
                // Same report as the ongoing case, sent without stopping the conversation timer.
                if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                    try {
                        chatRoomInfo?.menteeIdx?.let {
                            val nowDate: Date = dateFormat.parse(
                                dateFormat.format(
                                    System.currentTimeMillis()
                                )
                            )!!
                            val nowDateFormat = dateFormat.format(nowDate)
                            DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                            viewModel.setAudioBreakAway(
                                chatIdx,
                                it,
                                remainingTime / 1000,
                                System.currentTimeMillis()
                            )
                        }
                    } catch (e: Exception) {
                        DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                    }
                } else {
                    try {
                        chatRoomInfo?.mentorIdx?.let {
                            val nowDate: Date = dateFormat.parse(
                                dateFormat.format(
                                    System.currentTimeMillis()
                                )
                            )!!
                            val nowDateFormat = dateFormat.format(nowDate)
                            DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")

                            viewModel.setAudioBreakAway(
                                chatIdx,
                                it,
                                remainingTime / 1000,
                                System.currentTimeMillis()
                            )
                        }
                    } catch (e: Exception) {
                        DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")

                    }
                }
            }
        }
    }

    /**
     * Retry dialogs are shown for chat-info, break-away and member-info failures; memo and
     * time-update failures are ignored. The break-away retry rebuilds the report from the current
     * state, so the remaining seconds and timestamp are those at retry time, not at the original
     * failure.
     */
    private fun handleError(errorState: AudioRoomViewModel.ErrorState) {
        DevLog.i(" >> ${errorState.javaClass.simpleName}")
        // 에러 처리 및 출력
        when (errorState) {
            is AudioRoomViewModel.ErrorState.GetAudioChatInfoFailed -> {
                callRetryDialog(errorState.message) {
                    //재시도 버튼 클릭시 동작
                    viewModel.getAudioChatInfo(chatIdx)
                }
            }

            is AudioRoomViewModel.ErrorState.SetAudioBreakAwayFailed -> {
                callRetryDialog(errorState.message) {
                    //재시도 버튼 클릭시 동작

                    chatRoomInfo?.let { chatRoom ->

                        (if (chatRoom.selMemRole == MentoringMemRoleType.MENTOR.label) chatRoom.menteeIdx else chatRoom.mentorIdx)?.let {

                            val nowDate: Date = dateFormat.parse(
                                dateFormat.format(
                                    System.currentTimeMillis()
                                )
                            )!!
                            val nowDateFormat = dateFormat.format(nowDate)
                            DevLog.i("handleError nowDateFormat = $nowDateFormat")

                            viewModel.setAudioBreakAway(
                                chatIdx,
                                it,
                                remainingTime / 1000,
                                System.currentTimeMillis()
                            )
                        }

                    }
                }
            }

            is AudioRoomViewModel.ErrorState.SetMemberInfoFailed -> {
                // The retry resends the status string that failed, such as entrance, start or
                // exit.
                callRetryDialog(errorState.message) {
                    //재시도 버튼 클릭시 동작
                    roomInfo?.roomId?.let { roomId ->
                        viewModel.setMemberInfo(
                            chatIdx,
                            roomId,
                            errorState.status
                        )
                    }
                }
            }

            is AudioRoomViewModel.ErrorState.SetMemoInfoFailed -> {

            }

            is AudioRoomViewModel.ErrorState.SetTimeUpdateFailed -> {

            }
        }
    }


    /**
     * Single dispatch point for codes posted by timers, service events and device changes: 1001
     * names, 1002 talking animation, 1003 expired session, 1004 timer tick, 1005 finish, 1006
     * start time reached, 1007 five-minute absence, 1008 talk time over, 1009 grace minute over,
     * 1010 signalling lost, 1011 no-show check, 1012/1013 sound popups, 1014 WebRTC error log.
     * Other codes are ignored.
     */
    private fun handleUiMessage(msg: Message) {
        when (msg.what) {
            1001 -> updateThumbNames() // 추출한 이름으로 UI 업데이트
            1002 -> showTalkingAnimation()
            1003 -> handleConnectionExpired()
            1004 -> { // 타이머 틱 업데이트
                val bundle = msg.data
                updateTimerUi(bundle)
            }

            // finishing is set before finish() so that onStop does not show the foreground
            // notification again during teardown.
            1005 -> { // WebRTC 종료 및 액티비티 종료
                finishing = true
                finish()
            }

            // Runs the timer check before checkStartMode, which then either reports the start
            // status or refreshes chat info once the waiting period has ended.
            1006 -> {
                // 대화 시작 시각 도달 후 타이머 확인
                checkAndRunTimer()
                checkStartMode()
            }

            1007 -> handleFiveMinutesPassed()
            1008 -> startOneMinuteTimer()

            1009 -> handleUsedUpTalkTime()

            1010 -> handleSignalDisconnected()
            1011 -> checkNoStartTimeout()

            // 스피커모드 관련
            1012 -> {
                // Both device-change codes call setMaxVoiceStream before rebuilding the matching
                // popup.
                audioManager?.setMaxVoiceStream()
                showSimpleSoundModePopup()
            }

            1013 -> {
                audioManager?.setMaxVoiceStream()
                showSoundModePopup()
            }

            1014 -> {
                MentoringStatusLogger.setStatus("webRTCConnectionError")
            }
        }
    }


    /**
     * Handles expireToken and destroyToken from the service: the conversation timer stops, the
     * end_popup status is reported, any open dialog is closed and the mic turns off. Confirming
     * the alert sets a result URL by role, the finished page for mentors and the review URL with
     * corsReqNo for mentees, and reports exit.
     */
    private fun handleConnectionExpired() {
        conversationTimer?.cancel().also { conversationTimer = null }
        MentoringStatusLogger.setStatus("webRTCConnectionExpired")

        // 종료 처리 로직
        roomInfo?.roomId?.let { viewModel.setMemberInfo(chatIdx, it, "end_popup") }

        sendAlertClosedEvent()

        audioService?.onTurnOffMic()

        Alert.showCustomAlert(
            this,
            "알림",
            "대화 가능 시간을 초과하여 자동 종료됩니다",
            "확인",
            false
        ) {
            if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                roomInfo?.roomId?.let { roomId ->
                    val resultIntent = Intent().apply {
                        putExtra("url", Const.URL_MENTORING_FINISHED)
                    }
                    setResult(RESULT_OK, resultIntent)
                    viewModel.setMemberInfo(chatIdx, roomId, "exit")
                }
            } else {
                roomInfo?.roomId?.let { roomId ->
                    val resultIntent = Intent().apply {
                        putExtra("url", Const.URL_MENTORING_REVIEW + chatRoomInfo?.corsReqNo)
                    }
                    setResult(RESULT_OK, resultIntent)
                    viewModel.setMemberInfo(chatIdx, roomId, "exit")
                }
            }
        }
    }


    /**
     * The closed flag tells the dialog activity listening on RxEventBusMentoring to close itself;
     * with no dialog open nothing is sent.
     */
    private fun sendAlertClosedEvent() {
        // 모달이 열려있을 경우에만 닫히는 이벤트를 전송
        if (isSubDialogOpen) {
            val eventModel = MentoringAlertModel().apply { closed = true } // 닫힘 신호
            RxEventBusMentoring.sendEvent(eventModel)
        }
    }

    /**
     * Stops routing and drops the audio manager before asking the service to disconnect. Called
     * for the exit response, a phone call going off-hook, signalling loss and the no-show alert.
     */
    private fun disconnectAudio() {
        DevLog.i("AudioRoomActivity disconnect")
        audioManager?.stop()
        audioManager = null
        audioService?.disconnect()
    }

    /**
     * Runs when ExitCountRest reaches zero because the peer stayed away five minutes: it closes
     * any dialog, mutes, reports out_popup, and on confirm sets the finished-page URL and reports
     * end. Both roles get the same result.
     */
    private fun handleFiveMinutesPassed() {
        MentoringStatusLogger.setStatus("passedFiveMinutesLeave")
        // Exit Count Timer finish
        sendAlertClosedEvent()

        audioService?.onTurnOffMic()

        roomInfo?.roomId?.let { viewModel.setMemberInfo(chatIdx, it, "out_popup") }
        Alert.showCustomAlert(
            this,
            "알림",
            "5분 이내에 상대가 재접속하지 않아 대화가 종료됩니다. 신고를 원하시면 이동한 페이지에서 '자세히 보기 > 대화 상세페이지 내 더보기 버튼'을 통해 신고를 남겨주세요. 접수된 내용을 토대로 패널티 및 부분 환불 처리가 진행될 예정입니다",
            "확인",
            false
        ) {
            roomInfo?.roomId?.let { roomId ->
                val resultIntent = Intent().apply {
                    putExtra("url", Const.URL_MENTORING_FINISHED)
                }
                setResult(RESULT_OK, resultIntent)
                viewModel.setMemberInfo(chatIdx, roomId, "end")
            }
        }
    }


    /**
     * Target of finishRunnable on the mentor side: it reports end_popup, then on confirm leaves
     * through exitRoom, the same as a manual leave.
     */
    private fun showConversationEndedAlert() {
        roomInfo?.roomId?.let { viewModel.setMemberInfo(chatIdx, it, "end_popup") }

        Alert.showCustomAlert(
            this,
            "대화가 종료되었습니다.",
            "멘티가 대화를 종료하였습니다. 대화방은 자동으로 종료되며 '종료된 대화 내역'으로 이동합니다.",
            "확인",
            false
        ) {
            exitRoom()
        }
    }

    /**
     * Sets the page the caller should open, the finished list for mentors and the review page
     * keyed by corsReqNo for mentees, then reports exit. The activity stays open here; the exit
     * response disconnects audio. Nothing happens when roomId is null.
     */
    private fun exitRoom() {

        if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            roomInfo?.roomId?.let { roomId ->
                val resultIntent = Intent().apply {
                    putExtra("url", Const.URL_MENTORING_FINISHED)
                }
                setResult(RESULT_OK, resultIntent)
                viewModel.setMemberInfo(chatIdx, roomId, "exit")
            }
        } else {
            roomInfo?.roomId?.let { roomId ->
                val resultIntent = Intent().apply {
                    putExtra("url", Const.URL_MENTORING_REVIEW + chatRoomInfo?.corsReqNo)
                }
                setResult(RESULT_OK, resultIntent)
                viewModel.setMemberInfo(chatIdx, roomId, "exit")
            }
        }
    }

    /**
     * Back is swallowed, so the room can only be left through the leave button or the end alerts.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}


    /**
     * Lifecycle
     */
    private var finishing = false
    /**
     * Cancels the pending 30 s finish, clears the screen flag and all timers, then disconnects,
     * unbinds and stops AudioService before unregistering the receiver and releasing audio and the
     * alarm player. Stopping the service here ends the foreground service together with the room.
     */
    override fun onDestroy() {
        if (isExitScheduled) {
            delayHandler.removeCallbacks(finishRunnable)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        cancelAllTimers()

        // disconnect and removeNotification run before unbinding, while audioService still refers
        // to the bound service.
        audioService?.disconnect()
        audioService?.removeNotification()
        if (isServiceBound) {
            unbindService(serviceConnection)
        }
        stopService(Intent(this, AudioService::class.java))

        if (isReceiverRegistered) {
            unregisterReceiver(phoneStateReceiver)
        }

        audioManager?.stop()
        audioManager = null

        // The alarm player is stopped, reset and released to free its native resources; stop is
        // also valid on a player that has already completed playback.
        alarmPlayer?.apply {
            this.stop()
            this.reset()
            this.release()
            alarmPlayer = null
        }
        DevLog.i("onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        DevLog.i("onPause")
    }

    /**
     * Returning from the memo or pre-question screen clears isSubDialogOpen, so later alerts stop
     * going over the event bus.
     */
    override fun onResume() {
        super.onResume()
        DevLog.i("onResume")
        // Activity가 다시 포그라운드로 돌아오면 메모/프리Q&A 플래그 해제
        isSubDialogOpen = false
    }

    /**
     * Starts AudioService only when it is not already running, then binds if not yet bound.
     * removeNotification drops the notification that onStop showed; on the very first start
     * audioService is still null, so that call does nothing.
     */
    override fun onStart() {
        super.onStart()
        val serviceIntent = Intent(this, AudioService::class.java)
        if (!isServiceRunning(this, AudioService::class.java)) {
            startService(serviceIntent)
        }


        // 서비스에 바인드
        if (!isServiceBound) {
            // startService above keeps the service alive after unbinding; only the stopService
            // call in onDestroy ends it.
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
        }

        // foreground service 포그라운드 해제
        audioService?.removeNotification()

    }

    /**
     * Scans the running services for a matching class name. getRunningServices is deprecated and,
     * from Android 8, returns only the caller's own services, which still covers AudioService.
     */
    private fun isServiceRunning(
        context: Context,
        serviceClass: Class<*>
    ): Boolean {
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val services = manager.getRunningServices(Int.MAX_VALUE)
        for (service in services) {
            if (service.service.className == serviceClass.name) {
                return true
            }
        }
        return false
    }


    /**
     * When the screen goes to the background without finishing, the service is asked to show its
     * notification; onStart removes it again.
     */
    override fun onStop() {
        super.onStop()
        if(!finishing){
            // foreground service 포그라운드 설정
            audioService?.showNotification()
        }
        DevLog.i("onStop")
    }


    /**
     * Only logs what the service reports; no room logic depends on it.
     */
    private val audioCallback = object : AudioService.ICallback {
        override fun audioServiceCallback(string: String) {
            DevLog.i("audioServiceCallback $string")
        }
    }


    /**
     * The room actually starts here: the service gets the callback and its notification, the mic
     * is initialized from isMicOn, listeners and Rx observers are attached, and then the WebSocket
     * channel is opened with the room id, user name and room info. The observers are attached
     * first so they are in place when events start.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast expects this process's AudioService.LocalBinder; any other binder throws
            // ClassCastException.
            val localBinder = service as AudioService.LocalBinder
            audioService = localBinder.getService()
            audioService?.registerCallback(audioCallback)
            isServiceBound = true
            audioService?.makeNotification()

            DevLog.i("audioService connected")

            val roomId = roomInfo?.roomId
            audioService?.initializeMic(isMicOn)

            // UI 버튼 클릭 리스너 설정
            setupClickListeners()

            observeAudioEvents()
            observePeerEvents()
            observeMicEnabled()

            val userName = Preferences.getUserName()

            audioService?.mWebSocketChannelInit(roomId, userName, roomInfo, false)

        }

        // Only clears the bound flag; audioService keeps its last reference.
        override fun onServiceDisconnected(name: ComponentName?) {
            DevLog.i("onServiceDisconnected")
            isServiceBound = false
        }
    }

    /**
     * 전화 오는 것을 감지하는 코드
     */
    private var phoneStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Remembers the previous state so repeated broadcasts with the same state are ignored. A
        // broadcast without a state extra is also ignored while lastState is still null.
        private var lastState: String? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)

            if (state == lastState) {
                return
            }

            lastState = state

            // 상태 변화
            DevLog.i("state = $state")
            // Only OFFHOOK, a call being answered or placed, cuts the room audio; RINGING and IDLE
            // only update lastState.
            if (TelephonyManager.EXTRA_STATE_OFFHOOK == state) {
                DevLog.i("RINGING OFFHOOK")
                MentoringStatusLogger.setStatus("callHasConnected")
                // 통화가 연결되면 오디오 연결을 끊는다.
                disconnectAudio()
            }

        }
    }

    // UI 메시지 처리용 Handler
    private class ActivityMessageHandler(activity: AudioRoomActivity) :
        Handler(Looper.getMainLooper()) {

        // Activity를 약한 참조(WeakReference)로 보유하여 Handler가 Activity 수명을 잡지 않도록 함
        private val activityRef: WeakReference<AudioRoomActivity> = WeakReference(activity)

        /**
         * The weak reference lets a destroyed activity be collected while messages are still
         * queued; such messages are then dropped.
         */
        override fun handleMessage(msg: Message) {
            // Activity가 아직 살아있는지 확인
            val activity = activityRef.get()
            if (activity != null) {
                activity.handleUiMessage(msg)
            }
        }
    }


    // 지연 실행용 Handler
    private class ActivityHandler(activity: AudioRoomActivity) :
        Handler(Looper.getMainLooper()) {

        // Activity를 약한 참조(WeakReference)로 보유하여 Handler가 Activity 수명을 잡지 않도록 함
        private val activityRef: WeakReference<AudioRoomActivity> = WeakReference(activity)

        /**
         * Same delivery path as ActivityMessageHandler. It is used for postDelayed of
         * finishRunnable, and a posted Runnable runs directly without passing through
         * handleMessage.
         */
        override fun handleMessage(msg: Message) {

            // Activity가 아직 살아있는지 확인
            val activity = activityRef.get()
            if (activity != null) {
                activity.handleUiMessage(msg)
            }
        }
    }

    /**
     * Tells the server the mute state. Before the start time it always sends muted, whatever the
     * mic, and reapplies isMicOn to the service mic. After the start it sends the inverse of
     * micEnabled, e.g. mic on sends false, and sends nothing while micEnabled has no value.
     */
    private fun syncSoundInfo() {
        // 대화 시작 전이면 음소거 상태를 전송한다.
        if (isExtraTime) {
            DevLog.i("mute Status = true")
            audioService?.sendSoundInfo(true)
            audioService?.initializeMic(isMicOn)
        } else {
            if (audioService?.micEnabled?.value == true) {
                audioManager?.setMaxVoiceStream()
            }
            // The mic state is sent only when the service is bound and the state has a value.
            audioService?.micEnabled?.value?.let { audioService?.sendSoundInfo(!it) }
        }
    }


    /**
     * Counts down to chatStartDt with no per-tick work; onFinish posts 1006 so the start checks
     * run on the main thread.
     */
    inner class WaitingTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            DevLog.i("WaitingTimerRest onFinish")
            sendMessage(1006)
        }
    }


    /**
     * Handler for code 1002: when the mic is on and no own animation is running, it plays the solo
     * and left animations from the start and switches my avatar to the talking style for my role.
     */
    private fun showTalkingAnimation() {
        if (audioService?.micEnabled?.value == true) {
            if (!myLottieAnimating) {
                binding.soloLottie.apply {
                    visibility = View.VISIBLE
                    progress = 0f
                    playAnimation()
                }

                binding.lottieLeft.apply {
                    visibility = View.VISIBLE
                    progress = 0f
                    playAnimation()
                }

                if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                    binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                    binding.tvSoloThumName.alpha = 1f
                    binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
                    binding.tvLeftThumName.alpha = 1f
                } else {
                    binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                    binding.tvSoloThumName.alpha = 1f
                    binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
                    binding.tvRightThumName.alpha = 1f
                }
            }
        }
    }

    // 내가 말하고 있을 때의 애니메이션
    private fun showMyTalkingAnimation() {
        // The solo animation always plays, plus the left or right slot by role, since a mentor is
        // shown on the left and a mentee on the right.
        DevLog.i("talkingFeed ***me talking")
        binding.soloLottie.progress = 0f
        binding.soloLottie.playAnimation()
        binding.soloLottie.visibility = View.VISIBLE
        if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            binding.lottieLeft.progress = 0f
            binding.lottieLeft.playAnimation()
            binding.lottieLeft.visibility = View.VISIBLE
            binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
            binding.tvSoloThumName.alpha = 1f
            binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
            binding.tvLeftThumName.alpha = 1f
        } else {
            binding.lottieRight.progress = 0f
            binding.lottieRight.playAnimation()
            binding.lottieRight.visibility = View.VISIBLE
            binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
            binding.tvSoloThumName.alpha = 1f
            binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
            binding.tvRightThumName.alpha = 1f
        }
    }

    // 상대가 말하고 있을 때의 애니메이션
    private fun showOtherTalkingAnimation() {
        DevLog.i("talkingFeed ***other talking")
        if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            binding.lottieRight.progress = 0f
            binding.lottieRight.playAnimation()
            binding.lottieRight.visibility = View.VISIBLE
            binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_talking_bg)
            binding.tvRightThumName.alpha = 1f
        } else {
            binding.lottieLeft.progress = 0f
            binding.lottieLeft.playAnimation()
            binding.lottieLeft.visibility = View.VISIBLE
            binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_talking_bg)
            binding.tvLeftThumName.alpha = 1f
        }
    }

    /**
     * Runs when the one-minute grace timer ends (1009): it closes any dialog, mutes, reports
     * end_popup, and on confirm sets the role-based result URL and reports exit, the same ending
     * as exitRoom.
     */
    private fun handleUsedUpTalkTime() {
        MentoringStatusLogger.setStatus("usedUpTalkTime")
        // 남은 시간을 모두 사용했습니다.
        sendAlertClosedEvent()
        audioService?.onTurnOffMic()


        roomInfo?.roomId?.let { viewModel.setMemberInfo(chatIdx, it, "end_popup") }
        Alert.showCustomAlert(
            this,
            "알림",
            "대화방이 종료되었습니다.",
            "확인",
            false
        ) {
            if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                roomInfo?.roomId?.let { roomId ->
                    val resultIntent = Intent().apply {
                        putExtra("url", Const.URL_MENTORING_FINISHED)
                    }
                    setResult(RESULT_OK, resultIntent)
                    viewModel.setMemberInfo(chatIdx, roomId, "exit")
                }
            } else {
                roomInfo?.roomId?.let { roomId ->
                    val resultIntent = Intent().apply {
                        putExtra("url", Const.URL_MENTORING_REVIEW + chatRoomInfo?.corsReqNo)
                    }
                    setResult(RESULT_OK, resultIntent)
                    viewModel.setMemberInfo(chatIdx, roomId, "exit")
                }
            }
        }
    }

    /**
     * Runs when the conversation timer finishes (1008): starts a 60,000 ms grace timer whose
     * finish posts 1009, enables the leave button for both roles, and shows the wrap-up notice.
     */
    private fun startOneMinuteTimer() {
        oneMinuteTimer = TimerRest1Minute(60 * 1000, 1000)
        oneMinuteTimer?.start()

        binding.btnLeave.apply {
            isEnabled = true
            backgroundTintList = null
        }
        showAlertMessage(
            "대화 시간이 종료되었습니다. 마지막 인사와 함께 대화를 마무리해주세요.\n1분 후 예고 없이 대화방이 종료될 예정입니다.",
            "대화 시간이 종료"
        )

    }


    /**
     * Reacts to onIceDisconnected (1010): every timer stops and the mic turns off. Confirming
     * points the caller to the my-mentoring page and disconnects audio; no member status is sent
     * on this path.
     */
    private fun handleSignalDisconnected() {
        MentoringStatusLogger.setStatus("signalDisconnected")
        cancelAllTimers()

        sendAlertClosedEvent()

        audioService?.onTurnOffMic()
        Alert.showCustomAlert(
            this,
            "알림",
            "대화방 연결이 불안정합니다. 다시 접속해주세요.",
            "확인",
            false
        ) {
            val resultIntent = Intent().apply {
                putExtra("url", Const.URL_MENTORING_MY)
            }
            setResult(RESULT_OK, resultIntent)
            disconnectAudio()
        }
    }

    /**
     * Each timer is cancelled and set to null, so later null checks, like the exit-timer check in
     * settingFeedInfoUi, see it gone. Fields that are already null are skipped.
     */
    private fun cancelAllTimers() {
        noShowTimer?.cancel().also { noShowTimer = null }
        waitingTimer?.cancel().also { waitingTimer = null }
        conversationTimer?.cancel().also { conversationTimer = null }
        oneMinuteTimer?.cancel().also { oneMinuteTimer = null }
        exitCountTimer?.cancel().also { exitCountTimer = null }
    }

    /**
     * Decides which timer should run from the start time. Before the start it replaces
     * waitingTimer with one lasting exactly the remaining gap and sets isExtraTime. After the
     * start it restarts the conversation timer, but only while a peer is in feeds. chatStartDt
     * must be set, or the non-null assertion throws.
     */
    private fun checkAndRunTimer() {
        val nowDate: Date = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))!!
        val startDate = dateFormat.parse(chatRoomInfo?.chatStartDt!!)!!
        val diff = nowDate.dateDiff(startDate)
        DevLog.i("checkAndRunTimer diff \t: $diff")

        // 시작 시각 30분 이후 접속은 어뷰징 의심케이스
        val LIMIT_TIME = 30 * 60 * 1000L

        if (diff > LIMIT_TIME) {
            DevLog.i("checkAndRunTimer abusing suspect")
        }
        // Example: start 15:00:00 and now 14:57:30 give a diff of 150,000 ms, so a 150 s waiting
        // timer runs and posts 1006 at 15:00:00.
        if (diff > 0) {
            DevLog.i("checkAndRunTimer extra time")

            waitingTimer?.cancel().also { waitingTimer = null }
            waitingTimer = WaitingTimerRest(diff, 1000)
            waitingTimer?.start()

            isExtraTime = true
        } else {
            DevLog.i("checkAndRunTimer start time")

            // 이석 후 재접속한 경우 남은 시간부터 타이머 실행
            if (chatRoomInfo?.lastLeveDtm != null) {
                // After a break-away the timer resumes from the server's chatRemainderTime in
                // seconds, e.g. 754 gives a 754,000 ms TimerRest, after all other timers are
                // cancelled.
                DevLog.i("checkAndRunTimer breakaway and restart")
                if (feeds.size > 0) {
                    chatRoomInfo?.chatRemainderTime?.let {
                        val leaveRemainTime = it.toLong() * 1000

                        cancelAllTimers()
                        val nowDate: Date = dateFormat.parse(
                            dateFormat.format(
                                System.currentTimeMillis()
                            )
                        )!!
                        val lastLeaveTime: Date? =
                            dateFormat.parse(chatRoomInfo?.lastLeveDtm!!)

                        val newEndDt = lastLeaveTime!!.addSecondByDate(it.toInt())
                        val diff = nowDate.dateDiff(newEndDt)

                        DevLog.i("checkAndRunTimer **chatRemainderTime = $leaveRemainTime")
                        DevLog.i("checkAndRunTimer **lastLeaveTime = $lastLeaveTime,**newEndDt = $newEndDt,  diff = $diff")

                        conversationTimer = TimerRest(leaveRemainTime, 1000)
                        conversationTimer?.start()
                    }

                }

            } else {

                // 정상적으로 접속 했을때
                if (chatRoomInfo?.chatEndDt != null) {
                    // On a normal first start the timer runs until chatEndDt: an end of 16:00:00
                    // with now at 15:00:10 gives 3,590,000 ms.
                    DevLog.i("checkAndRunTimer standard conversation start")

                    // 종료 시각까지 남은 시간부터 타이머 동작
                    if (feeds.size > 0) {
                        cancelAllTimers()
                        val nowDate: Date =
                            dateFormat.parse(
                                dateFormat.format(
                                    System.currentTimeMillis()
                                )
                            )!!
                        val endDate = dateFormat.parse(chatRoomInfo?.chatEndDt!!)
                        val diffTime = nowDate.dateDiff(endDate!!)
                        DevLog.i("checkAndRunTimer standard conversation **diff = $diffTime")
                        conversationTimer = TimerRest(diffTime, 1000)
                        conversationTimer?.start()

                    }

                }
            }

            // Reached whenever the start time has passed, even with no peer present, so the sound
            // info switches from forced mute to the real mic state.
            isExtraTime = false
            syncSoundInfo()

        }
    }

    // 상대가 시작 후 5분 안에 입장하지 않으면 대화방을 종료한다.
    private fun checkNoStartTimeout() {
        // Runs every second from NoShowTimerRest while no peer is in feeds. If chatStartDt fails
        // to parse, a toast is shown and the check returns; a room with a recorded leave is
        // skipped because that case belongs to the break-away flow. Otherwise the room is closed
        // as a no-show once five minutes past the start have gone by.
        if (feeds.size == 0) {
            val dateStr = chatRoomInfo?.chatStartDt ?: ""
            val startDate: Date
            try {
                startDate = dateFormat.parse(dateStr)!!
            } catch (E: Exception) {
                Toast.makeText(
                    this,
                    "대화 시작시간에 문제가 있어 진행할수 없습니다. Date = $dateStr",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            if (chatRoomInfo?.lastLeveDtm != null && chatRoomInfo?.lastLeveDtm != "") {
                // 이미 접속 했다가 나간경우는 해당 코드 안침
                return
            }


            // Example: start 14:00:00 gives a deadline of 14:05:00; at 14:05:01 diff is negative,
            // so every timer is cancelled, which also stops further no-show ticks, and the
            // role-specific no-show alert is shown.
            val plusDate: Date = startDate.addMinuteByDate(5)

            val nowDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
            val newStartDate = dateFormat.parse(dateFormat.format(plusDate))

            val diff = nowDate!!.dateDiff(newStartDate!!)
            if (diff < 0) {
                cancelAllTimers()
                audioService?.onTurnOffMic()

                val msg =
                    if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                        "멘티 노쇼로 대화방이 종료됩니다. 영업일 기준 5일 내에 마일리지가 정상 적립되며, 미참석한 멘티에게는 별도 패널티가 부과될 예정입니다."
                    } else {
                        "멘토 노쇼로 대화방이 종료됩니다. 영업일 기준 5일 내에 환불 처리가 진행되며, 미참석한 멘토에게는 별도 패널티가 부과될 예정입니다. "
                    }

                MentoringStatusLogger.setStatus("noStartPassedFiveMinutes")

                roomInfo?.roomId?.let { viewModel.setMemberInfo(chatIdx, it, "out_popup") }
                // Both roles are sent to the finished page and audio is disconnected on confirm;
                // the out_popup status is reported before the alert appears.
                Alert.getCustomAlert(this, "알림", msg, "확인", false) {
                    val resultIntent = Intent().apply {
                        putExtra("url", Const.URL_MENTORING_FINISHED)
                    }
                    setResult(RESULT_OK, resultIntent)
                    disconnectAudio()
                }.show()
            }
        }
    }


    /**
     * Before chatStartDt it only refreshes chat info. After it, with a peer present, it reports
     * the start status; with no peer, or with no chat info at all, it refreshes chat info instead.
     * A null chatStartDt does nothing.
     */
    private fun checkStartMode() {
        val info = chatRoomInfo
        if (info != null) {
            info.chatStartDt?.let {
                // 현재 시간과 비교해서 시작 여부 확인

                val nowDate: Date = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))!!
                val startDate = dateFormat.parse(it)!!
                val diff = nowDate.dateDiff(startDate)
                DevLog.i("checkStartMode")
                if (diff > 0) {
                    DevLog.i("checkStartMode time extra")
                    viewModel.getAudioChatInfo(chatIdx)
                } else {
                    if (feeds.size > 0) {
                        DevLog.i("checkStartMode time start")
                        roomInfo?.roomId?.let { roomId ->
                            viewModel.setMemberInfo(chatIdx, roomId, "start")
                        }
                    } else {
                        viewModel.getAudioChatInfo(chatIdx)
                    }

                }
            }
        } else {
            viewModel.getAudioChatInfo(chatIdx)
        }
    }

    // --- Timer Classes ---

    /**
     * 입장 후 한 시간 동안 매초 상대 미입장 여부를 확인한다.
     */
    inner class NoShowTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            // Each tick posts 1011, including the one CountDownTimer delivers right at start;
            // onFinish after the hour does nothing further.
            this@AudioRoomActivity.sendMessage(1011)
        }

        override fun onFinish() {
            DevLog.i("NoShowTimerRest onFinish")
        }
    }


    /**
     * Conversation countdown: every second posts 1004 with the formatted text and the raw
     * milliseconds for updateTimerUi, and on finish posts 1008 to start the grace minute.
     */
    inner class TimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            val millisToHms = getMillisToHms(millisUntilFinished)
            val bundle = Bundle()
            bundle.putString("timer", millisToHms)
            bundle.putLong("millisecond", millisUntilFinished)
            sendMessageWithBundle(1004, bundle)
        }

        override fun onFinish() {
            sendMessage(1008)
        }
    }

    /**
     * Five-minute absence countdown started by the break-away handler. A new peer feed cancels it;
     * otherwise onFinish posts 1007.
     */
    inner class ExitCountRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            sendMessage(1007)
        }
    }


    /**
     * Grace minute after the talk time; onFinish posts 1009 to end the room.
     */
    inner class TimerRest1Minute(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            sendMessage(1009)
        }
    }



    /**
     * Maps service failures to handler codes: a closed peer connection finishes the activity
     * (1005), a connection error is only logged (1014), and an ICE disconnect shows the
     * unstable-connection alert (1010).
     */
    private fun observePeerEvents() {
        audioService?.let { service ->
            compositeDisposable += service.onPeerConnectionClosed
                .subscribe(Consumer {
                    DevLog.i("onPeerConnectionClosed")
                    sendMessage(1005)
                })

            compositeDisposable += service.onPeerConnectionError
                .subscribe(Consumer {
                    sendMessage(1014)
                })

            compositeDisposable += service.onIceDisconnected
                .subscribe(Consumer {
                    sendMessage(1010)
                })
        }
    }


    /**
     * Subscribes to the service's room events. Talking events animate my avatar or the peer's by
     * feed id, joined publishers get a peer connection and offer, leave events ask the server for
     * the chat status, removed feeds update the map and UI, token expiry ends the room, and my
     * info and new peer feeds set up names, timers and layout.
     */
    private fun observeAudioEvents() {
        audioService?.run {

            // A feed id that matches neither myJanusHandle nor a key in feeds triggers no
            // animation.
            compositeDisposable += talkingFeed
                .subscribe(Consumer {
                    if(myJanusHandle.feedId == it){
                        runOnUiThread {
                            showMyTalkingAnimation()
                        }
                    }

                    val handle = feeds[it]
                    if (handle != null) {
                        // 상대 애니메이션
                        runOnUiThread {
                            showOtherTalkingAnimation()
                        }
                    }
                })

            compositeDisposable += stopTalkingFeed
                .subscribe(Consumer {

                })

            compositeDisposable += webrtcUp
                .subscribe(Consumer {
                    syncSoundInfo()

                })

            // The ICE server list comes from the room info extra; offerPeerConnection creates the
            // connection and then the offer for the subscriber's handle.
            compositeDisposable += onPublisherJoined
                .subscribe(Consumer { subscriber ->
                    offerPeerConnection(subscriber, roomInfo?.ice)
                })

            compositeDisposable += onPublisherRemoteJsep
                .subscribe(PublisherRemoteJsepConsumer(this))

            compositeDisposable += subscriberHandleRemoteJsep
                .subscribe(SubscriberHandleRemoteJsepConsumer(this, this@AudioRoomActivity))

            // Every leave event, whatever its feed id, triggers leaveCheckStatusAndAction, and its
            // response decides between break-away reporting and the mentor's end flow.
            compositeDisposable += onLeavingAudio
                .subscribe(Consumer { feedId ->
                    DevLog.i("onLeavingAudio $feedId")
                    runOnUiThread {
                        viewModel.leaveCheckStatusAndAction(chatIdx)
                    }

                })


            compositeDisposable += removeAudioFeedInfo
                .subscribe(Consumer { leaver ->
                    feeds.remove(leaver)
                    runOnUiThread {
                        updateChatStatusUi()
                    }
                })


            compositeDisposable += onClosing
                .subscribe(Consumer { feedId ->
                    if (feedId.isEmpty()) return@Consumer

                    DevLog.i("disconnect $feedId")
                })


            compositeDisposable += expireToken
                .subscribe(Consumer {
                    runOnUiThread {
                        Toast.makeText(applicationContext, "채팅방 유효기간이 만료되었습니다.", Toast.LENGTH_SHORT)
                            .show()
                        sendMessage(1003)
                    }
                })


            compositeDisposable += destroyToken
                .subscribe(Consumer {
                    runOnUiThread {
                        Toast.makeText(applicationContext, "채팅방 유효기간이 만료되었습니다.", Toast.LENGTH_SHORT)
                            .show()
                        sendMessage(1003)
                    }
                })


            // 1001 is posted before myJanusHandle is replaced. Talking events compare against
            // myJanusHandle.feedId, so they count as mine only after this runs.
            compositeDisposable += settingMyInfo
                .subscribe(Consumer { myInfo ->
                    DevLog.i("settingMyInfo")

                    val nicknameDisplay = myInfo.display
                    val bundle = Bundle()
                    bundle.putString("displayName", nicknameDisplay)
                    sendMessageWithBundle(1001, bundle)

                    myJanusHandle = myInfo
                    DevLog.i("settingMyInfo myInfo.feedId  = ${myJanusHandle.feedId}")
                    DevLog.i("settingMyInfo myInfo.display = ${myJanusHandle.display}")

                })

            // A feed already in the map is ignored, so a repeated join event does not rerun the
            // timer checks. A handle without a feedId is stored under the key "000000".
            compositeDisposable += settingFeedInfo
                .subscribe(Consumer { feedInfo ->
                    DevLog.i("==== settingFeedInfo ==== handle.isJoined = ${feedInfo.isJoined}")
                    if (feeds[feedInfo.feedId] == null) {
                        DevLog.i("==== settingFeedInfo ====")
                        val handle = feedInfo
                        val feedId = handle.feedId ?: "000000"
                        feeds[feedId] = handle

                        DevLog.i("* feed.display \t= ${myJanusHandle.display}")
                        DevLog.i("* feed.setup \t= ${myJanusHandle.setup}")
                        DevLog.i("* feed.feedId  \t= ${myJanusHandle.feedId}")
                        DevLog.i("* feed.muted \t= ${myJanusHandle.muted}")
                        DevLog.i("settingFeedInfo feeds size = ${feeds.size}")

                        runOnUiThread {
                            settingFeedInfoUi(feedInfo)
                        }

                    }
                })
        }
    }


    /**
     * Shows the peer on the side opposite mine and, when the new feed is joined, runs
     * checkStartMode and checkAndRunTimer; both sit inside the loop, so they run once per entry in
     * feeds, which is once for a single peer. A peer arriving also cancels any pending five-minute
     * exit timer before the status and layout refresh.
     */
    private fun settingFeedInfoUi(feedInfo: JanusHandle) {
        DevLog.i("settingFeedInfo")
        val eit = feeds.entries.iterator()
        while (eit.hasNext()) {
            eit.next()

            val mentor = if (chatRoomInfo?.mentorNickName != null && chatRoomInfo!!.mentorNickName!!.length > 1) {
                chatRoomInfo?.mentorNickName?.substring(0, 1) ?: ""
            } else {
                ""
            }
            val mentee = if (chatRoomInfo?.menteeNickName != null && chatRoomInfo!!.menteeNickName!!.length > 1) {
                chatRoomInfo?.menteeNickName?.substring(0, 1) ?: ""
            } else {
                ""

            }

            if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                //내가 멘토: 오른쪽에 접속한 멘티 표시
                binding.tvRightThumName.text = mentee
                binding.tvRightDisplayName.text = chatRoomInfo?.menteeNickName
                binding.tvRightThumName.setBackgroundResource(R.drawable.img_audioroom_mentee_notalking_bg)
                binding.tvRightThumName.alpha = 0.4f
            } else {
                // 내가 멘티: 왼쪽에 접속한 멘토 표시
                binding.tvLeftThumName.text = mentor
                binding.tvLeftDisplayName.text = chatRoomInfo?.mentorNickName
                binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
                binding.tvLeftThumName.alpha = 0.4f

            }

            DevLog.i("settingFeedInfo handle.isJoined ${feedInfo.isJoined}")
            if (feedInfo.isJoined) {
                checkStartMode()
                checkAndRunTimer()
            }
        }
        DevLog.i("settingFeedInfo onRemoteRender add")

        // 상대가 접속했으므로 이석 종료 타이머 cancel
        if (exitCountTimer != null) {
            exitCountTimer?.cancel().also { exitCountTimer = null }
        }


        updateChatStatusUi()
    }

    /**
     * Each mic change swaps the button icon. After the start time it also sends the new mute state
     * and, when enabled, calls setMaxVoiceStream; before the start syncSoundInfo keeps the server
     * state muted. The status text is refreshed because it shows the mute notice.
     */
    private fun observeMicEnabled() {
        audioService?.run{
            compositeDisposable += micEnabled
                .subscribe(Consumer { isEnabled ->
                    if (isEnabled) {
                        binding.btnToggleMic.setImageResource(R.drawable.icon_audioroom_mic_enable_darkmode)
                        if (!isExtraTime) {
                            DevLog.i("mute Status = false")
                            sendSoundInfo(false)
                            audioManager?.setMaxVoiceStream()
                        }
                    } else {
                        binding.btnToggleMic.setImageResource(R.drawable.icon_audioroom_mic_disable_darkmode)
                        if (!isExtraTime) {
                            DevLog.i("mute Status = true")
                            sendSoundInfo(true)
                        }
                    }
                    runOnUiThread { updateChatStatusUi() }
                })
        }
    }


    /**
     * The peer connection for the handle id is created first with the given ICE list, and the
     * offer is then created on it.
     */
    private fun offerPeerConnection(handleId: BigInteger, ice: List<*>?) {
        DevLog.i("offerPeerConnection")
        audioService?.createPeerConnection(handleId, ice)
        audioService?.createOffer(handleId)
    }

    /**
     * 오디오 장치가 바뀌면(블루투스/유선 이어폰 연결 또는 해제) 사운드 모드 UI를 갱신한다.
     *
     * @param device           Selected audio device.
     * @param availableDevices List of available audio devices.
     */
    private fun onAudioDevicesChanged(
        device: AppRTCAudioManager.AudioDevice,
        availableDevices: Set<AppRTCAudioManager.AudioDevice>
    ) {
        DevLog.i("onAudioManagerDevicesChanged: $availableDevices, selected: $device")

        // A wired or Bluetooth device in the list selects the three-option popup (1013), otherwise
        // the two-option one (1012). Posting through the handler keeps the popup rebuild on the
        // main thread whatever thread the audio manager calls back on.
        if (availableDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET) || availableDevices.contains(
                AppRTCAudioManager.AudioDevice.BLUETOOTH
            )
        ) {
            sendMessage(1013)
        } else {
            sendMessage(1012)
        }
    }

    companion object

}
