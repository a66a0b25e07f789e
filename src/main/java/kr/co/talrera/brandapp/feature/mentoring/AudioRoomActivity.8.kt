package kr.co.talrera.brandapp.feature.mentoring

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import kr.co.talrera.brandapp.feature.mentoring.alert.eventbus.MentoringAlertModel
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.feature.mentoring.reactivex.RxEventBusMentoring
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringChatStatusType
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import org.webrtc.PeerConnection

// Audio room screen: service event wiring, chat status text, message dispatch and participant name labels.
@AndroidEntryPoint
class AudioRoomActivity : Hilt_AudioRoomActivity<ActivityAudioroomBinding>() {

    private val uiHandler: ActivityHandler

    private var audioService: AudioService? = null

    private var statusMessage: String? = ""
    private var alarmEnabled = true

    companion object

    private var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    private val activeUsers: ConcurrentHashMap<String, Boolean>

    /**
     * Each subscription goes into compositeDisposable so it ends with the screen; the events are
     * only turned into handler messages and handled there.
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

    private fun offerPeerConnection(
        jusJoinCd: BigInteger,
        iceServers: MutableList<PeerConnection.IceServer>
    ) {
        DevLog.i("offerPeerConnection")
        // The peer connection is created before the offer, both keyed by the same jusJoinCd; with
        // no service bound, both calls are skipped.
        audioService?.createPeerConnection(
            jusJoinCd,
            iceServers
        )
        audioService?.createOffer(jusJoinCd)
    }

    private fun onAudioDevicesChanged(
        selectedAudioDevice: AppRTCAudioManager.AudioDevice,
        availableAudioDevices: Set<AppRTCAudioManager.AudioDevice>
    ) {
        DevLog.i("onAudioManagerDevicesChanged: $availableAudioDevices, " + "selected: $selectedAudioDevice")
        // A wired headset or Bluetooth device in the available set counts as headphones, even when
        // the selected device is another one.
        if (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET) ||
            availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.BLUETOOTH)
        )
            postEventMessage(1013) // headphone connected
        else
            postEventMessage(1012) // headphone disconnected
    }

    private fun updateChatStatusView() {
        val chatStatus = chatRoomInfo?.chatStatus
        if (chatStatus == MentoringChatStatusType.CREATE.label) {
            binding.tvMessage.text = "상대방의 접속을 기다리는 중입니다."
        } else if (chatStatus == MentoringChatStatusType.MENTOR_WAIT.label) {
            //멘토 대기
            if (activeUsers.size == 0) {
                // MENTOR_WAIT with nobody connected: a non-null lastLeveDtm means the other side
                // had joined and left, so the dropped-call notice is shown; without it, the plain
                // waiting notice.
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
            // Only an explicit false counts as muted; a null service or null micEnabled value
            // takes the unmuted path.
            if(audioService?.micEnabled?.value == false){
                binding.tvMessage.text = "현재 음소거 상태입니다.\n오디오를 켜고 이야기를 해주세요."
            } else {
                // An empty statusMessage means no status text has been set, so the
                // start-on-the-hour notice is used instead; a null statusMessage is not equal to
                // "" and is written to the view as is.
                if(statusMessage == "") {
                    showMessageAlert("정각에 대화가 시작됩니다. 잠시만 기다려주세요.", "알림")
                } else {
                    binding.tvMessage.text = statusMessage
                }
            }
        } else if (chatStatus == MentoringChatStatusType.CONVERSATION_ING.label) {
            // Unlike the waiting states, this state writes the text straight to the view and never
            // sends an alert event.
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
        // Layout depends only on activeUsers.size: exactly one entry shows the left and right
        // panes; zero or two or more fall back to the solo pane.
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
     * Matches by class name among all running services, with Integer.MAX_VALUE so that none are
     * left out of the list.
     */
    private fun Context.isServiceRunning(service: Class<*>): Boolean {
        val manager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == service.name }
    }

    private fun postEventMessageWithData(what: Int, bundle: Bundle) {
        // obtainMessage takes a Message from the handler's pool, and delivery happens later on the
        // handler's thread, not during this call.
        val msg: Message = uiHandler.obtainMessage()
        msg.what = what
        msg.data = bundle
        uiHandler.sendMessage(msg)
    }

    private fun postEventMessage(what: Int) {
        val msg: Message = uiHandler.obtainMessage()
        msg.what = what
        uiHandler.sendMessage(msg)
    }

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

    private fun updateNameViews() {
        var cutMentorName: String? = ""
        var cutMenteeName: String? = ""
        try {
            // The initial is the first character, taken only when the nickname has two or more
            // characters; a one-character or null nickname leaves the initial as "".
            if ((chatRoomInfo?.mentorNickName?.length ?: 0) > 1) cutMentorName = chatRoomInfo?.mentorNickName?.substring(0, 1)
        } catch (e: Exception) {
        }

        try {
            if ((chatRoomInfo?.menteeNickName?.length ?: 0) > 1) cutMenteeName = chatRoomInfo?.menteeNickName?.substring(0, 1)
        } catch (e: java.lang.Exception) {
        }
        // The self role picks the side: MENTOR fills the left and solo views from the mentor
        // fields, any other role fills the right and solo views from the mentee fields.
        if (chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            binding.tvLeftThumName.text = cutMentorName
            binding.tvLeftDisplayName.text = chatRoomInfo?.mentorNickName
            binding.tvLeftThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
            binding.tvSoloThumName.setBackgroundResource(R.drawable.img_audioroom_mentor_notalking_bg)
            // 0.4 alpha dims the thumbnail, matching the notalking background set just above.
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
}
