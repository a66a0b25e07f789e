package kr.co.talrera.brandapp.feature.mentoring

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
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
import android.view.WindowManager
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.getMillisToHms
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

@AndroidEntryPoint
class AudioRoomActivity : Hilt_AudioRoomActivity<ActivityAudioroomBinding>() {
    companion object

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private lateinit var phoneStateReceiver: BroadcastReceiver

    private var isMicOn: Boolean = true
    private var alarmEnabled: Boolean = false
    private lateinit var snackbar: Snackbar

    var callbackPosted: Boolean = false
    var otherLottieAnimating: Boolean = false
    var myLottieAnimating: Boolean = false

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var mentoringStatusLogger: MentoringStatusLogger

    @Inject
    lateinit var preferences: PrefDefault

    var audioService: AudioService? = null
    var serviceBound = false

    var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    var chatIdx: Long = -1

    private var oneMinuteTimer: TimerRest1Minute? = null

    private var receivingTimer: ReceivingTimerRest? = null
    private var noShowTimer: NoShowTimerRest? = null
    private var alarmPlayer: MediaPlayer? = null

    val handler = ActivityWeakHandler(this)

    /**
     * Runs on the main looper via handler. alarmEnabled is true only while a previous alarm is
     * still sounding; if it is playing, nothing is restarted, so repeated posts never overlap the
     * sound.
     */
    private val alarmRunnable = Runnable {
        alarmEnabled = alarmPlayer != null && alarmPlayer!!.isPlaying
        if (alarmPlayer == null || alarmPlayer?.isPlaying == false) {
            // A player is created once and reset on later runs, because setDataSource is only
            // legal on a new or reset player.
            if (alarmPlayer == null) alarmPlayer = MediaPlayer()
            else alarmPlayer!!.reset()
            try {
                alarmPlayer!!.setDataSource(
                    applicationContext, Uri.parse(
                        "android.resource://" + packageName + "/" + R.raw.alertsound
                    )
                )
                alarmPlayer!!.setAudioStreamType(AudioManager.STREAM_SYSTEM)
                // Playback starts from the prepared callback rather than right after prepare, so
                // start always follows a finished prepare.
                alarmPlayer!!.setOnPreparedListener { alarmPlayer!!.start() }
                // Clearing callbackPosted on completion allows the next alarm to be posted again.
                alarmPlayer!!.setOnCompletionListener {
                    alarmEnabled = false
                    callbackPosted = false
                }
                // Synchronous prepare of a bundled raw resource; any failure here or in
                // setDataSource is logged and the alarm is skipped.
                alarmPlayer!!.prepare()
            } catch (_: Exception) {
                DevLog.i("ex alarm")
            }
        }
    }

    // Tracks whether AudioService is bound
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            audioService = null
        }
    }
    private var audioManager: AppRTCAudioManager? = null

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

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
        // finish() does not return, so onCreate keeps running after any of these checks; code
        // below must tolerate a null roomInfo or chatRoomInfo and chatIdx of -1.
        if (roomInfo == null) finish()
        if (roomInfo?.roomId == null) finish()
        if (chatIdx == -1L) finish()
        if (chatRoomInfo == null) finish()

        /** for crash analyst */
        try {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("page", "room")
                setCustomKey("userName", preferences.getUserName())
                setCustomKey("mem_idx", preferences.getMemIdx())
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
        // A recorded last leave time takes priority over chatEndDt: the room stays open for 5
        // minutes after leaving, e.g. a leave at 10:00:00 gives a deadline of 10:05:00, and a
        // negative difference at 10:05:01 closes the screen.
        if (chatRoomInfo?.lastLeveDtm != null) {
            val endDate = dateFormat.parse(chatRoomInfo?.lastLeveDtm)
            val finishDate = addMinuteByDate(endDate!!, 5)
            val leaveTime = dateDiff(nowDate!!, finishDate)
            DevLog.i("** finished lastLeaveTime = $leaveTime")
            if (leaveTime < 0) {
                Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                mentoringStatusLogger.setStatus("passedFiveMinutesLeave")
                finish()
            }
        } else if (chatRoomInfo?.chatEndDt != null) {
            // Only used when there is no leave time; any moment past the scheduled end closes the
            // room.
            val endDate = dateFormat.parse(chatRoomInfo?.chatEndDt!!)
            val endTime = dateDiff(nowDate!!, endDate)
            DevLog.i("** finished endDate = $endTime")
            if (endTime < 0) {
                Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                mentoringStatusLogger.setStatus("endTalk")
                finish()
            }
        }

        /** show the remaining chat time */
        try {
            if (chatRoomInfo?.chatRemainderTime != null) {
                // chatRemainderTime is in seconds and is converted to milliseconds for display,
                // e.g. 90 becomes 90000.
                val time = getMillisToHms(chatRoomInfo?.chatRemainderTime!! * 1000L)
                binding.tvTimer.text = time
            }
        } catch (e: Exception) {
        }

        // Created once with indefinite length so the same instance can be shown and dismissed when
        // the network state changes.
        snackbar = Snackbar.make(
            binding.mainLayer,
            "현재 네트워크가 불안정합니다. 환경을 다시 체크해주세요.",
            Snackbar.LENGTH_INDEFINITE
        )

        // Init
        setBinding()
        initSoundModePopupCallOnly()
        roomInfo?.roomId?.let { roomId ->
            getAudioRoomViewModel().setMemberInfo(chatIdx, roomId, "entrance")
        }

        /** 망취약시 handleMessage(1011)에서 전화 체크 처리위함 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a runtime-registered receiver must declare its export flag; the system
            // phone-state broadcast is still delivered to a non-exported receiver.
            registerReceiver(
                phoneStateReceiver,
                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        }

        // Ticks every second for up to one hour, and each tick posts 1011, so the phone and
        // network check runs once per second.
        noShowTimer = NoShowTimerRest(3600000L, 1000L)
        noShowTimer?.start()

        // Device changes reported by the audio manager are forwarded together with the full set of
        // devices still available.
        audioManager = AppRTCAudioManager.create(applicationContext)
        DevLog.i("Starting the audio manager...")
        audioManager?.start { audioDevice: AppRTCAudioManager.AudioDevice, availableAudioDevices: Set<AppRTCAudioManager.AudioDevice> ->
            forwardAudioDevicesChanged(
                this,
                audioDevice,
                availableAudioDevices
            )
        }
    }

    override fun onDestroy() {
        // The alarm runnable is removed only when it was posted, so a pending alarm cannot fire
        // against a destroyed activity.
        if (callbackPosted) handler.removeCallbacks(alarmRunnable)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        cancelAllTimers()
        if (receivingTimer != null) {
            receivingTimer?.cancel()
            receivingTimer = null
        }

        audioService?.disconnect()
        audioService?.removeNotification()
        // Unbinding when not bound throws, hence the check; stopService follows so the service
        // does not outlive the room.
        if (serviceBound) unbindService(serviceConnection)
        stopService(Intent(this, AudioService::class.java))

        // Paired with the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(phoneStateReceiver)

        // The player is stopped, reset and released before the reference is cleared so its native
        // resources are freed.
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
        // Returning to the foreground clears the flag so the next alarm is not treated as already
        // sounding.
        alarmEnabled = false
    }

    override fun onStart() {
        super.onStart()
        val audioServiceIntent = Intent(this, AudioService::class.java)
        // The service is started as well as bound so it keeps running on its own between onStop
        // and the next onStart.
        if (!isServiceRunning(AudioService::class.java)) {
            startService(audioServiceIntent)
        }
        // Binding again while bound would add a second connection, so it only happens once per
        // connection.
        if (!serviceBound) {
            bindService(audioServiceIntent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        DevLog.i("onStop")
    }

    /**
     * Left empty so the back button cannot leave the room.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    // Handler
    private class ActivityHandler(activity: AudioRoomActivity) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference keeps queued messages from holding a destroyed activity in memory;
         * messages are dropped once it is collected.
         */
        private val mActivityRef: WeakReference<AudioRoomActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity: AudioRoomActivity? = mActivityRef.get()
            activity?.handleMessage2(msg)
        }
    }

    /**
     * Posted timer events arrive on the main thread through handleMessage2, and are ignored after
     * the activity is collected.
     */
    class ActivityWeakHandler(activity: AudioRoomActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            activityRef.get()?.handleMessage2(msg)
        }
    }

    // 상대방이 들어오기까지 대기하는 시간 타이머
    inner class WaitingTimerRest(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            DevLog.i("WaitingTimerRest onFinish")
            postEventMessage(1006)
        }
    }

    /**
     * Posts 1007 when the exit countdown ends.
     */
    inner class ExitCountRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            postEventMessage(1007)
        }
    }

    // 남은 대화 시간을 화면에 전달하는 타이머
    inner class TimerRest(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            // Each tick sends both the formatted text and the raw milliseconds with event 1004,
            // then 1008 at the end.
            val time = getMillisToHms(millisUntilFinished)
            val bundle = Bundle().apply {
                putString("timer", time)
                putLong("millisecond", millisUntilFinished)
            }
            postEventMessageWithData(1004, bundle)
        }

        override fun onFinish() {
            postEventMessage(1008)
        }
    }

    /**
     * Posts 1017 when the receiving wait ends.
     */
    inner class ReceivingTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            DevLog.i("ReceivingTimerRest onFinish")
            postEventMessage(1017)
        }
    }

    inner class NoShowTimerRest(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            postEventMessage(1011)
        }

        override fun onFinish() {
            DevLog.i("NoShowTimerRest onFinish")
        }
    }

    /**
     * Posts 1009 when the countdown ends.
     */
    inner class TimerRest1Minute(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            postEventMessage(1009)
        }
    }
}
