/*
 * Drives the incoming-call screen for an audio counselling session: it rings, checks the room
 * named by the launching intent and lets the user answer into a Janus audio room. After the
 * microphone permission is granted, init loads room info, and its collector validates the room and
 * sets memType. Tapping the call button requests entry, and the enter collector validates again
 * and joins the Janus room by linkKeyNo. The join result registers the member with status
 * "entrance", and the entrance response opens FostinyAudioRoomActivity. Every failed check shows a
 * popup through showPopup, which stops the ringtone and usually finishes with returnResult.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.feature.fostiny.databinding.ActivityFostinyCounselorReceiveCallBinding
import kr.co.talrera.brandapp.feature.fostiny.manager.PhoneStateManager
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
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

/**
 * Incoming-call activity whose flows are collected on lifecycleScope; popups, progress and
 * navigation all run from those collectors.
 */
@AndroidEntryPoint
class FostinyCounsellerReceiveCallActivity : Hilt_FostinyCounsellerReceiveCallActivity<ActivityFostinyCounselorReceiveCallBinding>() {
    private val layoutRes = R.layout.activity_fostiny_counselor_receive_call
    override fun getLayoutResID(): Int = layoutRes

    private val janusViewModel: FostinyJanusViewModel by viewModels()
    private val audioPreviewViewModel: FostinyAudioPreviewViewModel by viewModels()

    @Inject lateinit var phoneStateManager: PhoneStateManager
    @Inject lateinit var appConfig: AppConfig
    /**
     * Resolved on first use rather than at construction, because appConfig is injected only during
     * super.onCreate; returnResult reads it.
     */
    private val baseUrlLazy: String by lazy { appConfig.fostinyBaseUrl() }
    @Inject lateinit var fostinyStatusLogger: FostinyStatusLogger

    /**
     * Set by either room-info collector only after checkRoomAccessible passes: COUNSEL when
     * selMemRole matches the COUNSELOR label, otherwise CLIENT.
     */
    private lateinit var memType: String
    /**
     * -1 means no room number was passed in the intent.
     */
    private var conversationRoomNo: Long = -1
    /**
     * Holds the single popup currently owned by this screen, so showPopup can dismiss it before
     * replacing it and onDestroy can release it.
     */
    private var alertDialog: BaseAlertDialog? = null
    /**
     * Replaced by each room-info or enter response; its fields drive validation, the pay type,
     * memType and the extras handed to the audio room.
     */
    var chatRoomInfo: FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo? = null
    /**
     * Filled from the Janus join response; its roomId is needed both for setMemberInfoCall and for
     * the SetMemberInfoFailed retry.
     */
    var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null

    private val roomStatusValidator = RoomStatusValidator()

    @Inject
    lateinit var preferences: PrefDefault

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLockScreenWakeUpWindowSetting()

        // The room number is the only required extra; without it the screen returns the base URL
        // and closes.
        conversationRoomNo = intent.getLongExtra("conversationRoomNo", -1)
        if (conversationRoomNo == (-1).toLong()) {
            returnResult()
            finish()
        }
        binding.thumbName.text = ""
        // The room number, as a string, is stored as the Janus secret key in preferences.
        preferences.janusSecretKey = conversationRoomNo.toString()
        onBackPressedDispatcher.addCallback(this, backCallback)
        // Nothing else starts until the permission result arrives; in this class init runs only
        // from onPermissionGranted.
        compositeDisposable += permissionHandler.requestPermissions()
    }

    override fun onDestroy() {
        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
        // Cancels both checks started by this screen, and cleans up the phone state listener
        // registered in initPhoneStateListener.
        audioPreviewViewModel.stopApiCheck()
        audioPreviewViewModel.cancelNoActionCheck()
        releaseLockScreenWakeUpWindowSetting()
        stopRingToneService()
        phoneStateManager.cleanup()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        audioPreviewViewModel.stopApiCheck()
    }

    override fun onPermissionDenied() {
        // A denied microphone is logged, reported with a toast and ends the screen, with the base
        // URL still returned to the caller.
        fostinyStatusLogger.setStatus("micPermissionNotAllowed")
        Toast.makeText(this, getString(R.string.camera_mic_permission_needed), Toast.LENGTH_SHORT).show()
        returnResult()
        finish()
    }

    override fun onPermissionGranted() {
        init()
    }

    override fun onResume() {
        super.onResume()
        // The API check runs only between onResume and onPause or onDestroy, so it is active only
        // while the screen is in the foreground.
        audioPreviewViewModel.startApiCheck(conversationRoomNo)
        notificationCancelAll()
    }

    override fun onStart() {
        super.onStart()

        // The ringtone service is started only if it is not already running, so returning to the
        // screen does not start a second one.
        val intent = Intent(this, RingtoneService::class.java)
        val isRunning = isServiceRunning(this, RingtoneService::class.java)
        if (!isRunning) {
            startService(intent)
        }
    }

    /**
     * Called once permission is granted. The collectors are attached before getAudioChatInfo is
     * called, so the room-info response and any error are caught.
     */
    private fun init() {
        val ringtoneService = Intent(this, RingtoneService::class.java)
        if (!isServiceRunning(this, RingtoneService::class.java)) {
            startService(ringtoneService)
        }

        this.bindCallButton()
        this.observePreviewFlows()
        this.observeJanusFlows()

        this.initPhoneStateListener()

        // Starts the no-action check, which onDestroy cancels.
        audioPreviewViewModel.startNoActionCheck()
        audioPreviewViewModel.getAudioChatInfo(conversationRoomNo)
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 뒤로가기 입력은 무시한다
        }
    }

    /**
     * Every exit path calls this before finish, so the caller always gets RESULT_OK with the base
     * URL under "url".
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("url", baseUrlLazy)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun bindCallButton() {
        with(binding) {
            btnCall.setOnClickListener {

                // Starts the enter sequence; its result arrives in enterChatRoomInfoResponseModel,
                // and a failure arrives as ClickEnterAudioRoomFailed with a retry dialog.
                audioPreviewViewModel.clickEnterAudioRoom(conversationRoomNo)
            }
        }
    }

    private fun observePreviewFlows() {
        lifecycleScope.launch {
            // Any emission, whatever its value, ends the screen.
            audioPreviewViewModel.shouldFinishActivity.collect {
                returnResult()
                finish()
            }
        }

        lifecycleScope.launch {
            audioPreviewViewModel.errorState.collect {
                it?.let { handlePreviewError(it) }
            }
        }

        lifecycleScope.launch {
            // The preview and Janus progress flows drive the same customProgressView, so a false
            // from either one hides it.
            audioPreviewViewModel.progress.collect {
                if (it) {
                    customProgressView.show()
                } else {
                    customProgressView.dismiss()
                }
            }
        }

        lifecycleScope.launch {
            audioPreviewViewModel.audioChatRoomInfoResponseModel.collect {
                chatRoomInfo = it.data
                val dd = it.data
                // Nicknames longer than 13 characters are cut: a 15-character name shows its first
                // 13 characters plus "...", 16 in all, while a 13-character name shows unchanged;
                // any exception shows "...".
                val name = try {
                    if ((chatRoomInfo?.clientNickName?.length ?: 0) > 13) {
                        chatRoomInfo?.clientNickName?.substring(0, 13) + "..."
                    } else {
                        chatRoomInfo?.clientNickName
                    }
                } catch (_: Exception) {
                    "..."
                }
                // The name and the Crashlytics keys are set before validation, so a failed check
                // still records the page, the user and the room number.
                try {
                    binding.thumbName.text = name
                    // 파이어베이스 Crashlytics 키 설정
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("page", "preview")
                        setCustomKey("userName", preferences.userName)
                        setCustomKey("mem_idx", preferences.memIdx)

                        if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) setCustomKey("mem_type", "counselor")
                        else setCustomKey("mem_type", "user")

                        setCustomKey("room_no", conversationRoomNo)
                    }
                } catch (_: Exception) {
                }

                // A missing room payload counts as a wrong approach and shows the not-found popup,
                // which closes the screen when confirmed.
                if (dd == null) {
                    fostinyStatusLogger.setStatus("wrongApproach")
                    showPopup(PopupCategory.PopupNotFoundRoom, "")
                    return@collect
                }

                if (!checkRoomAccessible(dd)) return@collect

                // memType is a lateinit set only after the room passes checkRoomAccessible.
                // setMemberInfoCall reads it later. The enter collector also assigns it before
                // the Janus join starts.
                memType = if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                    FostinyMemType.COUNSEL.label
                } else {
                    FostinyMemType.CLIENT.label
                }
            }
        }

        lifecycleScope.launch {
            audioPreviewViewModel.audioEntranceResponseModel.collect {
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's caller to the audio room, so
                // its result goes back to the original launcher, and this screen finishes right
                // away.
                val intent = Intent(this@FostinyCounsellerReceiveCallActivity, FostinyAudioRoomActivity::class.java)
                intent.putExtra("roomJoinInfo", roomInfo)
                intent.putExtra("conversationRoomNo", conversationRoomNo)
                intent.putExtra("isMicOn", true)
                intent.putExtra("myChatRoomInfo", chatRoomInfo)
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                finish()
            }
        }

        lifecycleScope.launch {
            audioPreviewViewModel.enterChatRoomInfoResponseModel.collect {
                chatRoomInfo = it.data
                val dd = it.data
                // The response is checked again here, because the user may answer after the room's
                // status or time window has changed since the first load.
                if (chatRoomInfo == null) {
                    fostinyStatusLogger.setStatus("wrongApproach")
                    showPopup(PopupCategory.PopupNotFoundRoom, "")
                    return@collect
                }

                if (dd == null) {
                    fostinyStatusLogger.setStatus("wrongApproach")
                    showPopup(PopupCategory.PopupNotFoundRoom, "")
                    return@collect
                }

                if (!checkRoomAccessible(dd)) return@collect
                memType = if (chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                    FostinyMemType.COUNSEL.label
                } else {
                    FostinyMemType.CLIENT.label
                }
                // The Janus join happens only when the role is not TELLER and linkKeyNo is a
                // non-empty string; any other case returns without joining.
                if (chatRoomInfo?.selMemRole != FostinyMemRoleType.TELLER.label) {
                    DevLog.d("상담사 enterChatRoomInfoResponseModel")

                    if (chatRoomInfo?.linkKeyNo != null) {
                        if (chatRoomInfo?.linkKeyNo != "") {
                            DevLog.d("상담사 입장하기")
                            val roomId = chatRoomInfo?.linkKeyNo
                            DevLog.d("상담사 입장하기 $roomId")
                            if (roomId != null) {
                                DevLog.d("상담사 join")
                                janusViewModel.joinAudioRoom(roomId)
                            } else {
                                Toast.makeText(this@FostinyCounsellerReceiveCallActivity, "roomId가 없습니다.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun isNonRealtime(): Boolean {
        // A null chatRoomInfo or method code also counts as non-realtime, because only an exact
        // REALTIME label makes this false.
        return chatRoomInfo?.conversationMethodCd != FostinyConversationMethodType.REALTIME.label
    }

    /**
     * A room with a last leave time is judged only by the leave-time limit. Otherwise the start
     * time decides: a missing or unparsable conversationStartDtm returns true at once and skips
     * the status check below. Non-realtime rooms are rejected when isStartTimeBeforeNow is true.
     * Any room is rejected when the initial time limit is exceeded. Each rejection shows its
     * popup, logs its own status key and returns false.
     */
    private fun checkRoomAccessible(result: FostinyAudioChatRoomInfoResponseModel.FostinyAudioChatRoomInfo): Boolean = with(result) {
        if (!lastLeaveDtm.isNullOrEmpty()) {
            if (lastLeaveDtm?.let { roomStatusValidator.isLastLeaveTimeLimitExceeded(it) } == true) {
                showPopup(PopupCategory.PopupTermination, "")
                fostinyStatusLogger.setStatus("passedFiveMinutesLeave")
                return false
            }
        } else {
            val conversationStartTime: Date? = try {
                simpleDateFormat.parse(conversationStartDtm ?: return true)
            } catch (ignore: Exception) {
                return true
            }
            if (isNonRealtime()) {
                if (roomStatusValidator.isStartTimeBeforeNow(conversationStartTime!!)) {
                    showPopup(PopupCategory.PopupStartTimeBeforeAccess, "")
                    fostinyStatusLogger.setStatus("beforeStartTime")
                    return false
                }
            }
            if (roomStatusValidator.isInitialTimeLimitExceeded(conversationStartTime!!)) {
                showPopup(PopupCategory.PopupTermination, "")
                fostinyStatusLogger.setStatus("passedFiveMinutesOpen")
                return false
            }
        }

        // A room passes only when isTerminatedStatus returns true for roomStatus; otherwise the
        // termination popup shows and "completedTalk" is logged.
        if (!roomStatusValidator.isTerminatedStatus(roomStatus)) {
            showPopup(PopupCategory.PopupTermination, "")
            fostinyStatusLogger.setStatus("completedTalk")
            return false
        }
        return true
    }

    fun isPostpaid(): Boolean {
        // Any pay type other than the PREPAYMENT label counts as postpaid, and so does a null
        // chatRoomInfo.
        return chatRoomInfo?.payTypeCd != FostinyPayType.PREPAYMENT.label
    }

    private fun handleJanusError(state: FostinyJanusViewModel.ErrorState) {
        DevLog.i(" >> ${state::class.java.simpleName}")
        when (state) {
            is FostinyJanusViewModel.ErrorState.CreateAudioRoomFailed -> {
            }

            is FostinyJanusViewModel.ErrorState.JoinAudioRoomFailed -> {
                showPopup(PopupCategory.PopupErrorEtc, state.message)
            }
        }
    }

    private fun handlePreviewError(state: FostinyAudioPreviewViewModel.ErrorState) {
        DevLog.i(" >> ${state::class.java.simpleName}")
        // Each preview failure silences the ringtone and offers a retry of the exact call that
        // failed, using the same conversationRoomNo.
        when (state) {
            is FostinyAudioPreviewViewModel.ErrorState.GetAudioChatInfoFailed -> {
                stopRingToneService()
                callRetryDialog(state.message) { audioPreviewViewModel.getAudioChatInfo(conversationRoomNo) }
            }

            is FostinyAudioPreviewViewModel.ErrorState.ClickEnterAudioRoomFailed -> {
                stopRingToneService()
                callRetryDialog(state.message) { audioPreviewViewModel.clickEnterAudioRoom(conversationRoomNo) }
            }

            is FostinyAudioPreviewViewModel.ErrorState.SetMemberInfoFailed -> {
                stopRingToneService()
                callRetryDialog(state.message) {
                    // The member-info retry keeps the status of the failed attempt and does
                    // nothing while roomInfo has no roomId.
                    val roomId = roomInfo?.roomId
                    roomId?.let {
                        audioPreviewViewModel.setMemberInfoCall(
                            isPostpaid(),
                            conversationRoomNo,
                            roomId,
                            state.status,
                            memType
                        )
                    }
                }
            }
        }
    }

    private fun showPopup(flag: PopupCategory, msg: String) {
        // Only a dialog that is showing is dismissed, so at most one popup from this screen is
        // visible; every popup also stops the ringtone.
        alertDialog?.let { if (it.isShowing) it.dismiss() }
        stopRingToneService()
        when (flag) {
            PopupCategory.PopupTermination -> {
                alertDialog = FostinyPopup.popupTermination(this) {
                    returnResult()
                    finish()
                }
            }

            PopupCategory.PopupErrorEtc -> {
                // The action for the general error popup is empty, so the screen stays open after
                // it is confirmed.
                alertDialog = FostinyPopup.etcDialog(this, TITLE, msg) {}
            }

            PopupCategory.PopupPhoneState -> {
                // Shown when a phone call goes off-hook; confirming it logs "callHasConnected" and
                // leaves the screen.
                alertDialog = FostinyPopup.etcDialog(this, TITLE, "사용 중인 오디오 또는 마이크를 종료 후 입장 부탁드립니다. 예) 통화, 음악 재생 등") {
                    fostinyStatusLogger.setStatus("callHasConnected")
                    returnResult()
                    finish()
                }
            }

            PopupCategory.PopupNotFoundRoom -> {
                alertDialog = FostinyPopup.etcDialog(this, TITLE, "방 정보가 없습니다. 로그인 확인바랍니다.") {
                    returnResult()
                    finish()
                }
            }

            PopupCategory.PopupStartTimeBeforeAccess -> {
                alertDialog = FostinyPopup.etcDialog(
                    this,
                    "접근할 수 없는 대화방",
                    "예약시간 이후 입장할 수 있습니다.",
                ) {
                    returnResult()
                    finish()
                }
            }

            else -> {}
        }
        alertDialog?.show()
    }

    private fun observeJanusFlows() {
        lifecycleScope.launch {
            janusViewModel.errorState.collect {
                it?.let { handleJanusError(it) }
            }
        }

        lifecycleScope.launch {
            janusViewModel.progress.collect {
                if (it) {
                    customProgressView.show()
                } else {
                    customProgressView.dismiss()
                }
            }
        }

        lifecycleScope.launch {
            // Null join responses are skipped. A response with a roomId registers the member with
            // status "entrance" and the memType set during validation; one without a roomId only
            // shows its code and message in a toast.
            janusViewModel.roomAudioJoinInfoResponseModel.filterNotNull().collect {
                DevLog.d("룸 join 들어와")
                roomInfo = it.data

                if (roomInfo?.roomId != null) {
                    DevLog.d("룸 join 들어와 여기까지옴")
                    roomInfo?.roomId?.let { roomId ->
                        audioPreviewViewModel.setMemberInfoCall(
                            isPostpaid(),
                            conversationRoomNo,
                            roomId,
                            "entrance",
                            memType
                        )
                    }
                } else {
                    Toast.makeText(this@FostinyCounsellerReceiveCallActivity, "2 code = ${it.code}, msg=${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showPhoneStateDialog() {
        showPopup(PopupCategory.PopupPhoneState, "")
    }

    private fun initPhoneStateListener() {
        // Only CALL_STATE_OFFHOOK reacts; every other call state is ignored.
        phoneStateManager.initialize { state ->
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    showPhoneStateDialog()
                }
            }
        }
    }

    //공통
    companion object {
        private const val TITLE = "알림"
    }
}
