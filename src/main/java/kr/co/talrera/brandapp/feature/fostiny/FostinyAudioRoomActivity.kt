/*
 * Runs one side of a paid audio consultation. It checks the room extras, binds
 * FostinyAudioService, and wires the service's Rx streams and the view model's flows. Countdown
 * timers end the session on no-show, no response, timeout or expiry. Many service callbacks,
 * timers and view model results become FostinyAudioRoomEvent values through sendViewEvent and are
 * handled on the main thread in handleEvent. Counselor and teller roles take different exit paths,
 * and post-pay rooms count elapsed progressTimeMillis while prepaid rooms count remainTimeMillis.
 * Timeout, expiry, no-show and manual-leave paths set isTerminated, report a status through
 * setMemberInfoCall and pick the result URL.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.telephony.TelephonyManager
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import java.math.BigInteger
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.fostiny.databinding.ActivityFostinyAudioroomBinding
import kr.co.talrera.brandapp.feature.fostiny.databinding.PopupFostinyAudioroomSoundModeBinding
import kr.co.talrera.brandapp.feature.fostiny.janus.JanusHandle
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.feature.fostiny.manager.FostinyRoomAudioManager
import kr.co.talrera.brandapp.feature.fostiny.manager.PhoneStateManager
import kr.co.talrera.brandapp.feature.fostiny.popup.FostinyPopup
import kr.co.talrera.brandapp.feature.fostiny.state.FostinyAudioRoomEvent
import kr.co.talrera.brandapp.feature.fostiny.util.FostinyStatusLogger
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyConversationMethodType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyPayType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyStatusType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.getMillisExtraTimeDisplayText
import kr.co.talrera.brandapp.libraries.framework.util.getMillisToHms
import kr.co.talrera.brandapp.libraries.framework.util.getMillisToHour
import kr.co.talrera.brandapp.libraries.framework.util.makePosyPayPricePerMinute
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

@AndroidEntryPoint
class FostinyAudioRoomActivity : Hilt_FostinyAudioRoomActivity<ActivityFostinyAudioroomBinding>() {

    /**
     * Supplies the base URL for every result URL, and the sandbox check that decides whether
     * onCreate sets FLAG_SECURE.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Initialised in initPhoneStateListener only after the service binds, and cleaned up in
     * onDestroy; an off-hook call state makes the room leave.
     */
    @Inject
    lateinit var phoneStateManager: PhoneStateManager

    /**
     * Its userName goes into the WebSocket channel setup in onServiceConnected; userName and
     * memIdx are also tagged on crash reports in onCreate.
     */
    @Inject
    lateinit var preferences: PrefDefault

    /**
     * Plays the click beep, the warning sound and the connection sound; onDestroy calls releaseAll
     * on it.
     */
    @Inject
    lateinit var fostinyRoomAudioManager: FostinyRoomAudioManager

    /**
     * Records a named status string on each termination and disconnection path, so the strings
     * mark which branch ended the session.
     */
    @Inject
    lateinit var fostinyStatusLogger: FostinyStatusLogger

    /*
    Janus 방정보 및 방입장 사전정보
     */
    internal var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    /**
     * Read from the "myChatRoomInfo" extra, and onCreate finishes when it is null. selMemRole
     * picks counselor or teller behaviour, payTypeCd feeds isPostPay, and the start, end and
     * lastLeave date strings drive every time check below.
     */
    internal var chatRoomInfo: FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo? =
        null
    /**
     * Set in onCreate from selMemRole before any status call is made; it is lateinit, so a read
     * before that assignment throws.
     */
    lateinit var memType: String

    /*
    WebRtc 서비스
     */
    var audioService: FostinyAudioService? = null
    /**
     * True from onServiceConnected until onServiceDisconnected; onStart binds only while it is
     * false, and onDestroy unbinds only while it is true.
     */
    var isServiceBound = false

    /*
    Janus 서비스로부터 콜백받는 객체
     */
    private val serviceCallback: FostinyAudioService.ICallback = object : FostinyAudioService.ICallback {}

    /*
    뒤로가기 콜백
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from creation, so back never closes the screen directly; the
        // room is left only when the exit popup's confirm action runs.
        override fun handleOnBackPressed() {
            FostinyPopup.popupExitRoom(this@FostinyAudioRoomActivity) { leaveAudioRoom() }.show()
        }
    }

    /*
    viewModel
     */
    override fun getLayoutResID(): Int = R.layout.activity_fostiny_audioroom
    /**
     * Created lazily by viewModels(). Every sendViewEvent call goes out through its eventFlow and
     * comes back to handleEvent via observeViewModelFlows.
     */
    internal val viewModel: FostinyAudioRoomViewModel by viewModels()

    /*
    Base Url lazy load
     */
    private val baseUrlLazy = lazy { appConfig.fostinyBaseUrl() }
    /**
     * Each URL is built through lazy because appConfig is injected only when onCreate runs; an
     * eager initializer would read the lateinit field before injection and throw. After the first
     * read, each value stays fixed for the activity's life.
     */
    private val baseUrl by baseUrlLazy
    /**
     * The four suffixed URLs append a FrameworkConst path to the same base URL. reviewUrl and
     * postpayUrl are completed with a room or order number in the setResult methods below.
     */
    private val counselorFinishedUrlLazy = lazy { appConfig.fostinyBaseUrl() + FrameworkConst.URL_FOSTINY_COUNSELOR_FINISHED }
    private val counselorFinishedUrl by counselorFinishedUrlLazy
    private val reviewUrlLazy = lazy { appConfig.fostinyBaseUrl() + FrameworkConst.URL_FOSTINY_REVIEW }
    private val reviewUrl by reviewUrlLazy
    private val tellerFinishedUrlLazy = lazy { appConfig.fostinyBaseUrl() + FrameworkConst.URL_FOSTINY_TELLER_FINISHED }
    private val tellerFinishedUrl by tellerFinishedUrlLazy
    private val postpayUrlLazy = lazy { appConfig.fostinyBaseUrl() + FrameworkConst.URL_FOSTINY_POSTPAY }
    private val postpayUrl by postpayUrlLazy

    /*
    Privous Page connectUrl Method
     */
    fun setResultBaseUrl() {
        // Each setResult* method builds a fresh Intent holding only the "url" extra and replaces
        // any earlier result. Whichever one runs last before the activity finishes decides the URL
        // the calling screen receives.
        val intent = Intent()
        intent.putExtra("url", baseUrl)
        setResult(Activity.RESULT_OK, intent)
    }

    fun setResultTellerFinishedUrl() {
        val intent = Intent()
        intent.putExtra("url", tellerFinishedUrl)
        setResult(Activity.RESULT_OK, intent)
    }

    fun setResultCounselorFinishedUrl() {
        val intent = Intent()
        intent.putExtra("url", counselorFinishedUrl)
        setResult(Activity.RESULT_OK, intent)
    }

    fun setResultPostpayOrderNo() {
        val intent = Intent()
        // The order number is appended straight after the postpay URL with no separator;
        // setResultReviewRoomNo does the same with the room number.
        intent.putExtra("url", "$postpayUrl${chatRoomInfo?.ordNo.toString()}")
        setResult(Activity.RESULT_OK, intent)
    }

    fun setResultReviewRoomNo() {
        val intent = Intent()
        intent.putExtra("url", "$reviewUrl${chatRoomInfo?.conversationRoomNo.toString()}")
        setResult(Activity.RESULT_OK, intent)
    }


    /*
    각종 TIMER
     */
    private var timerRest: TimerRest? = null
    /**
     * A 40-second timer started in onCreate, in retryFromNoResponse, and in checkAndRunTimer when
     * only one participant is present; its expiry leads to checkNoResponseFromCounselor.
     */
    private var noResponseTimer: NoResponseTImer? = null
    /**
     * True while the conversation start time is still ahead. In that state the mic button calls
     * onToggleMicWaitingMode, mic changes skip sendSoundInfo, and syncMuteStatus reports the user
     * as muted.
     */
    var isWaitingMode = false
    /**
     * Prepaid rooms only: updated from every TimerRest tick, and sent in seconds to setTimeUpdate
     * and to the break-away retry.
     */
    var remainTimeMillis: Long = 0L
    /**
     * Post-pay elapsed time. It starts at progressConversationTimeSecond × 1000 in onCreate and
     * grows by 1000 on each timer tick; status calls send it as whole seconds.
     */
    var progressTimeMillis: Long = 0L
    /**
     * One-hour timer with one-second ticks; each tick runs checkFiveMinuteWait through handleEvent
     * until cancelAllTimers nulls it.
     */
    private var noShowTimer: NoShowTimerRest? = null
    /**
     * Counts down to the conversation start while isWaitingMode is true; when it finishes,
     * checkAndRunTimer runs again.
     */
    private var waitingTimer: WaitingTimerRest? = null

    /*
    기타
     */
    var networkSnackbar: Snackbar? = null
    /**
     * A 10-second grace period while receiving is lost. cancelAllTimers does not touch it; only
     * cancelReceivingTimer and onDestroy stop it.
     */
    private var receivingTimer: ReceivingTimerRest? = null
    /**
     * Replaced on every showSoundModePopup call, so its click listeners always belong to the
     * newest popup.
     */
    private var soundModeBinding: PopupFostinyAudioroomSoundModeBinding? = null
    private var inflater: LayoutInflater? = null
    private var soundModePopup: PopupWindow? = null
    /**
     * The value -1 means the extra was missing, and onCreate finishes in that case.
     */
    var conversationRoomNo: Long = -1L
    /**
     * Taken from the "isMicOn" extra (default true) and passed to initializeMic on bind and while
     * waiting.
     */
    private var isMicOn = true
    /**
     * Counts retries the user accepted from the no-response popup. Once it reaches 2, the next
     * no-response expiry ends the session instead of showing another popup.
     */
    private var retryCount = 0
    /**
     * Set by the ending paths before their popup is shown. It stops a second unexpected-shutdown
     * popup, makes exitConversation a no-op, and stops audio being turned back on after a leave
     * check.
     */
    var isTerminated = false

    /*
    나의 참가자 핸들
     */
    private var myHandle: JanusHandle = JanusHandle()

    /*
    방참가자 핸들리스트
     */
    private val feedHandles = ConcurrentHashMap<String, JanusHandle>()
    /**
     * 1000 × 40 = 40,000 ms, the length of every no-response timer.
     */
    private val timeoutMillis: Long = 1000 * 40
    /**
     * Created and started at the end of onCreate. disconnectAudio and onDestroy stop it and set it
     * to null, after which the sound-mode and mute code skips it through the safe calls.
     */
    var audioManager: AppRTCAudioManager? = null

    /**
     * Device-change callback registered with audioManager.start. It rebuilds the sound-mode popup
     * with or without the earphone row.
     */
    private fun onAudioDevicesChanged(
        device: AppRTCAudioManager.AudioDevice,
        availableDevices: MutableSet<AppRTCAudioManager.AudioDevice>
    ) {
        DevLog.i("onAudioManagerDevicesChanged: $availableDevices, selected: $device")

        // A wired or Bluetooth headset counts as an earphone. For example, {SPEAKER_PHONE,
        // BLUETOOTH} gives InitAudioPopup, which handleEvent turns into showSoundModePopup(true).
        val isHeadsetAvailable = availableDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)
                || availableDevices.contains(AppRTCAudioManager.AudioDevice.BLUETOOTH)

        if (!isHeadsetAvailable) DevLog.i("onAudioManagerDevicesChanged: INIT_NO_AUDIO_POPUP")
        else DevLog.i("onAudioManagerDevicesChanged: INIT_AUDIO_POPUP")

        viewModel.sendEvent(
            if (isHeadsetAvailable) FostinyAudioRoomEvent.InitAudioPopup
            else FostinyAudioRoomEvent.InitNoAudioPopup
        )
    }

    /**
     * Ends the session when a response carries code "5213". Timers stop and the mic is turned off
     * before the popup appears, and isTerminated is set so later shutdown popups are suppressed.
     */
    fun showExpireTerminationPopup() {
        cancelAllTimers()
        audioService?.onTurnOffMic()
        isTerminated = true
        FostinyPopup.popupExpireTermination(
            activity = this@FostinyAudioRoomActivity,
            isPostPayment = isPostPay(),
            isReservationMethod = isNonRealtime(),
            okListener = {
                if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                    fostinyStatusLogger.setStatus("counselRoomTimeExpires")
                    roomInfo?.roomId?.let {
                        setResultCounselorFinishedUrl()
                        // The counselor gets the counselor-finished URL, while a client gets the
                        // postpay or review URL. Both report "expire" with elapsed seconds: for
                        // example, 125,400 ms becomes 125 by integer division, and 0 stays 0.
                        viewModel.setMemberInfoCall(
                            isPostPay = isPostPay(),
                            conversationRoomNo = conversationRoomNo,
                            linkKeyNo = it,
                            status = "expire",
                            memType = memType,
                            progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0
                        )
                    }
                } else {
                    fostinyStatusLogger.setStatus("clientRoomTimeExpires")
                    roomInfo?.roomId?.let {
                        if (isPostPay()) setResultPostpayOrderNo()
                        else setResultReviewRoomNo()
                        viewModel.setMemberInfoCall(
                            isPostPay = isPostPay(),
                            conversationRoomNo = conversationRoomNo,
                            linkKeyNo = it,
                            status = "expire",
                            memType = memType,
                            progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0
                        )
                    }
                }
            }
        ).show()
    }


    /**
     * Janus 서비스와 바인딩하는 ServiceConnection
     */
    private val serviceConnection = object : ServiceConnection {
        // Runs after onStart binds the service. It registers the callback, sets the initial mic
        // state, attaches the button listeners, subscribes to all service streams and starts
        // watching phone state, in that order.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            audioService = (service as FostinyAudioService.LocalBinder).getService()

            audioService?.registerCallback(serviceCallback)
            isServiceBound = true
            DevLog.i("audioService connected")

            val roomId: String? = roomInfo?.roomId
            audioService?.initializeMic(isMicOn)
            bindButtonListeners()
            subscribeAudioServiceEvents()
            subscribePeerConnectionEvents()
            subscribeMicState()
            initPhoneStateListener()
            // The WebSocket channel is opened last, after the subscriptions above are registered.
            // It takes the room id, the stored user name and the room info.
            audioService?.mWebSocketChannelInit(roomId, preferences.userName, roomInfo, false)
        }

        // Only clears the flag. The Rx subscriptions stay in the composite disposable, and
        // audioService is not set to null.
        override fun onServiceDisconnected(name: ComponentName?) {
            DevLog.i("onServiceDisconnected")
            isServiceBound = false
        }
    }


    /**
     * Janus 와의 연결을 해제하는 메소드
     */
    private fun disconnectAudio() {
        // Stops the audio routing manager before the service disconnects. The manager is set to
        // null, so the mute and sound-mode paths skip it afterwards. The activity itself is not
        // finished here.
        DevLog.i("AudioRoomActivity disconnect")
        if (audioManager != null) {
            audioManager?.stop()
            audioManager = null
        }
        audioService?.disconnect()
    }

    /**
     * Reports a counselor-style "exit" with nonFinish and elapsed seconds, then shows the
     * teller-ended popup on the main thread. The early return keeps it from running after any
     * other ending path.
     */
    suspend fun exitConversation() {
        if (isTerminated) return
        roomInfo?.roomId?.let {
            viewModel.setMemberInfoCall(
                isPostPay = isPostPay(),
                conversationRoomNo = conversationRoomNo,
                linkKeyNo = it,
                status = "exit",
                memType = memType,
                nonFinish = true,
                progressTimeSecond = if (progressTimeMillis == 0L) 0 else progressTimeMillis / DateUtils.SECOND_IN_MILLIS,
                historyComment = "상담사 정상 종료",
            )
        }
        isTerminated = true
        // The caller may be on another dispatcher, so the popup is shown on Main.
        withContext(Dispatchers.Main) {
            FostinyPopup.popupEndConversationFromTeller(
                activity = this@FostinyAudioRoomActivity,
                okListener = { leaveAudioRoom() }
            ).show()
        }
    }

    /**
     * API 오류 종류별 재시도 팝업 처리
     */
    fun handleError(error: FostinyAudioRoomViewModel.ErrorState) {
        // Maps each failed API call to a retry dialog whose action repeats the same request.
        // SetTimeUpdateFailed and any unlisted error are ignored.
        DevLog.i(" >> ${error.javaClass.simpleName}")
        when (error) {
            is FostinyAudioRoomViewModel.ErrorState.GetAudioChatInfoFailed -> {
                callRetryDialog(error.message) {
                    viewModel.getAudioChatInfo(conversationRoomNo)
                }
            }
            is FostinyAudioRoomViewModel.ErrorState.SetAudioBreakAwayFailed -> {
                callRetryDialog(error.message) {
                    // nowDate and nowDateFormat are only logged. The retry reuses the member
                    // numbers and types stored in the error.
                    val nowDate = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()))
                    val nowDateFormat = simpleDateFormat.format(nowDate)
                    DevLog.i("handleError nowDateFormat = $nowDateFormat")
                    // Post-pay rooms send elapsed seconds and prepaid rooms send remaining
                    // seconds; for example, a prepaid remainTimeMillis of 300,000 is sent as 300.
                    viewModel.setAudioBreakAwayCall(
                        isPostPay(),
                        conversationRoomNo,
                        error.memNo,
                        error.memType,
                        error.remainMemNo,
                        error.remainMemType,
                        (if (isPostPay()) progressTimeMillis else remainTimeMillis) / DateUtils.SECOND_IN_MILLIS,
                        System.currentTimeMillis()
                    )
                }
            }
            is FostinyAudioRoomViewModel.ErrorState.SetMemberInfoFailed -> {
                // Repeats the status call with the status and comment stored in the error, without
                // elapsed seconds.
                callRetryDialog(error.message) {
                    roomInfo?.roomId?.let {
                        viewModel.setMemberInfoCall(
                            isPostPay = isPostPay(),
                            conversationRoomNo = conversationRoomNo,
                            linkKeyNo = it,
                            status = error.status,
                            memType = memType,
                            historyComment = error.historyComment
                        )
                    }
                }
            }
            is FostinyAudioRoomViewModel.ErrorState.SetTimeUpdateFailed -> {}
            is FostinyAudioRoomViewModel.ErrorState.SendPushToCounselorFailed -> {
                callRetryDialog(error.message) {
                    sendPushToCounselor2(error.event)
                }
            }
            is FostinyAudioRoomViewModel.ErrorState.SetMemberInfoPayLaterFailed -> {
                // Only an "exit" retry includes elapsed seconds; any other status is retried
                // without them.
                if (error.status == "exit") {
                    callRetryDialog(error.message) {
                        roomInfo?.roomId?.let {
                            viewModel.setMemberInfoCall(
                                isPostPay = isPostPay(),
                                conversationRoomNo = conversationRoomNo,
                                linkKeyNo = it,
                                status = error.status,
                                memType = memType,
                                progressTimeSecond = if (progressTimeMillis == 0L) 0 else progressTimeMillis / DateUtils.SECOND_IN_MILLIS,
                                historyComment = error.historyComment
                            )
                        }
                    }
                } else {
                    callRetryDialog(error.message) {
                        roomInfo?.roomId?.let {
                            viewModel.setMemberInfoCall(
                                isPostPay = isPostPay(),
                                conversationRoomNo = conversationRoomNo,
                                linkKeyNo = it,
                                status = error.status,
                                memType = memType,
                                historyComment = error.historyComment
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 음성 출력 모드 팝업 창을 구성하는 메소드
     *
     * @param isEarphoneMode 이어폰 모드 표시 여부
     */
    fun showSoundModePopup(isEarphoneMode: Boolean) {
        // Rebuilds the whole popup each call. Row visibility depends on isEarphoneMode, check
        // marks and the main sound button follow audioManager's selected device, and the size
        // depends on whether a wired headset is plugged in.
        val layoutInflaterSvc: LayoutInflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater = layoutInflaterSvc
        soundModeBinding = PopupFostinyAudioroomSoundModeBinding.inflate(inflater!!)

        // Any previous popup still on screen is dismissed before soundModePopup is reassigned, so
        // an old window cannot be left showing; exceptions during dismissal are swallowed.
        try {
            if (soundModePopup != null) {
                if (soundModePopup!!.isShowing) {
                    soundModePopup!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }

        // Default layout is the speaker and call rows; the earphone row and its divider appear
        // only in earphone mode.
        soundModeBinding?.layerSpeakerMode?.visibility = LinearLayout.VISIBLE
        soundModeBinding?.line1?.visibility = LinearLayout.VISIBLE
        soundModeBinding?.layerCallMode?.visibility = LinearLayout.VISIBLE
        soundModeBinding?.layerEarphoneMode?.visibility = LinearLayout.GONE
        soundModeBinding?.line2?.visibility = LinearLayout.GONE

        when {
            isEarphoneMode -> {
                soundModeBinding?.layerEarphoneMode?.visibility = LinearLayout.VISIBLE
                soundModeBinding?.line2?.visibility = LinearLayout.VISIBLE
            }
            else -> {}
        }

        soundModeBinding?.imgCheckSpeakerMode?.visibility = ImageView.INVISIBLE
        soundModeBinding?.imgCheckCallMode?.visibility = ImageView.INVISIBLE
        soundModeBinding?.imgCheckEarphoneMode?.visibility = ImageView.INVISIBLE

        // Only one check mark is made visible. EARPIECE shows "통화", either headset type shows
        // "이어폰", and any other value, including a null manager, falls through to the speaker
        // state.
        val mode = audioManager?.selectedAudioDevice
        when (mode) {
            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                DevLog.i("sound Mode = EARPIECE")
                soundModeBinding?.imgCheckCallMode?.visibility = ImageView.VISIBLE
                binding.btnSoundButton.setImageResource(R.drawable.icon_mode_selected_call)
                binding.tvSoundButton.text = "통화"
                binding.btnSoundButton.backgroundTintList = null
                binding.btnSoundButton.imageTintList = ContextCompat.getColorStateList(this, R.color.fostinyImageUnselectedTint)
            }
            AppRTCAudioManager.AudioDevice.BLUETOOTH,
            AppRTCAudioManager.AudioDevice.WIRED_HEADSET -> {
                DevLog.i("sound Mode = BLUETOOTH or WIRED_HEADSET")
                soundModeBinding?.imgCheckEarphoneMode?.visibility = ImageView.VISIBLE
                binding.btnSoundButton.setImageResource(R.drawable.icon_mode_selected_earphone)
                binding.tvSoundButton.text = "이어폰"
                binding.btnSoundButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.fostinySoundSelected)
                binding.btnSoundButton.imageTintList = ContextCompat.getColorStateList(this, R.color.white)
            }
            else -> {
                DevLog.i("sound Mode = SPEAKER_PHONE")
                soundModeBinding?.imgCheckSpeakerMode?.visibility = ImageView.VISIBLE
                binding.btnSoundButton.setImageResource(R.drawable.icon_mode_selected_speaker)
                binding.tvSoundButton.text = "스피커"
                binding.btnSoundButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.fostinySoundSelected)
                binding.btnSoundButton.imageTintList = ContextCompat.getColorStateList(this, R.color.white)
            }
        }

        // Each row selects its device on audioManager and then closes the popup. The earphone row
        // always requests WIRED_HEADSET.
        soundModeBinding?.layerSpeakerMode?.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
            try {
                if (soundModePopup != null) {
                    if (soundModePopup!!.isShowing) {
                        soundModePopup!!.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        }
        soundModeBinding?.layerCallMode?.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)
            try {
                if (soundModePopup != null) {
                    if (soundModePopup!!.isShowing) {
                        soundModePopup!!.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        }
        soundModeBinding?.layerEarphoneMode?.setOnClickListener {
            audioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)
            try {
                if (soundModePopup != null) {
                    if (soundModePopup!!.isShowing) {
                        soundModePopup!!.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        }

        // With a wired headset, the call row is hidden, leaving speaker and earphone in an 89 dp
        // tall popup. Earphone mode without one shows all three rows at 134 dp. Otherwise the
        // speaker and call rows use 89 dp.
        if (isEarphoneMode && audioManager?.isWiredHeadset() == true) {
            soundModeBinding?.line1?.visibility = LinearLayout.GONE
            soundModeBinding?.layerCallMode?.visibility = LinearLayout.GONE
            // Sizes are converted from dp with the system display metrics; at density 3.0, 180 ×
            // 89 dp becomes 540 × 267 px, and 134 dp becomes 402 px, with toInt truncating any
            // fraction.
            val popupWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180F, Resources.getSystem().displayMetrics).toInt()
            val popupHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 89F, Resources.getSystem().displayMetrics).toInt()
            soundModePopup = PopupWindow(soundModeBinding?.root, popupWidth, popupHeight, true)
        } else if (isEarphoneMode) {
            soundModeBinding?.line1?.visibility = LinearLayout.VISIBLE
            soundModeBinding?.layerCallMode?.visibility = LinearLayout.VISIBLE
            val popupWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180F, Resources.getSystem().displayMetrics).toInt()
            val popupHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134F, Resources.getSystem().displayMetrics).toInt()
            soundModePopup = PopupWindow(soundModeBinding?.root, popupWidth, popupHeight, true)
        } else {
            val popupWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180F, Resources.getSystem().displayMetrics).toInt()
            val popupHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 89F, Resources.getSystem().displayMetrics).toInt()
            soundModePopup = PopupWindow(soundModeBinding?.root, popupWidth, popupHeight, true)
        }

        // The sound button is rebound to the newest popup each time, so it always drops down the
        // current window below itself.
        binding.layerSoundButton.setOnClickListener {
            fostinyRoomAudioManager.playClickBeepAlarm()
            soundModePopup?.showAsDropDown(it)
        }
    }

    /**
     * 통화 상태 감시: 전화가 연결되면 상담 연결 해제
     */
    private fun initPhoneStateListener() {
        // Only the off-hook state reacts: a call being answered or placed leaves the audio room
        // without a popup.
        phoneStateManager.initialize { state ->
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                fostinyStatusLogger.setStatus("callHasConnected")
                leaveAudioRoom()
            }
        }
    }

    /**
     * ViewModel 의 상태 관찰
     */
    private fun observeViewModelFlows() {
        // Collects events in lifecycleScope, so collection stops when the activity is destroyed.
        // An exception in the flow is logged by catch and ends this collection.
        lifecycleScope.launch {
            viewModel.eventFlow
                .onEach {
                    DevLog.i("viewModel.eventFlow $it")
                }
                .catch { e ->
                    DevLog.e("viewModel.eventFlow:catch ${e.message}")
                }.collect { event ->
                    handleEvent(event)
                }
        }

        // Null error values are skipped, and each non-null value goes to handleError.
        lifecycleScope.launch {
            viewModel.errorState.collect { error ->
                error?.let { handleError(it) }
            }
        }
        // The loading layer is not toggled here; the change goes through the event flow so that
        // handleEvent owns the view.
        lifecycleScope.launch {
            viewModel.progress.collect {
                if (it) {
                    viewModel.sendEvent(FostinyAudioRoomEvent.ShowProgressDialog)
                } else {
                    viewModel.sendEvent(FostinyAudioRoomEvent.HideProgressDialog)
                }
            }
        }

        /* 음성상담 상담방 정보*/
        lifecycleScope.launch {
            // Code "5213" ends the session through showExpireTerminationPopup; any other response
            // is handed to ChatRoomInfoCollector.
            viewModel.audioChatRoomInfoResponseModel.collect {
                when (it.cd) {
                    "5213" -> {
                        showExpireTerminationPopup()
                    }
                    else -> {
                        ChatRoomInfoCollector(this@FostinyAudioRoomActivity).emit(it)
                    }
                }
            }
        }

        /* 음성상담 입장 처리 */
        lifecycleScope.launch {
            // Entrance and start responses both lead to a fresh getAudioChatInfo, unless the code
            // is "5213".
            viewModel.audioEntranceResponseModel.collect {
                when (it.cd) {
                    "5213" -> {
                        showExpireTerminationPopup()
                    }
                    else -> {
                        viewModel.getAudioChatInfo(conversationRoomNo)
                    }
                }
            }
        }

        /* 음성상담 시작 처리 */
        lifecycleScope.launch {
            viewModel.audioStartResponseModel.collect {
                when (it.cd) {
                    "5213" -> {
                        showExpireTerminationPopup()
                    }
                    else -> {
                        viewModel.getAudioChatInfo(conversationRoomNo)
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.audioOutEndResponseModel.collect {
            }
        }

        /* 음성상담 퇴장 처리 */
        lifecycleScope.launch {
            // A successful exit response leaves the audio room without any popup.
            viewModel.audioExitResponseModel.collect {
                when (it.cd) {
                    "5213" -> {
                        showExpireTerminationPopup()
                    }
                    else -> {
                        leaveAudioRoom()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Answer to leaveCheckStatusAndAction, which onLeavingAudio triggers. Audio is turned
            // back on only if no ending path has set isTerminated.
            viewModel.leaveCheckStatusAndActionResponseModel.collect {
                when (it.cd) {
                    "5213" -> {
                        showExpireTerminationPopup()
                    }
                    else -> {
                        RoomStatusCollector(this@FostinyAudioRoomActivity).emit(it)
                        if (!isTerminated) {
                            audioService?.onTurnOnAudio()
                        }
                    }
                }
            }
        }

        /* 음성상담 이탈 처리: 방 정보 갱신 */
        lifecycleScope.launch { viewModel.audioBreakAwayResponseModel.collect(BeakAwayChatInfoFetcher(this@FostinyAudioRoomActivity)) }
        // Prepaid and post-pay break-away responses share the same collector type, each with its
        // own instance.
        lifecycleScope.launch { viewModel.audioBreakAwayPayLaterResponseModel.collect(BeakAwayChatInfoFetcher(this@FostinyAudioRoomActivity)) }

        /* 음성상담 미응답 전송 처리 */
        lifecycleScope.launch {
            viewModel.sendPushToCounselorResponseModel.collect {
            }
        }
    }

    /**
     * Janus를 통해 전송되는 각 이벤트를 수신하고 이벤트별 처리
     * audioService 의 나의 마이크 상태 관련 이벤트 처리
     */
    private fun subscribeMicState() {
        // Runs inside audioService's scope, so sendSoundInfo and micEnabled here belong to the
        // service. While isWaitingMode is true, only the button look changes and no sound info is
        // sent.
        audioService?.run {
            getCompositeDisposable() += micEnabled
                .subscribe { enabled ->
                    if (enabled) {
                        binding.btnMicButton.backgroundTintList = null
                        binding.btnMicButton.imageTintList = ContextCompat.getColorStateList(this@FostinyAudioRoomActivity, R.color.fostinyImageUnselectedTint)
                        binding.tvMessage.visibility = View.GONE
                        if (!isWaitingMode) {
                            DevLog.i("mute Status = false")
                            sendSoundInfo(false)
                            // Unmuting outside waiting mode also raises the voice stream to its
                            // maximum through audioManager.
                            audioManager?.setMaxVoiceStream()
                        }
                    } else {
                        binding.btnMicButton.backgroundTintList =
                            ContextCompat.getColorStateList(this@FostinyAudioRoomActivity, R.color.fostinyButtonSelected)
                        binding.btnMicButton.imageTintList = ContextCompat.getColorStateList(this@FostinyAudioRoomActivity, R.color.white)
                        binding.tvMessage.visibility = View.VISIBLE
                        if (!isWaitingMode) {
                            DevLog.i("mute Status = true")
                            sendSoundInfo(true)
                        }
                    }

                    runOnUiThread {
                        refreshMicUi()
                    }
                }
        }
    }

    /**
     * Janus를 통해 전송되는 각 이벤트를 수신하고 이벤트별 처리
     * audioService 의 상태 관련 이벤트 처리
     */
    private fun subscribeAudioServiceEvents() {
        val service = audioService ?: return

        // Losing reception shows the network snackbar and starts the 10-second timer; regaining it
        // hides both. Reception still lost after 10 seconds opens the receiving-delay popup.
        getCompositeDisposable() += service.receiving.subscribe { b ->
            DevLog.i("receiving network status snackbar shown -> $b")
            if (!b) {
                viewModel.sendEvent(FostinyAudioRoomEvent.ReceivingSnackbarShow)
            } else {
                viewModel.sendEvent(FostinyAudioRoomEvent.ReceivingSnackbarHide)
            }
        }
        getCompositeDisposable() += service.talkingFeed.subscribe { feedId ->
            (myHandle.feedId == feedId)
            val handle = feedHandles[feedId]
        }

        getCompositeDisposable() += service.stopTalkingFeed.subscribe { feedId -> }

        // Once WebRTC is up, mute state is sent again so the other side matches the local mic.
        getCompositeDisposable() += service.webrtcUp
            .subscribe { syncMuteStatus() }

        // A joined publisher handle gets a peer connection built with the room's ICE info,
        // followed by an offer.
        getCompositeDisposable() += service.onPublisherJoined
            .subscribe { handleId -> createOfferForHandle(handleId, roomInfo?.ice) }

        getCompositeDisposable() += service.onPublisherRemoteJsep
            .subscribe(PublisherRemoteJsepConsumer(service))

        getCompositeDisposable() += service.subscriberHandleRemoteJsep
            .subscribe(SubscriberRemoteJsepConsumer(service, this))

        // The leave notice is not acted on directly; the server is asked first, and its answer is
        // handled in observeViewModelFlows.
        getCompositeDisposable() += service.onLeavingAudio.subscribe { leaving ->
            DevLog.i("onLeavingAudio $leaving")
            runOnUiThread { viewModel.leaveCheckStatusAndAction(conversationRoomNo) }
        }

        // Dropping a feed lowers feedHandles.size, which the leave button, checkAndRunTimer and
        // checkFiveMinuteWait read.
        getCompositeDisposable() += service.removeAudioFeedInfo.subscribe { feedId ->
            feedHandles.remove(feedId)
            runOnUiThread { refreshMicUi() }
        }

        getCompositeDisposable() += service.onClosing.subscribe {
        }

        // Expired and destroyed tokens are handled the same way: a toast, then CloseHandler, which
        // shows the unexpected-shutdown popup unless the session already ended.
        getCompositeDisposable() += service.expireToken.subscribe {
            runOnUiThread {
                Toast.makeText(service.applicationContext, "채팅방 유효기간이 만료되었습니다.", Toast.LENGTH_SHORT).show()
                sendViewEvent(FostinyAudioRoomEvent.CloseHandler)
            }
        }

        getCompositeDisposable() += service.destroyToken.subscribe {
            runOnUiThread {
                Toast.makeText(service.applicationContext, "채팅방 유효기간이 만료되었습니다.", Toast.LENGTH_SHORT).show()
                sendViewEvent(FostinyAudioRoomEvent.CloseHandler)
            }
        }

        getCompositeDisposable() += service.settingMyInfo.subscribe { handle: JanusHandle ->
            DevLog.i("settingMyInfo")
            // The own participant handle is replaced whenever the service reports it.
            myHandle = handle
            DevLog.i("settingMyInfo myInfo.feedId  = ${myHandle.feedId}")
            DevLog.i("settingMyInfo myInfo.display = ${myHandle.display}")
            DevLog.i("settingMyInfo feed size = ${feedHandles.size}")
        }

        getCompositeDisposable() += service.settingFeedInfo.subscribe { handle ->
            DevLog.i("==== settingFeedInfo ==== handle.isJoined = ${handle.isJoined}")
            // Only the first handle seen for a feedId is stored. Handles without a feedId all
            // share one fallback key, so only the first of those is kept.
            if (feedHandles[handle.feedId ?: "000000"] == null) {
                DevLog.i("==== settingFeedInfo ====")
                feedHandles[handle.feedId ?: "000000"] = handle

                DevLog.i("* feed.display \t= ${myHandle.display}")
                DevLog.i("* feed.setup \t= ${myHandle.setup}")
                DevLog.i("* feed.feedId  \t= ${myHandle.feedId}")
                DevLog.i("* feed.muted \t= ${myHandle.muted}")
                DevLog.i("settingFeedInfo feeds size = ${feedHandles.size}")

                runOnUiThread {
                    DevLog.i("settingFeedInfo")

                    // When the new handle is joined, checkStartMode and checkAndRunTimer run once
                    // for each entry currently in feedHandles.
                    feedHandles.forEach { entry ->
                        DevLog.i("settingFeedInfo handle.isJoined ${handle.isJoined}")
                        if (handle.isJoined) {
                            checkStartMode()
                            checkAndRunTimer()
                        }
                    }
                    DevLog.i("settingFeedInfo onRemoteRender add")
                    refreshMicUi()
                }
            }
        }

        getCompositeDisposable() += service.noFeedInfo.subscribe {
            DevLog.i("noFeedInfo entered")
            // Only the counselor reacts when no feed is present, by closing through the
            // teller-ended popup.
            if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                DevLog.i("noFeedInfo counsel close")
                sendViewEvent(FostinyAudioRoomEvent.CloseNoFeed)
            }
        }

        // WebSocket 상태 이벤트 처리
        getCompositeDisposable() += service.onWebSocketClosingEvent.subscribe {
            // Closing and exception events both reach handleSignalDisconnected through
            // WebRtcIceDisconnect. A closed event is only logged, and a failure leaves the room
            // without a popup.
            fostinyStatusLogger.setStatus("onWebSocketClosingEvent")
            DevLog.i("onWebSocketClosingEvent")
            sendViewEvent(FostinyAudioRoomEvent.WebRtcIceDisconnect)
        }
        getCompositeDisposable() += service.onWebSocketClosedEvent.subscribe {
            fostinyStatusLogger.setStatus("onWebSocketClosedEvent")
            DevLog.i("onWebSocketClosedEvent")
        }
        getCompositeDisposable() += service.onWebSocketFailureEvent.subscribe {
            DevLog.i("onWebSocketFailureEvent")
            sendViewEvent(FostinyAudioRoomEvent.NonPopupClose)
        }
        getCompositeDisposable() += service.onWebSocketExceptionEvent.subscribe {
            fostinyStatusLogger.setStatus("onWebSocketExceptionEvent")
            DevLog.i("onWebSocketExceptionEvent")
            sendViewEvent(FostinyAudioRoomEvent.WebRtcIceDisconnect)
        }
    }

    /**
     * Janus를 통해 전송되는 각 이벤트를 수신하고 이벤트별 처리
     * audioService 의 Peer Connection 관련 이벤트 처리
     */
    private fun subscribePeerConnectionEvents() {
        // Closed peer connections finish the activity directly. Errors and ICE disconnects show
        // the unexpected-shutdown popup unless the session already ended.
        val service = audioService ?: return
        getCompositeDisposable() += service.onPeerConnectionClosed.subscribe {
            DevLog.i("onPeerConnectionClosed")
            sendViewEvent(FostinyAudioRoomEvent.FinishAndIntro)
        }
        getCompositeDisposable() += service.onPeerConnectionError.subscribe {
            sendViewEvent(FostinyAudioRoomEvent.WebRtcConnectionError)
        }
        getCompositeDisposable() += service.onIceDisconnected.subscribe {
            sendViewEvent(FostinyAudioRoomEvent.WebRtcIceDisconnect)
        }
    }

    /**
     * Anything other than the prepayment label counts as post-pay, including a null chatRoomInfo
     * or payTypeCd.
     */
    fun isPostPay(): Boolean = chatRoomInfo?.payTypeCd != FostinyPayType.PREPAYMENT.label

    /**
     * Likewise, every method code except the realtime label, including null, is treated as
     * non-realtime.
     */
    fun isNonRealtime(): Boolean = chatRoomInfo?.conversationMethodCd != FostinyConversationMethodType.REALTIME.label

    /**
     * 테일러 전용 상담사 미응답 처리 메소드
     */
    fun checkNoResponseFromCounselor() {
        // Acts only for a teller whose room is not yet in conversation. Trace: the first 40-second
        // expiry shows a popup, and accepting a retry raises retryCount to 1. The second expiry
        // shows a popup again and raises it to 2. The third expiry ends the session.
        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label
            && chatRoomInfo?.roomStatus != FostinyStatusType.CONVERSATION_ING.label
        ) {
            when {
                // The V2 popup is used when the counselor had left before (lastLeaveDtm set);
                // nothing is shown once the session is terminated.
                retryCount < 2 -> if (!isTerminated && chatRoomInfo?.lastLeaveDtm != null) {
                    fostinyStatusLogger.setStatus("noResponseFromCounsel")
                    FostinyPopup.popupNoResponseV2(
                        activity = this,
                        isPostPayment = isPostPay(),
                        isReservationMethod = isNonRealtime(),
                        callCancelListener = { retryFromNoResponse() }
                    ).show()
                } else if (!isTerminated) {
                    fostinyStatusLogger.setStatus("noResponseFromCounsel")
                    FostinyPopup.popupNoResponse(
                        activity = this,
                        isPostPayment = isPostPay(),
                        isReservationMethod = isNonRealtime(),
                        callCancelListener = { retryFromNoResponse() }
                    ).show()
                }
                else -> {
                    // Timers stop and the mic turns off before the final status call. A prior
                    // leave reports "exit"; otherwise a post-pay room reports "hang_up" (or
                    // "cancel" when non-realtime) and a prepaid room reports "cancel".
                    fostinyStatusLogger.setStatus("threeReqCompNoResponseFromCounsel")
                    cancelAllTimers()
                    audioService?.onTurnOffMic()
                    var initiativeClose: Boolean
                    when {
                        chatRoomInfo?.lastLeaveDtm != null -> {
                            roomInfo?.roomId?.let {
                                viewModel.setMemberInfoCall(
                                    isPostPay = isPostPay(),
                                    conversationRoomNo = conversationRoomNo,
                                    linkKeyNo = it,
                                    status = "exit",
                                    memType = memType,
                                    nonFinish = true,
                                    progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                                    historyComment = "이탈 무응답 3번"
                                )
                            }
                            // initiativeClose records the prior-leave case. The popup's OK action
                            // then does nothing, and only the other case sets a result URL and
                            // leaves the room.
                            initiativeClose = true
                        }
                        else -> {
                            roomInfo?.roomId?.let {
                                when {
                                    isPostPay() -> {
                                        viewModel.setMemberInfoCall(
                                            isPostPay = isPostPay(),
                                            conversationRoomNo = conversationRoomNo,
                                            linkKeyNo = it,
                                            status = if (isNonRealtime()) "cancel" else "hang_up",
                                            memType = memType,
                                            nonFinish = true,
                                            progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                                            historyComment = "무응답 3번"
                                        )
                                    }
                                    else -> {
                                        viewModel.setMemberInfoCall(
                                            isPostPay = isPostPay(),
                                            conversationRoomNo = conversationRoomNo,
                                            linkKeyNo = it,
                                            status = "cancel",
                                            memType = memType,
                                            nonFinish = true,
                                            historyComment = "무응답 3번"
                                        )
                                    }
                                }
                            }
                            initiativeClose = false
                        }
                    }

                    isTerminated = true
                    FostinyPopup.popupNonResponseCounselor(
                        activity = this,
                        isPostPayment = isPostPay(),
                        isReservationMethod = isNonRealtime(),
                        okListener = {
                            when {
                                initiativeClose -> {}
                                else -> {
                                    if (isPostPay()) {
                                        setResultPostpayOrderNo()
                                    } else {
                                        setResultReviewRoomNo()
                                    }
                                    leaveAudioRoom()
                                }
                            }
                        },
                        islastLeaveDtmYn = initiativeClose
                    ).show()
                }
            }
        }
    }

    /**
     * Uses the same teller and not-in-conversation guard as checkNoResponseFromCounselor. It
     * counts the retry, sends the retry push and starts a new 40-second timer.
     */
    private fun retryFromNoResponse() {
        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label
            && chatRoomInfo?.roomStatus != FostinyStatusType.CONVERSATION_ING.label
        ) {
            retryCount++
            sendPushToCounselor2(getString(R.string.key_send_push_to_counselor_retry))
            noResponseTimer = NoResponseTImer(timeoutMillis, 1000)
            noResponseTimer?.start()
        }
    }

    /**
     * The peer connection must exist before the offer is created on the same handle.
     */
    private fun createOfferForHandle(handleId: BigInteger, ice: List<RoomJoinInfoResponseModel.RoomInfo.IceInfo>?) {
        DevLog.i("offerPeerConnection")
        audioService?.createPeerConnection(handleId, ice)
        audioService?.createOffer(handleId)
    }

    /**
     * Called from onServiceConnected, so both buttons act only once the service is bound.
     */
    fun bindButtonListeners() {
        binding.btnMicButton.setOnClickListener {
            this.fostinyRoomAudioManager.playClickBeepAlarm()
            if (isWaitingMode) {
                // In waiting mode the mic toggles through a separate service method.
                audioService?.onToggleMicWaitingMode()
            } else {
                audioService?.onToggleMic()
            }
        }

        binding.btnLeave.setOnClickListener {
            this.fostinyRoomAudioManager.playClickBeepAlarm()
            // The leave button does nothing until at least one remote feed is present.
            if (feedHandles.size != 0) {
                // A price is computed only for post-pay rooms, from elapsed time and
                // pricePerMinute; prepaid rooms pass 0.
                val price = if (isPostPay()) makePosyPayPricePerMinute(progressTimeMillis, chatRoomInfo?.pricePerMinute ?: 0L) else 0L
                // proc5min is true when elapsed time is 0 or at most 600,000 ms. For example,
                // 540,000 gives true and 660,000 gives false.
                val proc5min = !(progressTimeMillis != 0L && progressTimeMillis > (1000 * 60 * 10))
                FostinyPopup.popupManualTermination(
                    activity = this,
                    isPostPayment = isPostPay(),
                    isReservationMethod = isNonRealtime(),
                    under10MinuteBasicCash = price,
                    isUnder10Minute = proc5min,
                    okListener = {
                        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                            // Counselor: reports "exit" with nonFinish false and elapsed seconds,
                            // and returns the counselor-finished URL.
                            fostinyStatusLogger.setStatus("counselTermEndConversation")
                            audioService?.onTurnOffMic()
                            isTerminated = true
                            setResultCounselorFinishedUrl()
                            roomInfo?.roomId?.let {
                                viewModel.setMemberInfoCall(
                                    isPostPay = isPostPay(),
                                    conversationRoomNo = conversationRoomNo,
                                    linkKeyNo = it,
                                    status = "exit",
                                    memType = memType,
                                    nonFinish = false,
                                    progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                                    historyComment = "수동 종료"
                                )
                            }
                        } else {
                            fostinyStatusLogger.setStatus("clientTermEndConversation")
                            audioService?.onTurnOffMic()
                            isTerminated = true
                            roomInfo?.roomId?.let {
                                when {
                                    // Post-pay client: reports "hang_up" with elapsed seconds and
                                    // returns the postpay order URL.
                                    isPostPay() -> {
                                        setResultPostpayOrderNo()
                                        viewModel.setMemberInfoCall(
                                            isPostPay = isPostPay(),
                                            conversationRoomNo = conversationRoomNo,
                                            linkKeyNo = it,
                                            status = "hang_up",
                                            memType = memType,
                                            nonFinish = false,
                                            progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                                            historyComment = "수동 종료"
                                        )
                                    }
                                    else -> {
                                        // Prepaid client: reports "cancel" with 0 seconds and
                                        // returns the review URL.
                                        setResultReviewRoomNo()
                                        viewModel.setMemberInfoCall(
                                            isPostPay = isPostPay(),
                                            conversationRoomNo = conversationRoomNo,
                                            linkKeyNo = it,
                                            status = "cancel",
                                            memType = memType,
                                            nonFinish = false,
                                            progressTimeSecond = 0,
                                            historyComment = "수동 종료"
                                        )
                                    }
                                }
                            }
                        }
                    }
                ).show()
            }
        }
    }


    /**
     * Single dispatcher for view events. withContext(Main) makes every branch UI-safe, even for
     * callers on another dispatcher.
     */
    suspend fun handleEvent(event: FostinyAudioRoomEvent) {
        withContext(Dispatchers.Main) {
            when (event) {
                is FostinyAudioRoomEvent.ReceivingSnackbarHide -> {
                    networkSnackbar?.dismiss()
                    cancelReceivingTimer()
                }
                is FostinyAudioRoomEvent.ReceivingSnackbarShow -> {
                    // Showing the snackbar also starts the 10-second delay timer; hiding it
                    // cancels that timer.
                    networkSnackbar?.show()
                    startReceivingTimer()
                }
                is FostinyAudioRoomEvent.NoResponseTimerFinishEnd -> checkNoResponseFromCounselor()
                is FostinyAudioRoomEvent.InitNoAudioPopup -> showSoundModePopup(false)
                is FostinyAudioRoomEvent.InitAudioPopup -> showSoundModePopup(true)
                is FostinyAudioRoomEvent.VisibleBtnLeave -> {
                    binding.layerLeaveButton.visibility = View.VISIBLE
                }
                is FostinyAudioRoomEvent.TimerFinishEnd -> {
                    handleTalkTimeout()
                }
                is FostinyAudioRoomEvent.SettingTime -> updateTimerDisplay(event.bundle)
                is FostinyAudioRoomEvent.CloseNoFeed -> {
                    FostinyPopup.popupEndConversationFromTeller(
                        activity = this@FostinyAudioRoomActivity,
                        okListener = {
                            finish()
                        }
                    ).show()
                }
                is FostinyAudioRoomEvent.ReceivingDelayAlertShow -> {
                    // After 10 seconds without reception, the popup's action returns the
                    // teller-finished URL and leaves the room; any exception while showing the
                    // popup is swallowed.
                    try {
                        FostinyPopup.popupReceivingDelayV2(
                            activity = this@FostinyAudioRoomActivity,
                            isPostPay = isPostPay(),
                            isNonRealtime = isNonRealtime(),
                            onClickListener = {
                                setResultTellerFinishedUrl()
                                leaveAudioRoom()
                            }
                        ).show()
                    } catch (e: Exception) {
                    }
                }
                is FostinyAudioRoomEvent.WaitingTimerEnd -> {
                    // The waiting countdown has ended, so the start checks run again and normally
                    // switch to the conversation timer.
                    checkAndRunTimer()
                }
                is FostinyAudioRoomEvent.WebRtcConnectionError -> {
                    fostinyStatusLogger.setStatus("webRtcConnectionError")
                    cancelAllTimers()
                    audioService?.onTurnOffMic()

                    // WebRtcConnectionError and CloseHandler both stop timers and the mic every
                    // time. The shutdown popup appears only if no ending path ran first.
                    if (!isTerminated) {
                        FostinyPopup.popupUnexpectedShutdown(
                            activity = this@FostinyAudioRoomActivity,
                            okListener = {
                                setResultBaseUrl()
                                leaveAudioRoom()
                            }
                        ).show()
                    }
                }
                is FostinyAudioRoomEvent.CloseHandler -> {
                    fostinyStatusLogger.setStatus("closeHandler")
                    cancelAllTimers()
                    audioService?.onTurnOffMic()

                    if (!isTerminated) {
                        FostinyPopup.popupUnexpectedShutdown(
                            activity = this@FostinyAudioRoomActivity,
                            okListener = {
                                setResultBaseUrl()
                                leaveAudioRoom()
                            }
                        ).show()
                    }
                }
                is FostinyAudioRoomEvent.NoShowCheckTimer -> {
                    // Ticks still queued after cancelAllTimers find noShowTimer null and are
                    // ignored.
                    if (noShowTimer != null) {
                        checkFiveMinuteWait()
                    }
                }
                is FostinyAudioRoomEvent.WebRtcIceDisconnect -> {
                    handleSignalDisconnected()
                }
                is FostinyAudioRoomEvent.FinishAndIntro -> {
                    fostinyStatusLogger.setStatus("finishAndIntro")
                    finish()
                }
                is FostinyAudioRoomEvent.NonPopupClose -> leaveAudioRoom()
                is FostinyAudioRoomEvent.ShowProgressDialog -> {
                    binding.layerLoading.visibility = View.VISIBLE
                }
                is FostinyAudioRoomEvent.HideProgressDialog -> {
                    binding.layerLoading.visibility = View.GONE
                }
                is FostinyAudioRoomEvent.Exit -> {
                    // Only the counselor reports a status and sets a result URL here; a client
                    // only records a status string.
                    val selMemRole = chatRoomInfo?.selMemRole
                    if (selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                        roomInfo?.roomId?.let {
                            if (isPostPay()) setResultPostpayOrderNo()
                            else  setResultReviewRoomNo()
                            viewModel.setMemberInfoCall(
                                isPostPay = isPostPay(),
                                conversationRoomNo = conversationRoomNo,
                                linkKeyNo = it,
                                status = "exit",
                                memType = memType,
                                nonFinish = true,
                                progressTimeSecond = if (progressTimeMillis == 0L) 0 else progressTimeMillis / DateUtils.SECOND_IN_MILLIS,
                                historyComment = "상담사 정상 종료"
                            )
                        }
                    } else {
                        fostinyStatusLogger.setStatus("clientEndRoom")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Nulling the field lets startReceivingTimer create a new timer next time.
     */
    fun cancelReceivingTimer() {
        receivingTimer?.cancel()
        receivingTimer = null
    }

    /**
     * 10,000 ms with 1-second ticks; only its finish matters.
     */
    fun startReceivingTimer() {
        receivingTimer = ReceivingTimerRest(10000, 1000)
        receivingTimer?.start()
    }

    fun refreshMicUi() {}

    /**
     * Pushes go out only from the teller side. A missing counselor index or nickname is sent as an
     * empty string.
     */
    private fun sendPushToCounselor2(event: String) {
        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label) {
            viewModel.sendPushToCounselor(
                conversationRoomNo,
                chatRoomInfo?.counselMemIdx ?: "",
                chatRoomInfo?.clientNickName ?: "",
                event
            )
        }
    }

    /**
     * Timers and service callbacks post through the view model instead of touching views, so
     * handleEvent applies the change on the main thread.
     */
    fun sendViewEvent(event: FostinyAudioRoomEvent) {
        this.viewModel.sendEvent(event)
    }


    /**
     * Called once per TimerRest tick with the "timer" text and "millisecond" remaining time.
     * Post-pay shows elapsed time plus a remaining-time message; prepaid shows the countdown text
     * itself.
     */
    fun updateTimerDisplay(bundle: Bundle) {
        val timer = bundle.getString("timer")
        val millis = bundle.getLong("millisecond")
        if (isPostPay()) {
            if (binding.tvPostPayExtraTimeMessage.visibility == View.INVISIBLE) {
                binding.tvPostPayExtraTimeMessage.visibility = View.VISIBLE
            }
            if (binding.layerPostPayMessage.visibility == View.GONE) {
                binding.layerPostPayMessage.visibility = View.VISIBLE
            }

            binding.tvPostPayExtraTimeMessage.text = try {
                "최대 이용시간까지 ${getMillisExtraTimeDisplayText(millis)} 남았습니다."
            }catch (e: Exception) {
                "최대 이용시간까지 0분 남았습니다."
            }
            // The elapsed time is displayed before it is increased, so the label trails
            // progressTimeMillis by one second.
            binding.tvTimer.text = getMillisToHms(progressTimeMillis)
            progressTimeMillis += DateUtils.SECOND_IN_MILLIS

            try {
                binding.tvPostPayTime.text = " ${getMillisToHour(progressTimeMillis)}분"
            }catch (e: Exception) { }

            // Elapsed time is reported once per whole minute. For example, 119,000 becomes 120,000
            // on this tick, and 120 % 60 == 0, so 120 seconds is sent.
            if (progressTimeMillis != 0L && progressTimeMillis / DateUtils.SECOND_IN_MILLIS % 60 == 0L) {
                DevLog.i("setTimeUpdate SETTING_TIME progressTime=$progressTimeMillis")
                viewModel.setTimeUpdatePayLater(conversationRoomNo, progressTimeMillis / DateUtils.SECOND_IN_MILLIS)
            }

            if (chatRoomInfo?.roomStatus == FostinyStatusType.CONVERSATION_ING.label) {
                // The warning sound fires on the tick whose text equals "05 : 59", and only while
                // the room is in conversation.
                if (timer == "05 : 59") {
                    fostinyRoomAudioManager.playWarningSound()
                }
                // Below 300,000 ms remaining, the timer text switches to the warning color;
                // otherwise the normal color is set.
                if (millis < 1000 * 60 * 5) {
                    binding.tvTimer.setTextColor(Color.parseColor("#FF7A72"))
                } else {
                    binding.tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        } else {
            binding.tvTimer.text = timer
            remainTimeMillis = millis
            // Remaining time is reported when it lands on a whole minute; 1,800,000 ms is 1800 s,
            // and 1800 % 60 == 0, so 1800 is sent.
            if (remainTimeMillis != 0L && remainTimeMillis / DateUtils.SECOND_IN_MILLIS % 60 == 0L) {
                DevLog.i("setTimeUpdate SETTING_TIME remainTime=$remainTimeMillis")
                viewModel.setTimeUpdate(conversationRoomNo, remainTimeMillis / DateUtils.SECOND_IN_MILLIS)
            }
            if (chatRoomInfo?.roomStatus == FostinyStatusType.CONVERSATION_ING.label) {
                // Prepaid rooms warn on the "05 : 00" text instead.
                if (timer == "05 : 00") {
                    fostinyRoomAudioManager.playWarningSound()
                }
                if (millis < 1000 * 60 * 5) {
                    binding.tvTimer.setTextColor(Color.parseColor("#FF7A72"))
                } else {
                    binding.tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }

    /**
     * 현재 시각과 상담가능 시작시간과 종료 시각 비교 처리 메소드
     */
    fun checkAndRunTimer() {
        // conversationStartDtm and conversationEndDtm must both be set and parsable, because the
        // non-null assertions throw otherwise. A positive start difference is treated as
        // milliseconds still to wait before the start.
        val today = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()))
        val startDate = simpleDateFormat.parse(chatRoomInfo?.conversationStartDtm!!)
        val endDate = simpleDateFormat.parse(chatRoomInfo?.conversationEndDtm!!)
        val diffStartTime: Long = dateDiff(today!!, startDate!!)
        val diffEndTime: Long = dateDiff(today, endDate!!)
        DevLog.i("checkAndRunTimer diff \t: $diffStartTime")
        // The over-30-minute case is only logged; no branch depends on it.
        if (diffStartTime > 1000 * 60 * 30) {
            DevLog.i("checkAndRunTimer abusing suspect")
        }
        when {
            // Before the start time, any old waiting timer is replaced by one lasting exactly
            // until the start, and waiting mode is turned on.
            diffStartTime > 0 -> {
                DevLog.i("checkAndRunTimer extra time")
                waitingTimer?.cancel()
                waitingTimer = null
                waitingTimer = WaitingTimerRest(diffStartTime, 1000)
                waitingTimer?.start()
                isWaitingMode = true
                DevLog.i("checkAndRunTimer isWaitingMode = true")
            }
            else -> {
                DevLog.i("checkAndRunTimer start time")
                when {
                    // After a prior leave, a timer starts only if a remote feed is present.
                    // Post-pay counts down to the end date, and prepaid counts down from the
                    // server's remaining seconds.
                    chatRoomInfo?.lastLeaveDtm != null -> {
                        DevLog.i("checkAndRunTimer breakaway and restart")
                        if (feedHandles.size > 0) {
                            viewModel.sendEvent(FostinyAudioRoomEvent.VisibleBtnLeave)
                            when {
                                isPostPay() -> {
                                    cancelAllTimers()
                                    fostinyRoomAudioManager.stopConnectionSound()
                                    timerRest = TimerRest(diffEndTime, 1000)
                                    timerRest?.start()
                                }
                                else -> {
                                    val remainTime = chatRoomInfo?.remainConversationTimeSecond?.toLong()
                                    if (remainTime != null) {
                                        cancelAllTimers()
                                        fostinyRoomAudioManager.stopConnectionSound()
                                        // The remaining seconds are converted to milliseconds; for
                                        // example, 1200 gives a 1,200,000 ms TimerRest. When the
                                        // value is null, no timer is started and the old timers
                                        // are kept.
                                        timerRest = TimerRest(remainTime * 1000, 1000)
                                        timerRest?.start()
                                    }
                                }
                            }
                        }
                    }
                    // A normal start with a remote feed starts the conversation timer the same
                    // way. With no remote feed, a 40-second no-response timer starts instead.
                    chatRoomInfo?.conversationEndDtm != null -> {
                        DevLog.i("checkAndRunTimer standard conversation start")
                        if (feedHandles.size > 0) {
                            DevLog.i("checkAndRunTimer 2 people")
                            viewModel.sendEvent(FostinyAudioRoomEvent.VisibleBtnLeave)
                            when {
                                isPostPay() -> {
                                    cancelAllTimers()
                                    fostinyRoomAudioManager.stopConnectionSound()
                                    timerRest = TimerRest(diffEndTime, 1000)
                                    timerRest?.start()
                                }
                                else -> {
                                    val remainTime = chatRoomInfo?.remainConversationTimeSecond?.toLong()
                                    if (remainTime != null) {
                                        cancelAllTimers()
                                        fostinyRoomAudioManager.stopConnectionSound()
                                        timerRest = TimerRest(remainTime * 1000, 1000)
                                        timerRest?.start()
                                    }
                                }
                            }
                        } else {
                            DevLog.i("checkAndRunTimer 1 people")
                            noResponseTimer = NoResponseTImer(timeoutMillis, 1000)
                            noResponseTimer?.start()
                        }
                    }
                }
                // Waiting mode ends in every post-start branch, even when no timer was started,
                // and the mute state is sent again to match.
                isWaitingMode = false
                DevLog.i("checkAndRunTimer isWaitingMode222 = false")
                syncMuteStatus()
            }
        }
    }

    /**
     * While waiting, the user is reported as muted and the mic is re-initialised from isMicOn.
     * Otherwise the report is the opposite of micEnabled, which must hold a value because of the
     * non-null assertion.
     */
    fun syncMuteStatus() {
        when {
            isWaitingMode -> {
                DevLog.i("mute Status = true")
                audioService?.sendSoundInfo(true)
                audioService?.initializeMic(isMicOn)
            }
            else -> {
                DevLog.i("mute Status = false")
                // This variable is true when the mic is enabled; that case raises the voice
                // stream.
                val mute = audioService?.micEnabled?.value == true
                if (mute) audioManager?.setMaxVoiceStream()
                audioService?.sendSoundInfo(!(audioService?.micEnabled?.value!!))
            }
        }
    }

    /**
     * Runs when TimerRest finishes. Both roles report "exit" with nonFinish and elapsed seconds
     * and set isTerminated before the popup; the counselor returns the counselor-finished URL, and
     * a client returns the postpay or review URL.
     */
    fun handleTalkTimeout() {
        audioService?.onTurnOffMic()
        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
            fostinyStatusLogger.setStatus("counselTalkTimeout")
            roomInfo?.roomId?.let {
                viewModel.setMemberInfoCall(
                    isPostPay = isPostPay(),
                    conversationRoomNo = conversationRoomNo,
                    linkKeyNo = it,
                    status = "exit",
                    memType = memType,
                    nonFinish = true,
                    progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                    historyComment = "타이머 종료"
                )
            }
            isTerminated = true
            FostinyPopup.popupEndConversationCounselorTimeOut(
                activity = this,
                okListener = {
                    setResultCounselorFinishedUrl()
                    leaveAudioRoom()
                }
            ).show()
        } else {
            fostinyStatusLogger.setStatus("clientTalkTimeout")
            roomInfo?.roomId?.let {
                viewModel.setMemberInfoCall(
                    isPostPay = isPostPay(),
                    conversationRoomNo = conversationRoomNo,
                    linkKeyNo = it,
                    status = "exit",
                    memType = memType,
                    nonFinish = true,
                    progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                    historyComment = "타이머 종료"
                )
            }
            isTerminated = true
            FostinyPopup.popupAutoTermination(
                activity = this,
                isPostPayment = isPostPay(),
                isReservationMethod = isNonRealtime(),
                okListener = {
                    if (isPostPay()) {
                        setResultPostpayOrderNo()
                    } else {
                        setResultReviewRoomNo()
                    }
                    leaveAudioRoom()
                }
            ).show()
        }
    }

    /**
     * Stops timers and the mic every time. The popup returning the base URL appears only if no
     * ending path has already run.
     */
    fun handleSignalDisconnected() {
        fostinyStatusLogger.setStatus("signalDisconnected")
        cancelAllTimers()
        audioService?.onTurnOffMic()
        if (!isTerminated) {
            FostinyPopup.popupUnexpectedShutdown(
                activity = this,
                okListener = {
                    setResultBaseUrl()
                    leaveAudioRoom()
                }
            ).show()
        }
    }

    /**
     * Cancels and nulls the four session timers, so their pending ticks are ignored; the receiving
     * timer is handled separately.
     */
    fun cancelAllTimers() {
        noShowTimer?.cancel()
        noShowTimer = null
        waitingTimer?.cancel()
        waitingTimer = null
        timerRest?.cancel()
        timerRest = null
        noResponseTimer?.cancel()
        noResponseTimer = null
    }

    /**
     * Runs on each no-show tick, but only while no remote feed is present. An unparsable start
     * time shows a toast and returns without ending anything.
     */
    fun checkFiveMinuteWait() {
        if (feedHandles.isEmpty()) {
            val startTime: String = chatRoomInfo?.conversationStartDtm ?: ""
            val startDate = try {
                simpleDateFormat.parse(startTime)
            } catch (e: java.lang.Exception) {
                Toast.makeText(this, "대화 시작시간에 문제가 있어 진행할수 없습니다. Date = $startTime", Toast.LENGTH_SHORT).show()
                return
            }
            // After a prior leave, the deadline is the leave time plus 5 minutes. For example, a
            // leave at 10:00 gives a 10:05 deadline, and at 10:06 the negative difference ends the
            // session.
            if (chatRoomInfo?.lastLeaveDtm != null && chatRoomInfo?.lastLeaveDtm != "") {
                val leaveTime: String = chatRoomInfo?.lastLeaveDtm ?: return
                val nowDate: Date = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()))!!
                val leaveDate: Date = simpleDateFormat.parse(leaveTime)!!
                val addFiveLeaveDate: Date = addMinuteByDate(leaveDate, 5)
                val flagDiff: Long = dateDiff(nowDate, addFiveLeaveDate)

                if (flagDiff < 0) {
                    cancelAllTimers()
                    audioService?.onTurnOffMic()
                    fostinyStatusLogger.setStatus("passedFiveMinutesLeave")
                    isTerminated = true
                    FostinyPopup.popup5MinuteTerminationV2(
                        activity = this,
                        isPostPayment = isPostPay(),
                        isReservationMethod = isNonRealtime(),
                        okListener = {
                            roomInfo?.roomId?.let {
                                if (isPostPay()) {
                                    setResultPostpayOrderNo()
                                } else {
                                    setResultReviewRoomNo()
                                }
                                // Here the room is left first, and then the "exit" status is
                                // reported with elapsed seconds.
                                leaveAudioRoom()
                                viewModel.setMemberInfoCall(
                                    isPostPay = isPostPay(),
                                    conversationRoomNo = conversationRoomNo,
                                    linkKeyNo = it,
                                    status = "exit",
                                    memType = memType,
                                    progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                                    historyComment = "이탈 5분"
                                )
                            }
                        }
                    ).show()
                }
            } else {
                // Without a prior leave, the deadline is the start time plus 5 minutes. On expiry
                // the base URL is returned, and post-pay reports "hang_up" while prepaid reports
                // "cancel".
                val addFiveStartDate = addMinuteByDate(startDate, 5)
                val nowDate = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()))
                // The deadline is formatted and parsed again so it has the same precision as the
                // now value it is compared with.
                val addFiveStartDate2: Date = simpleDateFormat.parse(simpleDateFormat.format(addFiveStartDate))!!
                val flagDiff: Long = dateDiff(nowDate!!, addFiveStartDate2)
                if (flagDiff < 0) {
                    cancelAllTimers()
                    audioService?.onTurnOffMic()
                    fostinyStatusLogger.setStatus("fiveMinutesWithoutResponseFromCounsel")
                    isTerminated = true
                    FostinyPopup.popup5MinuteTermination(
                        activity = this,
                        isPostPayment = isPostPay(),
                        isReservationMethod = isNonRealtime(),
                        okListener = {
                            roomInfo?.roomId?.let {
                                setResultBaseUrl()
                                if (isPostPay()) {
                                    viewModel.setMemberInfoCall(
                                        isPostPay = isPostPay(),
                                        conversationRoomNo = conversationRoomNo,
                                        linkKeyNo = it,
                                        status = "hang_up",
                                        memType = memType,
                                        progressTimeSecond = if (progressTimeMillis != 0L) progressTimeMillis / DateUtils.SECOND_IN_MILLIS else 0,
                                        historyComment = "노쇼 5분"
                                    )
                                } else {
                                    viewModel.setMemberInfoCall(
                                        isPostPay = isPostPay(),
                                        conversationRoomNo = conversationRoomNo,
                                        linkKeyNo = it,
                                        status = "cancel",
                                        memType = memType,
                                        historyComment = "노쇼 5분"
                                    )
                                }
                            }
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * A start time still ahead, or no remote feed yet, refreshes the room info. A started room
     * with a remote feed reports "start". A missing chatRoomInfo also refreshes, and a missing
     * start time does nothing.
     */
    fun checkStartMode() {
        if (chatRoomInfo != null) {
            chatRoomInfo?.conversationStartDtm?.let { startDtm ->
                val today = simpleDateFormat.parse(
                    simpleDateFormat.format(System.currentTimeMillis())
                )

                val startDate = simpleDateFormat.parse(startDtm)
                val diffStartTime = dateDiff(today!!, startDate!!)

                DevLog.i("checkStartMode")
                when {
                    diffStartTime > 0 -> {
                        DevLog.i("checkStartMode time extra")
                        viewModel.getAudioChatInfo(conversationRoomNo)
                    }
                    feedHandles.size > 0 -> {
                        DevLog.i("checkStartMode time start")
                        roomInfo?.roomId?.let {
                            viewModel.setMemberInfoCall(
                                isPostPay = isPostPay(),
                                conversationRoomNo = conversationRoomNo,
                                linkKeyNo = it,
                                status = "start",
                                memType = memType,
                            )
                        }
                    }
                    else -> {
                        viewModel.getAudioChatInfo(conversationRoomNo)
                    }
                }
            }
        } else {
            viewModel.getAudioChatInfo(conversationRoomNo)
        }
    }

    /**
     * 실제 Janus 의 오디오룸 상태 관련 모듈과 상담 연결을 해제하는 메소드
     */
    fun leaveAudioRoom() {
        // Disconnects only; it does not finish the activity or set isTerminated.
        disconnectAudio()
    }

    /**
     * Validates the extras, sets the role-specific header and memType, and rejects rooms that have
     * already ended. It then prepares the timer display and the flows, and starts the timers and
     * the audio manager. The service itself is bound later, in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Outside the sandbox, FLAG_SECURE blocks screenshots and screen recording of this window.
        if (!this.appConfig.isSandbox()) {
            window.setFlags(FLAG_SECURE, FLAG_SECURE)
        }

        stopRingToneService()
        notificationCancelAll()

        setLockScreenWakeUpWindowSetting()
        // API 33 and later use the typed getSerializableExtra; older versions cast, so a wrong
        // type gives null and triggers the checks below.
        this.roomInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("roomJoinInfo", RoomJoinInfoResponseModel.RoomInfo::class.java)
            else
                intent.getSerializableExtra("roomJoinInfo") as? RoomJoinInfoResponseModel.RoomInfo
        this.conversationRoomNo = intent.getLongExtra("conversationRoomNo", -1)
        this.isMicOn = intent.getBooleanExtra("isMicOn", true)
        this.chatRoomInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(
                    "myChatRoomInfo",
                    FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo::class.java
                )
            else
                intent.getSerializableExtra("myChatRoomInfo") as? FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo

        // finish() only schedules closing, so each check returns after it.
        if (this.roomInfo == null) {
            // A finish() inside onCreate makes the platform skip onStart, so the service is never
            // started or bound for a rejected room; onDestroy still runs.
            finish()
            return
        } else if (roomInfo?.roomId == null) {
            finish()
            return
        } else if (conversationRoomNo == -1L) {
            finish()
            return
        } else if (chatRoomInfo == null) {
            finish()
            return
        }

        // Any failure while tagging crash reports is swallowed, so it cannot block entering the
        // room.
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("page", "room")
            crashlytics.setCustomKey("userName", preferences.userName)
            crashlytics.setCustomKey("mem_idx", preferences.memIdx)
            if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                crashlytics.setCustomKey("mem_type", "counselor")
            } else {
                crashlytics.setCustomKey("mem_type", "teller")
            }
            crashlytics.setCustomKey("room_no", conversationRoomNo)
            roomInfo?.roomId?.let {
                crashlytics.setCustomKey("linkKeyNo", it)
            }
        } catch (e: Exception) {
        }

        onBackPressedDispatcher.addCallback(this, backCallback)

        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
            // Nicknames longer than 13 characters are cut to 13 and get "..." appended; for
            // example, a 15-character name shows its first 13 characters plus "...".
            val thName: String = try {
                if ((chatRoomInfo?.clientNickName?.length ?: 0) > 13) {
                    "${chatRoomInfo?.clientNickName?.substring(0, 13)}..."
                } else {
                    chatRoomInfo?.clientNickName ?: ""
                }
            } catch (e: java.lang.Exception) {
                "..."
            }
            binding.thumbName.text = thName
            binding.imgProfile.setImageResource(R.drawable.img_profile_dummy)
            // For both roles the leave button starts hidden. The VisibleBtnLeave event from
            // checkAndRunTimer shows it once a remote feed is present.
            binding.layerLeaveButton.visibility = View.GONE
            this.memType = FostinyMemType.COUNSEL.label
        } else {
            binding.thumbName.text = chatRoomInfo?.counselNickName
            binding.imgProfile.setImageResource(R.drawable.img_profile_dummy)
            chatRoomInfo?.counselProfileImageUrl?.let {
                Glide.with(this).load(it).placeholder(R.drawable.img_profile_dummy).into(binding.imgProfile)
            }
            binding.layerLeaveButton.visibility = View.GONE
            this.memType = FostinyMemType.CLIENT.label

        }

        //체크스타트 시작부분
        val today = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()))
        // A prior leave closes the room when more than 5 minutes have passed since it. Without a
        // prior leave, the room closes when the end time has passed. Both cases show a toast,
        // record a status and return.
        if (chatRoomInfo?.lastLeaveDtm != null) {
            chatRoomInfo?.lastLeaveDtm?.let {
                val leaveDate = simpleDateFormat.parse(it)
                val plus5Minute = addMinuteByDate(leaveDate!!, 5)
                val flagDiff = dateDiff(today!!, plus5Minute)

                DevLog.i("** finished lastLeaveTime = $flagDiff")
                if (flagDiff < 0) {
                    Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                    fostinyStatusLogger.setStatus("passedFiveMinutesLeave")
                    finish()
                    return
                }
            }
        } else {
            if (chatRoomInfo?.conversationEndDtm != null) {
                chatRoomInfo?.conversationEndDtm?.let {
                    val endDate = simpleDateFormat.parse(it)
                    val flagDiff = dateDiff(today!!, endDate!!)

                    DevLog.i("** finished endDate = $flagDiff")
                    if (flagDiff < 0) {
                        Toast.makeText(applicationContext, "이미 종료된 대화방입니다.", Toast.LENGTH_LONG).show()
                        fostinyStatusLogger.setStatus("endTalk")
                        finish()
                        return
                    }
                }
            }
        }

        /*
        후불제 이용시간 및 요금 표시 처리
         */
        try {
            binding.tvTimer.text = "연결중..."
            if (this.isPostPay()) {
                if (chatRoomInfo != null) {
                    chatRoomInfo?.progressConversationTimeSecond?.let {
                        val startProgressTime: Long = it.toLong()
                        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label) {
                            this.fostinyRoomAudioManager.startConnectionSound()
                        }

                        // The server reports elapsed seconds; for example, 90 becomes 90,000 ms,
                        // and TimerRest ticks then add to it.
                        progressTimeMillis = startProgressTime * 1000
                        binding.layerPostPayMessage.visibility = View.GONE
                        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label) {
                            binding.tvPostPayMessage.text = "이용시간만큼 후불로 결제됩니다."
                        } else {
                            binding.tvPostPayMessage.text = "후불 이용 고객입니다."
                        }
                        binding.tvPostPayPrice.text = getString(R.string.price_per_minute, chatRoomInfo?.pricePerMinute ?: 0L)
                        binding.tvPostPayTime.text = " ${getMillisToHour(progressTimeMillis)}분"
                    }
                }
            } else if (chatRoomInfo?.selMemRole == FostinyMemRoleType.TELLER.label) {
                this.fostinyRoomAudioManager.startConnectionSound()
            }
        } catch (e: Exception) {
        }

        // The snackbar must exist before the receiving events can show it.
        this.networkSnackbar =
            Snackbar.make(binding.mainLayer, "현재 네트워크가 불안정합니다. 환경을 다시 체크해주세요.", Snackbar.LENGTH_INDEFINITE)

        // Flows are collected before any timer or service event can post to the view model.
        observeViewModelFlows()

        try {
            showSoundModePopup(false)
        } catch (e: Exception) { }

        // The empty-event push goes out only for a teller. The 40-second no-response timer and the
        // one-hour no-show timer start here, before the service is bound.
        sendPushToCounselor2("")
        noResponseTimer = NoResponseTImer(timeoutMillis, 1000)
        noResponseTimer?.start()
        noShowTimer = NoShowTimerRest(3600 * 1000L, 1000)
        noShowTimer?.start()

        DevLog.i("Starting the audio manager...")
        // Device-state updates run before start, and start's callback rebuilds the sound-mode
        // popup on every device change.
        audioManager = AppRTCAudioManager.create(applicationContext)
        audioManager?.updateAudioDeviceState()

        audioManager?.start { audioDevice, availableAudioDevices ->
            onAudioDevicesChanged(audioDevice, availableAudioDevices)
        }
    }

    /**
     * Cancels all timers, stops audio routing and disconnects the service, then unbinds only if
     * bound. unbindService throws on a connection that was never bound.
     */
    override fun onDestroy() {
        releaseLockScreenWakeUpWindowSetting()
        cancelAllTimers()
        cancelReceivingTimer()
        audioManager?.stop()
        audioManager = null

        /*
        web rtc client 연결 해제
         */
        audioService?.disconnect()
        /*
        Janus 서비스 노티피케이션 제거
         */
        audioService?.removeNotification()


        if (isServiceBound) {
            unbindService(serviceConnection)
        }
        // Stopping the service ends its started state; since onStart started it explicitly,
        // unbinding alone would not stop it.
        stopService(Intent(this, FostinyAudioService::class.java))

        fostinyRoomAudioManager.releaseAll()
        phoneStateManager.cleanup()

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
    }

    /**
     * The service is started before binding so that it stays started apart from this binding;
     * binding auto-creates it and leads to onServiceConnected.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent(this, FostinyAudioService::class.java)
        if (!isServiceRunning(this, FostinyAudioService::class.java)) {
            this.startService(intent)
        }
        if (!isServiceBound) {
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        DevLog.i("onStop")
    }

    override fun onPermissionGranted() { }
    override fun onPermissionDenied() {}

    /**
     * Only its finish matters; it turns the 40-second expiry into NoResponseTimerFinishEnd.
     */
    inner class NoResponseTImer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            sendViewEvent(FostinyAudioRoomEvent.NoResponseTimerFinishEnd)
        }
    }

    /**
     * Each tick packs the formatted text and remaining milliseconds under the "timer" and
     * "millisecond" keys that updateTimerDisplay reads; the finish leads to handleTalkTimeout.
     */
    inner class TimerRest(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            val millis = getMillisToHms(millisUntilFinished)
            val bundle = Bundle()
            bundle.putString("timer", millis)
            bundle.putLong("millisecond", millisUntilFinished)
            sendViewEvent(FostinyAudioRoomEvent.SettingTime(bundle))
        }

        override fun onFinish() {
            sendViewEvent(FostinyAudioRoomEvent.TimerFinishEnd)
        }
    }

    /**
     * Finishing posts WaitingTimerEnd, which reruns checkAndRunTimer.
     */
    inner class WaitingTimerRest(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            DevLog.i("WaitingTimerRest onFinish")
            sendViewEvent(FostinyAudioRoomEvent.WaitingTimerEnd)
        }
    }

    /**
     * The work is done on each tick: one NoShowCheckTimer per second for up to an hour, while the
     * finish is only logged.
     */
    inner class NoShowTimerRest(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            sendViewEvent(FostinyAudioRoomEvent.NoShowCheckTimer)
        }

        override fun onFinish() {
            DevLog.i("NoShowTimerRest onFinish")
        }
    }

    /**
     * Finishing posts ReceivingDelayAlertShow unless cancelReceivingTimer ran first.
     */
    inner class ReceivingTimerRest(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            DevLog.i("ReceivingTimerRest onFinish")
            sendViewEvent(FostinyAudioRoomEvent.ReceivingDelayAlertShow)
        }
    }
}
