/*
 * Runs a pre-entry screen for an audio mentoring room: it asks for camera and microphone
 * permissions, loads room info through AudioPreviewViewModel, and lets the user toggle the mic,
 * enter or leave. onCreate registers the call-state receiver and back callback, then requests
 * permissions; only a grant calls init(), which wires the views, starts collecting both view
 * models' flows, registers the call listener, creates the SoundMeter and fetches room info.
 * onResume starts recording, a one-second sampling thread and a 30-second refresh Timer; onPause
 * stops them and onDestroy releases everything. The sampling thread and the Timer never touch
 * views: they post message codes 0 and 1 to ActivityHandler, which runs handleTimerMessage on the
 * main looper.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gun0912.tedpermission.rx3.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.log10
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioPreviewBinding
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.feature.mentoring.util.SoundMeter
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.components.dialog.CustomAlertDialog
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

@AndroidEntryPoint
class AudioPreviewActivity : Hilt_AudioPreviewActivity<ActivityAudioPreviewBinding>() {

    /**
     * Supplies the base URL for the page built in showMentoringFinishedDialog.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Receives a reason string each time the screen closes on its own path, such as
     * "clickedClose", "callHasConnected" or "noMicPermission".
     */
    @Inject
    lateinit var mentoringStatusLogger: MentoringStatusLogger

    /**
     * memIdx is sent with every setPreRoomInfo report, and janusSecretKey is overwritten with
     * chatIdx in onCreate.
     */
    @Inject
    lateinit var preferences: PrefDefault

    internal val janusViewModel: JanusViewModel by viewModels()
    internal val audioPreviewViewModel: AudioPreviewViewModel by viewModels()

    override val layoutResID = R.layout.activity_audio_preview

    /**
     * Stays null until init() runs after permissions are granted, so onResume records nothing
     * before that.
     */
    private var soundMeter: SoundMeter? = null
    /**
     * The sampling loop runs only while this field still points at its own thread, so nulling or
     * replacing it ends the old loop; volatile makes that change visible to the background thread.
     */
    @Volatile
    private var amplitudeThread: Thread? = null
    /**
     * Written only by the sampling thread, once per second.
     */
    private var maxAmplitude: Int = 0
    /**
     * Set by handleTimerMessage and by the animator listener in setupViews, so a loud sample never
     * restarts an animation that is already playing.
     */
    private var animationRunning = false

    /**
     * Stays -1 when the intent has no "chatIdx" extra, and onCreate then finishes.
     */
    internal var chatIdx: Long = -1L
    /**
     * Its chatEndDt is the base time for the create-room retry in handleJanusError.
     */
    internal var roomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    private var timer: Timer? = null
    internal var joinPending = false

    private var alertDialog: CustomAlertDialog? = null
    /**
     * Keeps showMentoringFinishedDialog to a single showing for the life of the activity.
     */
    private var finishDialogShown = false
    internal var pendingExit = false

    /**
     * Cleared only in onDestroy, which stops the sampling loop for good.
     */
    private var threadRunning = true
    /**
     * Turned off in onPause or by an interrupt and back on in onResume; while off, the loop keeps
     * sleeping but takes no samples.
     */
    private var amplitudeEnabled = true

    private val handler = ActivityHandler(this)

    /**
     * Parses and formats room times in the Asia/Seoul zone whatever the device zone is.
     */
    internal val dateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Seoul")
        }

    /**
     * Back does not finish the activity here; it only reports "pre_room_exit_click", and if that
     * report fails, handleAudioPreviewError finishes.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            audioPreviewViewModel.setPreRoomInfo(
                chatIdx,
                preferences.memIdx,
                "pre_room_exit_click"
            )
        }
    }

    /**
     * Does the same as onMicIconClicked, so both mic views toggle one shared state in the view
     * model.
     */
    private fun onMicToggleClicked() {
        audioPreviewViewModel.onToggleMic()
    }

    /**
     * Only OFFHOOK acts, by showing the blocking dialog; ringing and idle are just logged.
     */
    @Suppress("DEPRECATION")
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            DevLog.i("onCallStateChanged = $state")

            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    DevLog.i("onCallStateChanged = CALL_STATE_RINGING")
                }

                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    DevLog.i("onCallStateChanged = CALL_STATE_OFFHOOK")
                    showCallInterruptedDialog()
                }

                TelephonyManager.CALL_STATE_IDLE -> {
                    DevLog.i("onCallStateChanged = CALL_STATE_IDLE")
                }
            }
        }
    }

    /**
     * On Android 12 and later the listener is attached only if READ_PHONE_STATE is already
     * granted, which onCreate never requests; otherwise this path is skipped without notice and
     * only phoneStateReceiver detects calls.
     */
    private fun registerPhoneStateListener() {
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_PHONE_STATE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                @Suppress("DEPRECATION")
                telephonyManager.listen(
                    phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE
                )
            }
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        }
    }

    /**
     * A second call detector that closes at once, with no dialog, when the phone goes OFFHOOK.
     */
    private val phoneStateReceiver = object : BroadcastReceiver() {
        private var lastState: String? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)

            // Drops repeated broadcasts that carry the same state; for example, a second OFFHOOK
            // in a row does nothing.
            if (state == lastState) return
            lastState = state

            DevLog.i("state = $state")

            if (TelephonyManager.EXTRA_STATE_OFFHOOK == state) {
                DevLog.i("RINGING OFFHOOK")
                mentoringStatusLogger.setStatus("callHasConnected")
                finish()
            }
        }
    }

    /**
     * Each flow gets its own coroutine in lifecycleScope, so all of them end with the activity;
     * the two response flows are filtered so their collectors never see null.
     */
    private fun observeJanusState() {
        lifecycleScope.launch {
            janusViewModel.errorState.collect(
                ErrorStateCollector(this@AudioPreviewActivity)
            )
        }

        lifecycleScope.launch {
            janusViewModel.progress.collect(
                ProgressVisibilityCollector(this@AudioPreviewActivity)
            )
        }

        lifecycleScope.launch {
            janusViewModel.createAudioRoomInfoResponseModel
                .filterNotNull()
                .collect(
                    CreatedRoomInfoCollector(this@AudioPreviewActivity)
                )
        }

        lifecycleScope.launch {
            janusViewModel.roomAudioJoinInfoResponseModel
                .filterNotNull()
                .collect(
                    RoomJoinInfoCollector(this@AudioPreviewActivity)
                )
        }
    }

    /**
     * Six flows from the preview view model, each collected in its own coroutine and passed to a
     * collector holding this activity.
     */
    private fun observeAudioPreviewState() {
        lifecycleScope.launch {
            audioPreviewViewModel.setPreRoomInfoResponseModel.collect(
                ExitEventCollector(this@AudioPreviewActivity)
            )
        }

        lifecycleScope.launch {
            audioPreviewViewModel.errorState.collect(
                AudioPreviewErrorStateCollector(this@AudioPreviewActivity)
            )
        }

        lifecycleScope.launch {
            audioPreviewViewModel.progress.collect(
                PreviewProgressVisibilityCollector(this@AudioPreviewActivity)
            )
        }

        lifecycleScope.launch {
            audioPreviewViewModel.micEnabled.collect(
                MicStatusCollector(this@AudioPreviewActivity)
            )
        }

        lifecycleScope.launch {
            audioPreviewViewModel.audioChatRoomInfoResponseModel.collect(
                RoomInfoCollector(this@AudioPreviewActivity)
            )
        }

        lifecycleScope.launch {
            audioPreviewViewModel.enterChatRoomInfoResponseModel.collect(
                EnterButtonCollector(this@AudioPreviewActivity)
            )
        }
    }

    /**
     * Each failure opens a retry dialog whose action repeats the failed call.
     */
    internal fun handleJanusError(errorState: JanusViewModel.ErrorState) {
        DevLog.i(" >> ${errorState::class.java.simpleName}")
        when (errorState) {
            is JanusViewModel.ErrorState.CreateAudioRoomFailed -> {
                callRetryDialog(errorState.message) {
                    try {
                        // If roomInfo or chatEndDt is null, the retry does nothing. The new room
                        // ends ten minutes after chatEndDt, so 14:50:00 gives 15:00:00 in the same
                        // format.
                        roomInfo?.chatEndDt?.let { chatEndDt ->
                            val lastDate = dateFormat.parse(chatEndDt)!!
                            val date = lastDate.addMinuteByDate(10)
                            janusViewModel.createAudioRoom(
                                "mentoring",
                                dateFormat.format(date),
                                2
                            )
                        }
                    } catch (e: Exception) {
                        // Reached when chatEndDt cannot be parsed.
                        Toast.makeText(
                            this,
                            "(chatEndDt) 채팅방 종료시간에 이상이 있습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            is JanusViewModel.ErrorState.JoinAudioRoomFailed -> {
                callRetryDialog(errorState.message) {
                    janusViewModel.joinAudioRoom(errorState.roomId)
                }
            }
        }
    }

    /**
     * Cancelling first keeps repeated onResume calls from stacking timers; the first tick comes
     * after 30 s and then every 30 s.
     */
    private fun startPeriodicRefresh() {
        timer?.cancel()
        timer = null

        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so the refresh is posted as code 1
                    // to the main-thread handler.
                    val msg = handler.obtainMessage()
                    msg.what = 1
                    handler.sendMessage(msg)
                }
            }, 30_000, 30_000)
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep it alive; a message that arrives
     * after the activity is collected is dropped.
     */
    private class ActivityHandler(activity: AudioPreviewActivity) :
        Handler(Looper.getMainLooper()) {
        private val activityRef: WeakReference<AudioPreviewActivity> =
            WeakReference<AudioPreviewActivity>(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity?.handleTimerMessage(msg)
        }
    }

    // 0: loud microphone input detected, 1: periodic room info refresh
    private fun handleTimerMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                // progress is reset to 0 so each trigger plays from the start, and the flag is set
                // here rather than waiting for onAnimationStart, so a second message in between
                // does not replay it.
                if (!animationRunning) {
                    binding.lottieAmplitude.apply {
                        progress = 0f
                        playAnimation()
                    }
                    animationRunning = true
                }
            }

            1 -> {
                // Refetches room info, the same call init() makes first.
                audioPreviewViewModel.getAudioChatInfo(chatIdx)
            }
        }
    }

    /**
     * A new thread replaces the field, so any earlier loop sees the mismatch and exits after its
     * current sleep.
     */
    private fun startAmplitudeMonitoring() {
        amplitudeThread = Thread(Runnable { monitorAmplitude() })
        amplitudeThread!!.start()
    }

    private fun monitorAmplitude() {
        while (threadRunning && Thread.currentThread() === amplitudeThread) {
            try {
                // Reads the mic state from the background thread; while the mic is off, no sample
                // is taken.
                if (amplitudeEnabled && audioPreviewViewModel.micEnabled.value) {
                    maxAmplitude = soundMeter?.getMaxAmplitude() ?: 0

                    // Triggers the level animation once the input exceeds 70 dB
                    if (maxAmplitude in 1..999999) {
                        // For example, an amplitude of 10000 gives 20 × 4 = 80 dB and posts code
                        // 0; 3000 gives about 69.5 dB and posts nothing. Amplitude 0 is outside
                        // the range, so log10 is never taken of zero.
                        val db = 20 * log10(maxAmplitude.toDouble())
                        if (db > 70) {
                            val msg = handler.obtainMessage()
                            msg.what = 0
                            handler.sendMessage(msg)
                        }
                    }
                }
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                // An interrupt only turns sampling off; the loop itself keeps running until
                // threadRunning becomes false or another thread replaces this one.
                amplitudeEnabled = false
            }
        }
    }

    /**
     * Any dialog already on screen is dismissed first so dialogs do not stack; confirming logs
     * "callHasConnected" and closes.
     */
    private fun showCallInterruptedDialog() {
        if (alertDialog?.isShowing == true) alertDialog?.dismiss()
        alertDialog = Alert.getCustomAlert(
            this,
            "알림",
            "사용 중인 오디오 또는 마이크를 종료 후 입장 부탁드립니다. ex. 통화, 음악 재생 등",
            "확인",
            false
        ) {
            mentoringStatusLogger.setStatus("callHasConnected")
            finish()
        }
        alertDialog?.show()
    }

    /**
     * The confirm action gets a URL made of the mentoring base URL plus the finished-page path.
     */
    internal fun showMentoringFinishedDialog(msg: String) {
        if (!finishDialogShown) {
            finishDialogShown = true
            if (alertDialog?.isShowing == true) alertDialog?.dismiss()
            val url = appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED
            alertDialog = Alert.getCustomAlert(
                this,
                "알림",
                msg,
                "확인",
                false,
                ReturnUrlAction(url, this)
            )
            alertDialog?.show()
        }
    }

    /**
     * Any earlier recording is stopped first; the sampling thread starts only if startRecorder
     * returns true, and a false return or an exception just shows a toast.
     */
    @Suppress("DEPRECATION")
    private fun startRecording() {
        try {
            soundMeter?.stopRecording()
            if (soundMeter?.startRecorder() == true) {
                startAmplitudeMonitoring()
            } else {
                Toast.makeText(this, "오디오 레코딩 오류", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "오디오 레코딩 오류", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Runs only after permissions are granted. Recording does not begin here but in the next
     * onResume that finds soundMeter set.
     */
    private fun init() {
        setupViews()
        observeAudioPreviewState()
        observeJanusState()
        registerPhoneStateListener()
        soundMeter = SoundMeter()
        audioPreviewViewModel.getAudioChatInfo(chatIdx)
    }

    /**
     * Fetch and enter failures offer a retry; a failed report is acted on only for the exit type,
     * so leaving still closes the screen, and a failed "chat_entrance_click" report is ignored.
     */
    internal fun handleAudioPreviewError(errorState: AudioPreviewViewModel.ErrorState) {
        DevLog.i(" >> ${errorState::class.java.simpleName}")
        when (errorState) {
            is AudioPreviewViewModel.ErrorState.GetAudioChatInfoFailed -> {
                callRetryDialog(errorState.message) {
                    audioPreviewViewModel.getAudioChatInfo(chatIdx)
                }
            }

            is AudioPreviewViewModel.ErrorState.ClickEnterAudioRoomFailed -> {
                callRetryDialog(errorState.message) {
                    audioPreviewViewModel.clickEnterAudioRoom(chatIdx)
                }
            }

            is AudioPreviewViewModel.ErrorState.SetPreRoomInfoFailed -> {
                if (errorState.typeCode == "pre_room_exit_click") {
                    finish()
                }
            }
        }
    }

    /**
     * The listener keeps animationRunning in step with the Lottie view; end and cancel clear it so
     * the next loud sample can replay the animation.
     */
    private fun setupViews() = with(binding) {
        lottieAmplitude.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animationRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animationRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {
                animationRunning = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        btnLeave.setOnClickListener { onLeaveClicked() }
        enterRoom.setOnClickListener { onEnterRoomClicked() }
        iconMicBackground.setOnClickListener { onMicIconClicked() }
        btnToggleMic.setOnClickListener { onMicToggleClicked() }
    }

    /**
     * Unlike back, this finishes at once without waiting for the exit report.
     */
    private fun onLeaveClicked() {
        mentoringStatusLogger.setStatus("clickedClose")
        audioPreviewViewModel.setPreRoomInfo(
            chatIdx,
            preferences.memIdx,
            "pre_room_exit_click"
        )
        finish()
    }

    /**
     * Sends the enter request and the "chat_entrance_click" report together; only the enter
     * request has a retry path in handleAudioPreviewError.
     */
    private fun onEnterRoomClicked() {
        audioPreviewViewModel.clickEnterAudioRoom(chatIdx)
        audioPreviewViewModel.setPreRoomInfo(
            chatIdx,
            preferences.memIdx,
            "chat_entrance_click"
        )
    }

    private fun onMicIconClicked() {
        audioPreviewViewModel.onToggleMic()
    }

    /**
     * Only request code 2 is handled here: an OK result with "disagree" set logs "noticeDisagree"
     * and closes, and other code-2 results are dropped without calling super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK && data?.getBooleanExtra("disagree", false) == true) {
                mentoringStatusLogger.setStatus("noticeDisagree")
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DevLog.i("memNo = ${preferences.memIdx}")
        chatIdx = intent.getLongExtra("chatIdx", -1L)
        if (chatIdx == -1L) {
            finish()
        }
        preferences.janusSecretKey = chatIdx.toString()

        // The enter button starts disabled with the "unavailable" label.
        binding.enterRoom.text = "입장불가"
        binding.enterRoom.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.audioBoxDisableColor)
        binding.enterRoom.setEnabled(false)
        // From API 33 on, the receiver is registered with an explicit not-exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                phoneStateReceiver,
                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                phoneStateReceiver,
                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            )
        }
        // Bound to this activity's lifecycle, so the callback is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backCallback)

        val permissionRequestBuilder = TedPermission.create()
            .setDeniedMessage(
                "권한 비허용시 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 "
                        + getString(kr.co.talrera.brandapp.libraries.components.R.string.app_name)
                        + " 앱을 찾아 권한을 허용해 주세요"
            )

        // Bluetooth connect is added on Android 12 and later, and storage read only below Android
        // 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionRequestBuilder.setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            } else {
                permissionRequestBuilder.setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            }
        } else {
            permissionRequestBuilder.setPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // The subscription is not kept; a grant runs init(), while a denial or an error logs or
        // prints the cause, finishes and shows a toast.
        permissionRequestBuilder.request().subscribe(
            {
                if (it.isGranted()) {
                    DevLog.i("permission granted")
                    init()
                } else {
                    DevLog.i("permission denied")
                    mentoringStatusLogger.setStatus("noMicPermission")
                    finish()
                    Toast.makeText(
                        this,
                        getString(R.string.camera_mic_permission_needed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            {
                DevLog.i(it.toString())
                finish()
                Toast.makeText(
                    this,
                    getString(R.string.camera_mic_permission_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
    }

    /**
     * Clearing threadRunning ends the sampling loop after its current sleep; LISTEN_NONE detaches
     * the call listener and unregisterReceiver undoes the registration from onCreate.
     */
    override fun onDestroy() {
        alertDialog?.dismiss()
        alertDialog = null
        timer?.cancel()
        timer = null
        if (amplitudeThread != null) {
            threadRunning = false
            amplitudeThread = null
        }
        soundMeter?.delete()
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        @Suppress("DEPRECATION")
        telephonyManager.listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_NONE
        )
        unregisterReceiver(phoneStateReceiver)
        super.onDestroy()
    }

    /**
     * Nulling amplitudeThread ends the loop through its identity check, and amplitudeEnabled stops
     * sampling while the thread winds down.
     */
    override fun onPause() {
        super.onPause()
        amplitudeEnabled = false
        soundMeter?.stopRecording()
        amplitudeThread = null
        timer?.cancel()
        timer = null
    }

    /**
     * Restarts recording and sampling only once soundMeter exists, and always restarts the refresh
     * timer.
     */
    override fun onResume() {
        super.onResume()
        if (soundMeter != null) {
            startRecording()
        }
        amplitudeEnabled = true
        startPeriodicRefresh()
    }

    companion object
}
