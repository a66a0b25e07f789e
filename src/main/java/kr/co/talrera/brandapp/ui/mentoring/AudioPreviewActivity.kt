/*
 * Shows a pre-entry screen for the audio mentoring chat named by the chatIdx extra, checking
 * microphone input and deciding whether the user may enter the room. onCreate requests permissions
 * and, once they are granted, init wires the click listeners, subscribes to both view models'
 * streams, starts call listening and asks for room info. onResume and onPause start and stop
 * microphone sampling and a 30-second refresh that fetches that info again. Each room-info
 * response runs through date checks that either show a single end dialog or enable the enter
 * button. Pressing enter leads through room creation or lookup to a join, after which
 * AudioRoomActivity takes over and this screen finishes. The sampling thread and the Timer reach
 * the UI only through a main-looper handler, and the screen closes when the phone goes off-hook,
 * the notice is refused or permissions are denied.
 */
package kr.co.talrera.brandapp.ui.mentoring

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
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
import androidx.core.graphics.toColorInt

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tedpark.tedpermission.rx2.TedRx2Permission

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.kotlin.plusAssign

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import kotlin.math.log10

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.databinding.ActivityAudioPreviewBinding
import kr.co.talrera.brandapp.models.menotring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.network.repository.MentoringChatStatusType
import kr.co.talrera.brandapp.network.repository.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.components.dialog.CustomAlertDialog
import kr.co.talrera.brandapp.ui.mentoring.alert.PreNoticeDialogActivity
import kr.co.talrera.brandapp.ui.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.ui.mentoring.util.SoundMeter
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * Hilt injects this activity, so the two view models below come from viewModels() and survive
 * configuration changes; the binding type parameter supplies the generated view bindings used
 * throughout.
 */
@AndroidEntryPoint
class AudioPreviewActivity :
    Hilt_AudioPreviewActivity<ActivityAudioPreviewBinding>() {
    override val layoutResID: Int = R.layout.activity_audio_preview
    /**
     * Drives room creation and joining; its join response is what hands control to
     * AudioRoomActivity.
     */
    private val janusViewModel: JanusViewModel by viewModels()
    /**
     * Supplies room info and mic state, and sends the server event reports made through
     * setPreRoomInfo.
     */
    private val audioPreviewViewModel: AudioPreviewViewModel by viewModels()

    /**
     * -1 means no chatIdx extra was passed, and onCreate finishes in that case; every server call
     * and every extra passed on reuses this value.
     */
    private var chatIdx = -1L
    /**
     * Created only in init, after permissions are granted, so lifecycle methods check
     * isInitialized before touching it.
     */
    private lateinit var soundMeter: SoundMeter
    private var amplitudeThread: Thread? = null
    /**
     * Loop condition for the sampling thread; only onDestroy sets it to false, which ends the loop
     * after its current one-second sleep.
     */
    private var amplitudeRunning = true
    /**
     * Pauses sampling without ending the thread: onPause clears it, onResume sets it again, and an
     * interrupt during the sleep also clears it.
     */
    private var recordingActive = true
    /**
     * Last sampled peak, written on the sampling thread.
     */
    private var amplitude: Int = 0
    /**
     * Keeps the amplitude animation from restarting while it plays; the animator listener clears
     * it on end or cancel.
     */
    private var lottieAnimating = false
    /**
     * Latest room data from either room-info stream; null when the server returned no data.
     */
    private var roomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    /**
     * Main-looper handler through which the sampling thread and the refresh timer reach the UI
     * thread.
     */
    private val handler = ActivityHandler(this)
    private var refreshTimer: Timer? = null
    /**
     * Makes sure the notice screen is launched at most once per activity instance, even though
     * room info is reloaded every 30 seconds.
     */
    private var preNoticeShown = false
    private var alertDialog: CustomAlertDialog? = null
    /**
     * Guards showEndDialog so that repeated refreshes cannot stack end dialogs.
     */
    private var endDialogShown = false
    /**
     * False until the first room-info response has been fully handled; it keeps the
     * pre_room_entrance event from being sent on each refresh.
     */
    private var roomInfoLoaded = false
    /**
     * Pinned to Asia/Seoul so that server date strings and the current time are read in the same
     * zone whatever the device setting. Formatting and then parsing the current time drops
     * milliseconds, so comparisons work in whole seconds.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

    /**
     * Back press only reports pre_room_exit_click. The activity finishes when that call responds,
     * in subscribeAudioPreviewState, or when it fails, in handleAudioPreviewError.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            audioPreviewViewModel.setPreRoomInfo(
                chatIdx,
                Preferences.memIdx,
                "pre_room_exit_click"
            )
        }
    }

    /**
     * Subscriptions for the Janus flow. A created room id is joined at once, and a join response
     * with a room id opens AudioRoomActivity and finishes this screen. A response without a room
     * id only shows a toast with the server code and message.
     */
    private fun subscribeJanusState() {
        compositeDisposable += janusViewModel.errorState.subscribe {
            handleJanusError(it)
        }

        compositeDisposable += janusViewModel.progressDialogVisibilityState
            .subscribe { visibility ->
                if (visibility) customProgressView.show()
                else customProgressView.dismiss()
            }

        compositeDisposable += janusViewModel.createAudioRoomInfoResponseModel.subscribe {
            if (it.data?.roomId != null) {
                it.data?.roomId?.let { roomId -> janusViewModel.joinAudioRoom(roomId) }
            } else {
                Toast.makeText(this, "code = ${it.code}, msg=${it.message}", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        compositeDisposable += janusViewModel.roomAudioJoinInfoResponseModel.subscribe {
            if (it.data?.roomId != null) {
                startActivity(
                    Intent(this, AudioRoomActivity::class.java).apply {
                        this.putExtra("roomJoinInfo", it.data)
                        this.putExtra("chatIdx", chatIdx)
                        // Falls back to mic on when the mic state has no value yet.
                        this.putExtra("isMicOn", audioPreviewViewModel.micEnabled.value ?: true)
                        this.putExtra("myChatRoomInfo", roomInfo)
                        // Forwards the result, so whatever AudioRoomActivity returns reaches the
                        // activity that started this preview, since this one finishes right after.
                        this.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    }
                )
                finish()
            } else {
                Toast.makeText(this, "code = ${it.code}, msg=${it.message}", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Both failures offer a retry dialog. A create retry rebuilds the end time the same way the
     * enter flow does, and a join retry reuses the room id carried by the error.
     */
    private fun handleJanusError(state: JanusViewModel.ErrorState) {
        DevLog.i(" >> ${state.javaClass.simpleName}")
        when (state) {
            is JanusViewModel.ErrorState.CreateAudioRoomFailed -> {
                callRetryDialog(state.message) {
                    try {
                        // The end time sent with the room is chatEndDt moved by
                        // addMinuteByDate(10) and re-formatted as yyyy-MM-dd HH:mm:ss. If
                        // chatEndDt is null, nothing is created and no message is shown.
                        val chatEndDt = roomInfo?.chatEndDt?.let { str ->
                            val date = dateFormat.parse(str)
                            val endDt = date.addMinuteByDate(10)
                            dateFormat.format(endDt)
                        }
                        chatEndDt?.let {
                            janusViewModel.createAudioRoom("AudioRoom", it, 2)
                        }
                    } catch (e: Exception) {
                        // A chatEndDt that does not parse in the fixed pattern ends up here.
                        Toast.makeText(
                            this,
                            "(chatEndDt) 채팅방 종료시간에 이상이 있습니다.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }

            is JanusViewModel.ErrorState.JoinAudioRoomFailed -> {
                callRetryDialog(state.message) {
                    janusViewModel.joinAudioRoom(state.roomId)
                }
            }
        }
    }

    /**
     * Subscriptions for the preview flow. The room-info subscriber runs on the first fetch and
     * again on each 30-second refresh, so its one-time effects are guarded by flags.
     */
    private fun subscribeAudioPreviewState() {

        compositeDisposable += audioPreviewViewModel.setPreRoomInfoResponseModel.subscribe {
            // Only the exit event's response closes the screen; responses for the other event
            // codes are ignored here.
            if (it == "pre_room_exit_click") finish()
        }

        compositeDisposable += audioPreviewViewModel.errorState.subscribe {
            handleAudioPreviewError(it)
        }

        compositeDisposable += audioPreviewViewModel.progressDialogVisibilityState
            .subscribe { visibility ->
                if (visibility) customProgressView.show()
                else customProgressView.dismiss()
            }

        // Updates the texts and the button icon on each mic toggle; the sampling thread reads the
        // same value to decide whether to sample.
        compositeDisposable += audioPreviewViewModel.micEnabled.subscribe { enable ->
            if (enable) {
                binding.tvAudioCheck.text = "오디오를 체크해 주세요."
                binding.tvDescription.text = "나의 음성에 맞춰 화면이 움직이는지 확인해보세요."
                binding.btnToggleMic.setBackgroundResource(R.drawable.icon_audioroom_mic_enable)
                DevLog.i("preview mute status = false")
            } else {
                binding.tvAudioCheck.text = "마이크가 꺼져있어요."
                binding.tvDescription.text = "마이크를 켜고 대화방에 입장해주세요."
                binding.btnToggleMic.setBackgroundResource(R.drawable.icon_audioroom_mic_disable)
                DevLog.i("preview mute status = true")
            }
        }

        compositeDisposable += audioPreviewViewModel.audioExitResponseModel
            .subscribe {
                finish()
            }

        compositeDisposable += audioPreviewViewModel.audioChatRoomInfoResponseModel
            .subscribe {
                // Stored before any check, so even a closed or invalid room leaves roomInfo
                // current for the enter flow and the handoff extras.
                roomInfo = it.data
                val data = it.data

                try {
                    if (!roomInfoLoaded) {
                        // 최초 1회만 호출
                        audioPreviewViewModel.setPreRoomInfo(
                            chatIdx,
                            Preferences.memIdx,
                            "pre_room_entrance"
                        )
                    }
                    // Crash reports get page, user and room keys. Any exception here is swallowed,
                    // so it cannot stop the checks below.
                    FirebaseCrashlytics.getInstance().setCustomKey("page", "preview")
                    FirebaseCrashlytics.getInstance().setCustomKey("userName", Preferences.userName)
                    FirebaseCrashlytics.getInstance().setCustomKey("mem_idx", Preferences.memIdx)
                    if (roomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                        FirebaseCrashlytics.getInstance().setCustomKey("mem_type", "mentor")
                    } else {
                        FirebaseCrashlytics.getInstance().setCustomKey("mem_type", "mentee")
                    }
                    FirebaseCrashlytics.getInstance().setCustomKey("room_no", chatIdx)
                } catch (_: Exception) {
                }

                // With no data the user is not a participant of this chat: entry stays disabled
                // and no date checks run.
                if (data == null) {
                    binding.enterRoom.text = "입장불가"
                    binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
                    binding.enterRoom.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.audioBoxDisableColor)
                    binding.enterRoom.isEnabled = false
                    binding.tvDescriptionDetail.text = "대화를 신청한 계정이 아닙니다. 대화방은 본인이 신청 및 수락한 계정만 입장 가능합니다."
                    MentoringStatusLogger.setStatus("wrongApproach")

                } else {
                    // A finished chat reports end_chat_pop_click and shows the end dialog, whose
                    // confirmation returns RESULT_OK with the finished-chat URL.
                    if (it.data?.chatStatus == MentoringChatStatusType.CONVERSATION_FINISH.label) {
                        audioPreviewViewModel.setPreRoomInfo(
                            chatIdx,
                            Preferences.memIdx,
                            "end_chat_pop_click"
                        )
                        showEndDialog("대화방이 종료되었습니다. 입장이 불가하여 종료된 대화내역 페이지로 이동합니다.")
                        MentoringStatusLogger.setStatus("endTalk")

                        return@subscribe
                    }

                    val chatStartDt = data.chatStartDt
                    val startDt: Date
                    // A start time that does not parse stops processing with a toast, and the
                    // enter button keeps its current state.
                    try {
                        startDt = dateFormat.parse(chatStartDt)
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            "대화 시작시간에 문제가 있어 진행할수 없습니다. Date = $chatStartDt",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@subscribe
                    }

                    // When lastLeveDtm is null or empty, the current second is compared with
                    // chatStartDt moved by addMinuteByDate(5). A negative dateDiff shows a
                    // role-specific end message: the mentor sees the mentee no-show text, and
                    // anyone else sees the mentor no-show text.
                    if (data.lastLeveDtm.isNullOrEmpty()) {
                        val exitAlertDt = startDt.addMinuteByDate(5)
                        val strStartDtm = dateFormat.format(System.currentTimeMillis())
                        val current = dateFormat.parse(strStartDtm)
                        val diffExit = dateFormat.parse(dateFormat.format(exitAlertDt))
                        if (current.dateDiff(diffExit) < 0) {
                            val message = if (roomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label
                            ) {
                                "멘티 노쇼로 대화방이 종료됩니다. 영업일 기준 5일 내에 마일리지가 정상 적립되며, 미참석한 멘티에게는 별도 패널티가 부과될 예정입니다."
                            } else {
                                "멘토 노쇼로 대화방이 종료됩니다. 영업일 기준 5일 내에 환불 처리가 진행되며, 미참석한 멘토에게는 별도 패널티가 부과될 예정입니다. "
                            }

                            audioPreviewViewModel.setPreRoomInfo(
                                chatIdx,
                                Preferences.memIdx,
                                "un_cre_chat_pop_click"
                            )

                            showEndDialog(message)
                            MentoringStatusLogger.setStatus("noStartPassedFiveMinutes")

                            return@subscribe
                        }
                    } else {
                        // Threshold of 5 × 60 × 1000 = 300,000, compared with the dateDiff from
                        // lastLeveDtm to now.
                        val diffErrorCode = 5L * 60 * 1000
                        val strErrorTime = dateFormat.format(System.currentTimeMillis())
                        val current = dateFormat.parse(strErrorTime)
                        val lastLavelDtm = dateFormat.parse(data.lastLeveDtm)
                        val dateDiff = lastLavelDtm.dateDiff(current)
                        // The end-time check uses chatEndDt moved by addMinuteByDate(10), the same
                        // offset that is sent when a room is created.
                        val diff10MinuteLocate = dateFormat.parse(data.chatEndDt)
                        val endDt10Minute = diff10MinuteLocate.addMinuteByDate(10)
                        val diff10Minute = current.dateDiff(endDt10Minute)
                        // The leave check is tested first, and diff10Minute is tested only when
                        // the leave check passes.
                        if (dateDiff > diffErrorCode) {
                            audioPreviewViewModel.setPreRoomInfo(
                                chatIdx,
                                Preferences.memIdx,
                                "end_chat_pop_click"
                            )

                            DevLog.i("ㅣastDtm dateDiff = $dateDiff")
                            showEndDialog("대화방이 종료되었습니다. 입장이 불가하여 종료된 대화내역 페이지로 이동합니다.")
                            MentoringStatusLogger.setStatus("passedFiveMinutesLeave")

                            return@subscribe
                        } else {
                            if (diff10Minute < 0) {
                                audioPreviewViewModel.setPreRoomInfo(
                                    chatIdx,
                                    Preferences.memIdx,
                                    "end_chat_pop_click"
                                )

                                DevLog.i("endDt10MinuteDiff = $diff10Minute")
                                showEndDialog("대화 가능 시간을 초과하여 자동 종료됩니다")
                                MentoringStatusLogger.setStatus("passedEndTime")
                                return@subscribe
                            }
                        }
                    }
                    // Reached only when no end condition fired. The button's label and color are
                    // set below by role.
                    binding.enterRoom.isEnabled = true

                    // Launches the notice with request code 2 unless the stored
                    // mentoringCheckEnterChatIdx already equals this chat; onActivityResult reads
                    // the result.
                    if (!preNoticeShown && Preferences.mentoringCheckEnterChatIdx != chatIdx) {
                        startActivityForResult(
                            Intent(this, PreNoticeDialogActivity::class.java).apply {
                                // Passes the mentor's nickname when selMemRole is the mentor
                                // label, and the mentee's otherwise.
                                putExtra("nickname", if (data.selMemRole == MentoringMemRoleType.MENTOR.label) data.mentorNickName else data.menteeNickName)
                                putExtra("chatIdx", chatIdx)
                            },
                            2
                        )
                        preNoticeShown = true
                    }

                    // The second-truncated current time is compared with chatStartDt: a positive
                    // dateDiff selects the wait-for-mentor text, and any other value selects the
                    // five-minute refund warning.
                    val enterCurrent = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                    val dateDiff = enterCurrent.dateDiff(startDt)
                    if (dateDiff > 0) {
                        binding.tvDescriptionDetail.text = "멘토가 대화방에 입장한 뒤에 멘티도 입장 가능해요"
                    } else {
                        binding.tvDescriptionDetail.text = "5분 뒤에도 멘토가 입장하지 않으면,\n자동 종료 및 환불이 진행될 예정이에요."
                    }
                    binding.tvDescriptionDetail.setTextColor("#D63131".toColorInt())
                    // A mentor can always press enter. A mentee can enter only once linkKeyNo is
                    // non-empty, and that value is the room id the enter flow joins.
                    if (data.selMemRole == MentoringMemRoleType.MENTOR.label) {
                        binding.enterRoom.text = "입장하기"
                        binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                        binding.enterRoom.backgroundTintList =
                            ContextCompat.getColorStateList(this, R.color.audioBoxEnableColor)
                    } else {
                        if (!data.linkKeyNo.isNullOrEmpty()) {
                            binding.enterRoom.text = "입장하기"
                            binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                            binding.enterRoom.backgroundTintList =
                                ContextCompat.getColorStateList(this, R.color.audioBoxEnableColor)
                            binding.tvDescriptionDetail.text = "멘토가 대화방을 만들었어요. 지금 바로 입장해주세요."
                            binding.tvDescriptionDetail.setTextColor(Color.parseColor("#4876EF"))
                        } else {
                            binding.enterRoom.text = "멘토를 기다리는 중"
                            binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
                            binding.enterRoom.backgroundTintList =
                                ContextCompat.getColorStateList(this, R.color.audioBoxDisableColor)
                        }
                    }
                }
                // Set only when the handler runs to its end; the early returns above skip this
                // line.
                roomInfoLoaded = true
            }

        // Handles the enter-button response. A mentor joins the existing room when linkKeyNo is
        // non-empty and otherwise creates one. A mentee joins only when linkKeyNo is non-empty and
        // otherwise sees the waiting label. The join response in subscribeJanusState then opens
        // the room.
        compositeDisposable += audioPreviewViewModel.enterChatRoomInfoResponseModel
            .subscribe {
                roomInfo = it.data

                if (roomInfo == null) {
                    binding.enterRoom.text = "입장불가"
                    binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
                    binding.enterRoom.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.audioBoxDisableColor)
                } else {
                    if (roomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                        binding.enterRoom.text = "입장하기"
                        binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                        binding.enterRoom.backgroundTintList =
                            ContextCompat.getColorStateList(this, R.color.audioBoxEnableColor)

                        roomInfo?.linkKeyNo?.let { roomId ->
                            if (roomId != "") {
                                roomInfo?.linkKeyNo?.let { roomId ->
                                    janusViewModel.joinAudioRoom(roomId)
                                } ?: Toast.makeText(this, "roomId가 없습니다.", Toast.LENGTH_SHORT).show()
                                // Returns here so that a mentor never creates a second room when
                                // one already exists.
                                return@subscribe
                            }
                        }

                        try {
                            // 멘토가 채팅방 생성
                            val chatEndDt = roomInfo?.chatEndDt?.let { str ->
                                val date = dateFormat.parse(str)
                                val endDt = date.addMinuteByDate(10)
                                dateFormat.format(endDt)
                            }
                            chatEndDt?.let {
                                janusViewModel.createAudioRoom("AudioRoom", it, 2)
                            }
                        } catch (e: Exception) {
                            Toast.makeText(
                                this,
                                "(chatEndDt) 채팅방 종료시간에 이상이 있습니다.",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                    } else {
                        if (roomInfo?.linkKeyNo != null && roomInfo?.linkKeyNo != "") {
                            binding.enterRoom.text = "입장하기"
                            binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                            binding.enterRoom.backgroundTintList =
                                ContextCompat.getColorStateList(this, R.color.audioBoxEnableColor)

                            roomInfo?.linkKeyNo?.let { roomId ->
                                janusViewModel.joinAudioRoom(roomId)
                            } ?: Toast.makeText(this, "roomId가 없습니다.", Toast.LENGTH_SHORT).show()
                        } else {
                            binding.enterRoom.text = "멘토를 기다리는 중"
                            binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
                            binding.enterRoom.backgroundTintList =
                                ContextCompat.getColorStateList(this, R.color.audioBoxDisableColor)
                        }
                    }
                }
            }
    }

    /**
     * Retries send the failed request again with the same chatIdx. A failed exit event still
     * closes the screen, so leaving never depends on the server; other failed events are ignored.
     */
    private fun handleAudioPreviewError(it: AudioPreviewViewModel.ErrorState) {
        DevLog.i(" >> ${it.javaClass.simpleName}")
        when (it) {
            is AudioPreviewViewModel.ErrorState.GetAudioChatInfoFailed -> {
                callRetryDialog(it.message) {
                    audioPreviewViewModel.getAudioChatInfo(chatIdx)
                }
            }
            is AudioPreviewViewModel.ErrorState.ClickEnterAudioRoomFailed -> {
                callRetryDialog(it.message) {
                    audioPreviewViewModel.clickEnterAudioRoom(chatIdx)
                }
            }
            is AudioPreviewViewModel.ErrorState.SetPreRoomInfoFailed -> {
                if (it.typeCode == "pre_room_exit_click") {
                    finish()
                }
            }
        }
    }

    /**
     * A nested class that is not inner and holds the activity only weakly, so queued messages do
     * not keep a destroyed activity alive. Messages that arrive after the activity is collected
     * are dropped.
     */
    private class ActivityHandler(activity: AudioPreviewActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            activityRef.get()?.handleAmplitudeMessage(msg)
        }
    }

    // what 0: loud input detected, what 1: periodic room info refresh
    private fun handleAmplitudeMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                // Starts the animation from frame zero only when it is not already playing, so a
                // loud second does not restart a running animation.
                if (!lottieAnimating) {
                    binding.lottieAmplitude.progress = 0F
                    binding.lottieAmplitude.playAnimation()
                    lottieAnimating = true
                }
            }

            1 -> {
                // A refresh runs the whole room-info subscriber again, including its end checks
                // and its button updates.
                audioPreviewViewModel.getAudioChatInfo(chatIdx)
            }
        }
    }

    /**
     * Leave reports the exit event and finishes at once, unlike back, which waits for the
     * response. Enter sends the room request and logs chat_entrance_click, and both mic controls
     * toggle the same view-model state.
     */
    private fun setupListeners() {
        binding.lottieAmplitude.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                lottieAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                lottieAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                lottieAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.btnLeave.setOnClickListener {
            MentoringStatusLogger.setStatus("clickedClose")
            audioPreviewViewModel.setPreRoomInfo(
                chatIdx,
                Preferences.memIdx,
                "pre_room_exit_click"
            )
            finish()
        }

        binding.enterRoom.setOnClickListener {
            audioPreviewViewModel.clickEnterAudioRoom(chatIdx)

            audioPreviewViewModel.setPreRoomInfo(
                chatIdx,
                Preferences.memIdx,
                "chat_entrance_click"
            )
        }

        binding.iconMicBackground.setOnClickListener {
            audioPreviewViewModel.onToggleMic()
        }
        binding.btnToggleMic.setOnClickListener { audioPreviewViewModel.onToggleMic() }
    }

    /**
     * On Android 12 and later the listener is registered only if READ_PHONE_STATE is already
     * granted; older versions register it without a check.
     */
    private fun registerPhoneStateListener() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        } else {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /**
     * Off-hook shows the call dialog; idle and ringing are only logged.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            DevLog.i("onCallStateChanged = $state")
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> DevLog.i("onCallStateChanged = CALL_STATE_IDLE")
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    DevLog.i("onCallStateChanged = CALL_STATE_OFFHOOK")
                    showCallConnectedDialog()
                }

                TelephonyManager.CALL_STATE_RINGING -> DevLog.i("onCallStateChanged = CALL_STATE_RINGING")
            }
        }
    }

    /**
     * Request code 2 is the notice screen. A RESULT_OK carrying disagree=true closes the preview,
     * and any other result keeps it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getBooleanExtra("disagree", false)) {
                        MentoringStatusLogger.setStatus("noticeDisagree")
                        finish()
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DevLog.i("memNo = ${Preferences.memIdx}")
        // A missing extra yields -1 and finishes; the value is also saved as a string in
        // Preferences.mentoringSecretKey.
        chatIdx = intent.getLongExtra("chatIdx", -1).also {
            if (it == -1L) finish()
        }
        Preferences.mentoringSecretKey = chatIdx.toString()

        // Entry stays disabled until a room-info response enables it.
        binding.enterRoom.text = "입장불가"
        binding.enterRoom.backgroundTintList = ContextCompat.getColorStateList(this, R.color.audioBoxDisableColor)
        binding.enterRoom.isEnabled = false

        // From Android 13 a receiver registered at runtime must declare whether it is exported,
        // and RECEIVER_NOT_EXPORTED is passed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Permissions depend on the version: Android 12 and later ask for camera, audio and
        // BLUETOOTH_CONNECT, Android 11 for camera and audio, and earlier versions add
        // READ_EXTERNAL_STORAGE.
        var builder = TedRx2Permission.with(this)
            .setDeniedMessage("권한 비허용시 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 ${getString(R.string.app_name)} 앱을 찾아 권한을 허용해 주세요")
        builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
                } else {
                    builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                }
            } else {
                builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        // Only a full grant runs init. A denial records noMicPermission, finishes and shows a
        // toast, and an error finishes and shows a different toast.
        builder.request()
            .subscribe({ result ->
                if (result.isGranted) {
                    DevLog.i("permission granted")
                    init()
                } else {
                    DevLog.i("permission denied")
                    MentoringStatusLogger.setStatus("noMicPermission")
                    finish()
                    Toast.makeText(
                        this,
                        this.getString(R.string.camera_mic_permission_needed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, { e ->
                DevLog.i(e.toString())
                finish()
                Toast.makeText(
                    this,
                    this.getString(R.string.camera_mic_permission_failed),
                    Toast.LENGTH_SHORT
                ).show()
            })
    }

    // BroadcastReceiver 생성 -----------------------------
    private val phoneStateReceiver = object : BroadcastReceiver() {
        // Holds the last reported state so that repeated broadcasts of the same state are ignored.
        private var lastState: String? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
            if (state == lastState) return  // 중복 상태 필터링
            lastState = state

            DevLog.i("state = $state")
            // A when on a constant with a single branch: it matches only when the received state
            // equals EXTRA_STATE_OFFHOOK, and then the screen closes without showing a dialog.
            when (TelephonyManager.EXTRA_STATE_OFFHOOK) {
                state -> {
                    //통화 연결됨
                    DevLog.i("RINGING OFFHOOK")
                    MentoringStatusLogger.setStatus("callHasConnected")
                    finish()
                }
            }
        }
    }

    /**
     * Listeners and subscriptions are set up before getAudioChatInfo fires, so the first response
     * is handled. The SoundMeter is created here, but recording itself starts only from onResume.
     */
    private fun init() {
        setupListeners()
        subscribeAudioPreviewState()
        subscribeJanusState()

        registerPhoneStateListener()

        soundMeter = SoundMeter()
        audioPreviewViewModel.getAudioChatInfo(chatIdx)
    }

    /**
     * Replaces any visible dialog; confirming logs callHasConnected and finishes.
     */
    private fun showCallConnectedDialog() {
        alertDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        alertDialog = Alert.getCustomAlert(
            this,
            "알림",
            "사용 중인 오디오 또는 마이크를 종료 후 입장 부탁드립니다. ex. 통화, 음악 재생 등",
            "확인",
            false
        ) {
            MentoringStatusLogger.setStatus("callHasConnected")
            finish()
        }
        alertDialog?.show()
    }

    /**
     * Shows at most one end dialog per activity; confirming returns RESULT_OK with
     * Const.URL_MENTORING_FINISHED under url and then finishes.
     */
    private fun showEndDialog(msg: String) {
        if (!endDialogShown) {
            endDialogShown = true
            alertDialog?.let {
                if (it.isShowing) it.dismiss()
            }

            alertDialog = Alert.getCustomAlert(
                this,
                "알림",
                msg,
                "확인",
                false
            ) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("url", Const.URL_MENTORING_FINISHED)
                })
                finish()
            }
            alertDialog?.show()
        }
    }

    /**
     * Samples once per second while recordingActive is set and the mic value is true. A peak p in
     * 1..999999 sends what 0 when 20·log10(p) exceeds 70, that is when p is 3163 or more. For
     * example, 5000 gives about 74.0 and triggers, while 3000 gives about 69.5 and does not. Zero
     * is excluded because log10(0) is negative infinity.
     */
    private fun startAmplitudeThread() {
        amplitudeThread = Thread(Runnable {
            while (amplitudeRunning) {
                try {
                    if (recordingActive && audioPreviewViewModel.micEnabled.value == true) {
                        // A null reading counts as 0, which never triggers.
                        this.amplitude = soundMeter.maxAmplitude ?: 0
                        if (this.amplitude in 1..999999 && (20 * log10(amplitude.toDouble())) > 70) {
                            handler.obtainMessage().also {
                                it.what = 0
                                handler.sendMessage(it)
                            }
                        }
                    }
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // An interrupt pauses sampling until onResume sets recordingActive again; the
                    // loop itself keeps running.
                    recordingActive = false
                }
            }
        }).apply { start() }
    }

    /**
     * Stops sampling and recording and cancels the refresh timer; the sampling loop keeps running
     * until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        recordingActive = false
        if (::soundMeter.isInitialized) soundMeter.stopRecording()
        amplitudeThread = null
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Recording restarts only after init has created the SoundMeter, while the refresh timer
     * starts on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (::soundMeter.isInitialized) {
            restartRecorder()
        }
        recordingActive = true
        startPeriodicRefresh()
    }

    private fun startPeriodicRefresh() {
        // Cancels any earlier timer so that resumes never leave two timers running.
        refreshTimer?.cancel()
        refreshTimer = null
        // The first refresh comes after 30,000 ms, then every 30,000 ms. The TimerTask runs on the
        // Timer's own thread, so it posts what 1 to the main-looper handler rather than calling
        // the view model there.
        refreshTimer = Timer().apply {
            this.schedule(object : TimerTask() {
                override fun run() {
                    handler.obtainMessage().also {
                        it.what = 1
                        handler.sendMessage(it)
                    }
                }
            }, 30_000L, 30_000L)
        }
    }

    /**
     * Stops any current recording before starting again. A false start result or an exception
     * shows a toast, and no sampling thread is started.
     */
    private fun restartRecorder() {
        try {
            soundMeter.stopRecording()
            if (soundMeter.startRecorder()) {
                startAmplitudeThread()
            } else {
                Toast.makeText(this, "오디오 레코딩 오류", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "오디오 레코딩 오류", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Tears down the dialog, the timer, the sampling loop and the SoundMeter, then the call
     * listener from init and the receiver from onCreate.
     */
    override fun onDestroy() {
        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
        refreshTimer?.cancel()
        refreshTimer = null

        // onPause already cleared the thread reference, so stop the loop unconditionally
        amplitudeRunning = false
        amplitudeThread = null

        // delete runs only if init created the meter.
        if (::soundMeter.isInitialized) soundMeter.delete()

        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        unregisterReceiver(phoneStateReceiver)
        super.onDestroy()
    }

    companion object

}
