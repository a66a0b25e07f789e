/*
 * Runs the screen a user sees before joining a voice consultation room. It reads the room number
 * from the intent and asks for permissions; once they are granted it loads room info, checks
 * whether entry is allowed and enables the enter button only for the teller role. Pressing enter
 * fetches entrance info. That either creates a Janus audio room, after which entrance is asked for
 * again, or joins the existing one. The join response reports the "entrance" member status, and
 * the entrance response opens FostinyAudioRoomActivity. conversationRoomNo, audioChatRoomInfo,
 * memType, roomInfo and popupDialog are shared by these callbacks, and most exits return RESULT_OK
 * carrying baseUrl.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel.AudioPreviewState
import kr.co.talrera.brandapp.feature.fostiny.databinding.ActivityFostinyAudioPreviewBinding
import kr.co.talrera.brandapp.feature.fostiny.manager.PhoneStateManager
import kr.co.talrera.brandapp.feature.fostiny.manager.SoundMeterManager
import kr.co.talrera.brandapp.feature.fostiny.popup.FostinyPopup
import kr.co.talrera.brandapp.feature.fostiny.util.FostinyStatusLogger
import kr.co.talrera.brandapp.feature.fostiny.validator.RoomStatusValidator
import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyConversationMethodType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyPayType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

@AndroidEntryPoint
class FostinyAudioPreviewActivity : Hilt_FostinyAudioPreviewActivity<ActivityFostinyAudioPreviewBinding>() {
    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var phoneStateManager: PhoneStateManager

    @Inject
    lateinit var fostinyStatusLogger: FostinyStatusLogger

    @Inject
    lateinit var appConfig: AppConfig

    override fun getLayoutResID(): Int = R.layout.activity_fostiny_audio_preview

    /**
     * Supplies errors, progress, room-creation responses and join responses, which the collectors
     * in observeJanusViewModel consume.
     */
    internal val janusViewModel: FostinyJanusViewModel by viewModels()
    private val audioPreviewViewModel: FostinyAudioPreviewViewModel by viewModels()

    /**
     * Lazy, so appConfig is only read the first time a result is set, which is always after
     * injection has run.
     */
    private val baseUrl: String by lazy { appConfig.fostinyBaseUrl() }

    /** 음성 상담방 번호 */
    private var conversationRoomNo = -1L

    /** 음성 상담방 정보 */
    private var audioChatRoomInfo: FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo? =
        null

    /** 상담방 인입 시 판단에 필요한 상태 정보 */
    private lateinit var memType: String

    /** 상담방 인입 시 판단에 필요한 상태 정보 */
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null

    /** Popup */
    private var popupDialog: BaseAlertDialog? = null

    /**
     * 상태 검증 유틸리티
     */
    private val roomStatusValidator = RoomStatusValidator()


    internal lateinit var soundMeterManager: SoundMeterManager


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DevLog.i(
            "memNo = ${
                preferences.memIdx
            }"
        )

        // -1 is the marker for a missing extra, and the check below relies on it.
        conversationRoomNo = intent.getLongExtra("conversationRoomNo", -1L)

        // finish() only schedules the close, so the rest of onCreate still runs, including the
        // creation of soundMeterManager, which onDestroy later releases.
        if (conversationRoomNo == -1L) {
            setResultWithUrl()
            finish()
        }

        // The room number, as a string, is stored in preferences under janusSecretKey.
        preferences.janusSecretKey = conversationRoomNo.toString()

        // The enter button starts disabled; only handleTellerRole turns it on, after room info has
        // loaded and passed checkEnterable.
        setEnterButtonState(false)

        onBackPressedDispatcher.addCallback(this, backCallback)

        // Each time SoundMeterManager invokes this lambda, startTalking runs on the view model,
        // which feeds the Talking state that animates the amplitude view.
        soundMeterManager = SoundMeterManager(this, lifecycleScope) {
            audioPreviewViewModel.startTalking()
        }

        // init runs only from onPermissionGranted, so no listener, collector or first info request
        // exists until permission is granted.
        compositeDisposable += permissionHandler.requestPermissions()
    }

    /**
     * Collectors are registered before getAudioChatInfo is requested, so the response and any
     * error have a subscriber when they arrive.
     */
    private fun init() {
        setupListeners()
        observeAudioPreviewViewModel()
        observeJanusViewModel()
        initPhoneState()

        audioPreviewViewModel.getAudioChatInfo(conversationRoomNo)
    }

    override fun onPermissionGranted() {
        init()
    }

    /**
     * Logs the denial, sets the result and closes; the toast is still shown after finish() because
     * the activity is not destroyed yet.
     */
    override fun onPermissionDenied() {
        fostinyStatusLogger.setStatus("micPermissionNotAllowed")
        setResultWithUrl()
        finish()
        Toast.makeText(
            this,
            getString(R.string.camera_mic_permission_needed),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Dismissing the popup here keeps the dialog from outliving its window; the cleanup calls run
     * even when init never ran because permission was denied.
     */
    override fun onDestroy() {
        popupDialog?.let {
            it.dismiss()
            popupDialog = null
        }

        soundMeterManager.release()

        audioPreviewViewModel.stopApiCheck()

        phoneStateManager.cleanup()

        super.onDestroy()
    }

    /**
     * onPause and onResume form a pair, so recording and the API check are active only while the
     * screen is resumed.
     */
    override fun onPause() {
        super.onPause()

        soundMeterManager.stopListening()

        audioPreviewViewModel.stopApiCheck()
    }

    override fun onResume() {
        super.onResume()

        // The API check is restarted on every resume with the current room number.
        soundMeterManager.startRecording()

        audioPreviewViewModel.startApiCheck(conversationRoomNo)
    }


    private fun setupListeners() {

        // Keeps isLottieRunning in step with the animation, so handleAudioPreviewState restarts it
        // only when it is not already playing.
        binding.lottieAmplitude.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isLottieRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isLottieRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isLottieRunning = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        binding.btnLeave.setOnClickListener {
            fostinyStatusLogger.setStatus("back")
            setResultWithUrl()
            finish()
        }

        // This only asks for entrance info; room creation or join follows from the
        // enterChatRoomInfoResponseModel collector.
        binding.enterRoom.setOnClickListener {
            audioPreviewViewModel.clickEnterAudioRoom(
                conversationRoomNo = conversationRoomNo
            )
        }

        // The icon background and the toggle button both route to the same onToggleMic, so both
        // change the one micEnabled value.
        binding.iconMicBackground.setOnClickListener {
            audioPreviewViewModel.onToggleMic()
        }

        binding.btnToggleMic.setOnClickListener {
            audioPreviewViewModel.onToggleMic()
        }
    }

    private fun observeJanusViewModel() {
        // Null error values are skipped; each non-null error goes to handleJanusError.
        lifecycleScope.launch { janusViewModel.errorState.collect { it?.let(::handleJanusError) } }

        lifecycleScope.launch { janusViewModel.progress.collect { showProgress(it) } }

        lifecycleScope.launch {
            janusViewModel.createAudioRoomInfoResponseModel.filterNotNull()
                .collect {
                    // 음성 상담방 생성 후 입장 재요청
                    audioPreviewViewModel.clickEnterAudioRoom(conversationRoomNo = conversationRoomNo)
                }
        }

        lifecycleScope.launch {
            janusViewModel.roomAudioJoinInfoResponseModel.filterNotNull()
                .collect {
                    // 입장 후 회원 상태를 entrance 로 알린다
                    roomInfo = it.data
                    // A response without a roomId sends no entrance status. memType must already
                    // be set here, which the entrance-info collector does before it calls
                    // joinAudioRoom.
                    roomInfo?.roomId?.let { roomId ->
                        audioPreviewViewModel.setMemberInfoCall(isNotPrepayment(), conversationRoomNo, roomId, "entrance", memType)
                    }
                }
        }
    }

    private fun initPhoneState() {
        // Only CALL_STATE_OFFHOOK gets a response (a popup that closes the screen); other call
        // states are ignored.
        phoneStateManager.initialize { callState ->
            when (callState) {
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    showPopup(PopupCategory.PopupPhoneState)
                }
            }
        }
    }

    private fun observeAudioPreviewViewModel() {
        // Audio state is collected only while the activity is at least STARTED, whereas the other
        // collectors stay active until lifecycleScope ends at destroy.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                audioPreviewViewModel.audioState.collect(::handleAudioPreviewState)
            }
        }

        lifecycleScope.launch {
            // After this response, room info is loaded again, so checkEnterable and the enter
            // button are re-evaluated with the new values.
            audioPreviewViewModel.setTestChangePayAndMethodResponseModel.collect {
                audioPreviewViewModel.getAudioChatInfo(conversationRoomNo)
            }
        }

        lifecycleScope.launch {
            audioPreviewViewModel.errorState.collect { error ->
                if (error != null) {
                    handleAudioPreviewError(error)
                }
            }
        }

        lifecycleScope.launch { audioPreviewViewModel.progress.collect { showProgress(it) } }

        lifecycleScope.launch {
            // micEnabled has two collectors: this one mirrors the value on the toggle button, and
            // the next one hands it to MicStateCollector.
            audioPreviewViewModel.micEnabled.collect { binding.btnToggleMic.isSelected = it }
        }

        lifecycleScope.launch { audioPreviewViewModel.micEnabled.collect(MicStateCollector(this@FostinyAudioPreviewActivity)) }

        lifecycleScope.launch {
            // The info is stored before checkEnterable runs because isNotPrepayment and
            // isNotRealtime read audioChatRoomInfo. When a check fails, a popup is shown and the
            // button state is left unchanged.
            audioPreviewViewModel.audioChatRoomInfoResponseModel.collect { response ->
                response.data?.let { result ->
                    audioChatRoomInfo = result
                    if (checkEnterable(result)) {
                        handleTellerRole(result)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Passes the room, mic and chat info on to the room screen.
            // FLAG_ACTIVITY_FORWARD_RESULT makes that screen's result go to this activity's
            // caller, and this screen then finishes.
            audioPreviewViewModel.audioEntranceResponseModel.collect {
                val intent = Intent(this@FostinyAudioPreviewActivity, FostinyAudioRoomActivity::class.java)
                intent.putExtra("roomJoinInfo", roomInfo)
                intent.putExtra("conversationRoomNo", conversationRoomNo)
                intent.putExtra("isMicOn", audioPreviewViewModel.micEnabled.value)
                intent.putExtra("myChatRoomInfo", audioChatRoomInfo)
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                finish()
            }
        }

        lifecycleScope.launch {
            audioPreviewViewModel.enterChatRoomInfoResponseModel.collect {
                val info = it.data ?: return@collect
                // A COUNSELOR role maps to COUNSEL; every other role, null included, maps to
                // CLIENT.
                memType = if (info.selMemRole == FostinyMemRoleType.COUNSELOR.label)
                    FostinyMemType.COUNSEL.label else FostinyMemType.CLIENT.label
                // 음성 상담방이 없으면 종료 10분 후까지의 방을 만들고, 있으면 입장
                val linkKeyNo = info.linkKeyNo
                if (linkKeyNo.isNullOrEmpty()) {
                    info.conversationEndDtm?.let { end ->
                        val roomEndTime = getSimpleDateFormat().parse(end)!!.addMinuteByDate(10)
                        janusViewModel.createAudioRoom("fostiny", getSimpleDateFormat().format(roomEndTime), 2)
                    }
                } else {
                    janusViewModel.joinAudioRoom(linkKeyNo)
                }
            }
        }
    }

    /**
     * Returns true at once, skipping every later check, when lastLeaveDtm is empty and the start
     * time is missing or fails to parse. Otherwise a first entry is checked against the start-time
     * rules and a re-entry against the time since the last leave. Each failure shows its own
     * popup, logs a status and returns false. Example: a realtime room with no lastLeaveDtm skips
     * the reservation check; if the initial limit has passed, it shows Popup5MinuteTermination,
     * logs "passedFiveMinutesOpen" and returns false.
     */
    fun checkEnterable(result: FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo): Boolean {
        if (result.lastLeaveDtm.isNullOrEmpty()) {
            val date = try {
                getSimpleDateFormat().parse(
                    result.conversationStartDtm ?: return true
                )
            } catch (e: Exception) {
                return true
            }

            // 리얼타임이 아닐때 conversationStartDtm이 지나지 않았으면 입장 불가
            if (isNotRealtime()) {
                if (roomStatusValidator.isStartTimeBeforeNow(date)) {
                    //예약의 경우 시작 일시 이후에 입장 가능합니다.
                    showPopup(PopupCategory.PopupStartTimeBeforeAccess)
                    fostinyStatusLogger.setStatus("beforeStartTime")
                    return false
                }
            }

            // 시작 후 제한 시간이 지난 경우 입장 불가
            if (roomStatusValidator.isInitialTimeLimitExceeded(date)) {
                showPopup(PopupCategory.Popup5MinuteTermination)
                fostinyStatusLogger.setStatus("passedFiveMinutesOpen")
                return false
            }
        } else {
            if (result.lastLeaveDtm?.let { roomStatusValidator.isLastLeaveTimeLimitExceeded(it) } == true) {
                showPopup(PopupCategory.Popup5MinuteTerminationV2)
                fostinyStatusLogger.setStatus("passedFiveMinutesLeave")
                return false
            }
        }

        // 채팅방이 이미 종료 된 방일 경우 입장 불가
        if (!roomStatusValidator.isTerminatedStatus(result.roomStatus)) {
            showPopup(PopupCategory.PopupTermination)
            fostinyStatusLogger.setStatus("completedTalk")
            return false
        }

        return true
    }

    /**
     * Also true when audioChatRoomInfo is still null, because null never equals the PREPAYMENT
     * label.
     */
    fun isNotPrepayment(): Boolean {
        // 선결제가 아닌 경우 true 전달
        return audioChatRoomInfo?.payTypeCd != FostinyPayType.PREPAYMENT.label
    }

    /**
     * Like isNotPrepayment, this is true while audioChatRoomInfo is null, so unloaded info is
     * treated as a reservation.
     */
    private fun isNotRealtime(): Boolean {
        return audioChatRoomInfo?.conversationMethodCd != FostinyConversationMethodType.REALTIME.label
    }

    /**
     * Written by the animator listener and by handleAudioPreviewState, so a new Talking state
     * never restarts an animation already in progress.
     */
    private var isLottieRunning = false

    /**
     * Both Talking and Error return the view model to idle, so each state is handled once. Talking
     * restarts the animation from frame 0 only when it is not running.
     */
    fun handleAudioPreviewState(state: AudioPreviewState) {
        when (state) {
            is AudioPreviewState.Talking -> {
                if (!isLottieRunning) {

                    binding.lottieAmplitude.progress = 0f
                    binding.lottieAmplitude.playAnimation()

                    isLottieRunning = true
                }
                audioPreviewViewModel.setIdleTalking()

            }

            is AudioPreviewState.Error -> {
                audioPreviewViewModel.setIdleTalking()
            }

            AudioPreviewState.Idle -> {

            }
        }
    }


    /**
     * A failed creation offers a retry that creates the room again with expiry set to the end time
     * plus 10 minutes. Parse failures are caught and shown as a toast, and a missing end time does
     * nothing.
     */
    fun handleJanusError(error: FostinyJanusViewModel.ErrorState) {
        DevLog.i(" >> ${error.javaClass.simpleName}")

        when (error) {
            is FostinyJanusViewModel.ErrorState.CreateAudioRoomFailed -> {
                // 음성 상담방 생성을 실패한 경우 음성 상담방 생성 재시도를 할 수 있도록 유도
                callRetryDialog(
                    error.message
                ) {
                    try {
                        audioChatRoomInfo?.conversationEndDtm?.let {
                            val date = getSimpleDateFormat().parse(it)
                            // 음성 상담방 종료 시간으로부터 10분 추가하여 전달
                            val roomEndTime = date.addMinuteByDate(10)

                            janusViewModel.createAudioRoom(
                                name = "fostiny",
                                expDate = getSimpleDateFormat().format(roomEndTime),
                                headCnt = 2
                            )
                        }

                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            "(chatEndDt) 채팅방 종료시간에 이상이 있습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            is FostinyJanusViewModel.ErrorState.JoinAudioRoomFailed -> {
                // 음성 상담방 입장에 실패한 경우 공통 팝업 노출
                showPopup(
                    flag = PopupCategory.PopupErrorEtc,
                    msg = error.message
                )
            }
        }
    }

    /**
     * Only the TELLER role enables entry; any other value, null included, keeps the button
     * disabled.
     */
    fun handleTellerRole(result: FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo) {
        when (result.selMemRole) {
            FostinyMemRoleType.TELLER.label -> {
                setEnterButtonState(true)
            }

            else -> {
                setEnterButtonState(false)
            }
        }
    }

    /**
     * Each retry repeats the request that failed. A failed member-info call resends the status
     * carried in the error, and does nothing if roomInfo has no roomId.
     */
    fun handleAudioPreviewError(error: FostinyAudioPreviewViewModel.ErrorState) {
        DevLog.i(" >> ${error.javaClass.simpleName}")

        when (error) {
            is FostinyAudioPreviewViewModel.ErrorState.GetAudioChatInfoFailed -> {
                callRetryDialog(error.message) {
                    audioPreviewViewModel.getAudioChatInfo(conversationRoomNo = conversationRoomNo)
                }
            }

            is FostinyAudioPreviewViewModel.ErrorState.ClickEnterAudioRoomFailed -> {
                callRetryDialog(error.message) {
                    audioPreviewViewModel.clickEnterAudioRoom(conversationRoomNo = conversationRoomNo)
                }
            }

            is FostinyAudioPreviewViewModel.ErrorState.SetMemberInfoFailed -> {
                callRetryDialog(error.message) {
                    roomInfo?.roomId?.let { roomId ->
                        audioPreviewViewModel.setMemberInfoCall(
                            isPostPay = isNotPrepayment(),
                            conversationRoomNo = conversationRoomNo,
                            linkKeyNo = roomId,
                            status = error.status,
                            memType = memType
                        )
                    }
                }
            }
        }
    }

    /**
     * Text, colour, tint and isEnabled change together, so the disabled look always matches a
     * button that ignores clicks.
     */
    fun setEnterButtonState(isValid: Boolean) {
        if (isValid) {
            binding.enterRoom.text = "전화상담 시작"
            binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
            binding.enterRoom.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.audioBoxEnableColor)
            binding.enterRoom.isEnabled = true
            return
        }

        binding.enterRoom.text = "입장불가"
        binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
        binding.enterRoom.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.audioBoxDisableColor)
        binding.enterRoom.isEnabled = false
    }

    /**
     * Every caller of this method finishes right after it, so the caller receives RESULT_OK with
     * baseUrl under "url".
     */
    private fun setResultWithUrl() {
        val resultIntent = Intent()

        resultIntent.putExtra("url", baseUrl)

        setResult(RESULT_OK, resultIntent)
    }

    /**
     * The callback is created enabled and never disabled, so Back always sets the result and
     * closes instead of doing the default back navigation.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResultWithUrl()
            finish()
        }
    }

    /**
     * 팝업 출력
     */
    private fun showPopup(flag: PopupCategory, msg: String = "") {

        // Only one popup is kept: a visible one is dismissed before popupDialog is replaced.
        popupDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        when (flag) {
            // 이미 종료된 상담방
            PopupCategory.PopupTermination -> {
                popupDialog = FostinyPopup.popupTermination(
                    activity = this,
                    okListener = {
                        setResultWithUrl()
                        finish()
                    }
                )
            }
            // 상담 시작 5분 경과시 종료
            PopupCategory.Popup5MinuteTermination -> {
                popupDialog = FostinyPopup.popup5MinuteTermination(
                    activity = this,
                    isPostPayment = isNotPrepayment(),
                    isReservationMethod = isNotRealtime(),
                    okListener = {
                        setResultWithUrl()
                        finish()
                    }
                )
            }
            // 상담 5분 부재시 종료
            PopupCategory.Popup5MinuteTerminationV2 -> {
                popupDialog = FostinyPopup.popup5MinuteTerminationV2(
                    activity = this,
                    isPostPayment = isNotPrepayment(),
                    isReservationMethod = isNotRealtime(),
                    okListener = {
                        setResultWithUrl()
                        finish()
                    }
                )
            }
            // 기타 API 관련 에러 발생시 공통 팝업
            PopupCategory.PopupErrorEtc -> {
                // The empty OK listener only closes the dialog, so after a join failure the user
                // stays on this screen.
                popupDialog = FostinyPopup.etcDialog(
                    activity = this,
                    title = "알림",
                    message = msg,
                    okListener = {}
                )
            }
            // 사용 중인 오디오 또는 마이크를 종료 후 입장 부탁드립니다. 예) 통화, 음악 재생 등
            PopupCategory.PopupPhoneState -> {
                // Confirming this popup logs "callHasConnected" and leaves the screen, which
                // blocks entry during a phone call.
                popupDialog = FostinyPopup.etcDialog(
                    activity = this,
                    title = "알림",
                    message = "사용 중인 오디오 또는 마이크를 종료 후 입장 부탁드립니다. 예) 통화, 음악 재생 등",
                    okListener = {
                        fostinyStatusLogger.setStatus("callHasConnected")
                        setResultWithUrl()
                        finish()
                    }
                )
            }
            // 예약 시간 이후 접근 부탁드립니다.
            PopupCategory.PopupStartTimeBeforeAccess -> {
                popupDialog = FostinyPopup.etcDialog(
                    activity = this,
                    title = "접근할 수 없는 대화방",
                    message = "예약시간 이후 입장할 수 있습니다.",
                    okListener = {
                        setResultWithUrl()
                        finish()
                    }
                )
            }

            else -> {}
        }
        // Shows the dialog just assigned above.
        popupDialog?.show()
    }
}
