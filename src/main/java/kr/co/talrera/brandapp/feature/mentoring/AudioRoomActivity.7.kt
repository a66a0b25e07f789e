package kr.co.talrera.brandapp.feature.mentoring

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.ConcurrentHashMap
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.janus.JanusHandle
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

@AndroidEntryPoint
class AudioRoomActivity : BaseActivity<ActivityAudioroomBinding>() {

    private var audioService: AudioService? = null
    private var isStartTimer = false
    private var snackbar: Snackbar? = null
    private var exitCountTimer: ExitCountRest? = null
    private var extraTime: Long = 0L
    private var chatIdx: Long = 0L
    private var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    private var chatRoomInfo: AudioChatRoomInfoResponseModel.AudioChatRoomInfo? = null
    private lateinit var janusHandle: JanusHandle
    private val activeUsers = ConcurrentHashMap<String, JanusHandle>()

    // Subscribes to the audio service's event streams and reacts to them by updating
    // the UI, the room state and the feed list.
    private fun subscribeServiceEvents() {
        val service = audioService ?: return

        compositeDisposable += service.receiving.subscribe { isReceiving ->
            DevLog.i("receiving network status snackbar shown -> $isReceiving")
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

        compositeDisposable += service.webrtcUp.subscribe {
            toggleMic()
        }

        compositeDisposable += service.onPublisherJoined.subscribe {
            offerPeerConnection(it, roomInfo?.ice)
        }

        compositeDisposable += service.onPublisherRemoteJsep.subscribe { jsep ->
            service.janusHandle!!.handleRemoteJsep(jsep)
            val redirect =
                "https://media.example:8439/janus/" + service.janusHandle!!.handleId + "?session_id=" + service.janusHandle!!.sessionId
            DevLog.i("debug *** - redirect = $redirect")
            if (service.janusHandle != null) {
                service.janusHandle?.userAudioActivity()
            }
        }

        compositeDisposable += service.subscriberHandleRemoteJsep.subscribe { response ->
            response.first.handleRemoteJsep(response.second)
            updateChatStatusView()
        }

        compositeDisposable += service.onLeavingAudio.subscribe { message ->
            DevLog.i("onLeavingAudio $message")
            runOnUiThread {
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
            janusHandle = myInfo
            DevLog.i("settingMyInfo myInfo.feedId  = ${janusHandle.feedId}")
            DevLog.i("settingMyInfo myInfo.display = ${janusHandle.display}")
        }

        compositeDisposable += service.settingFeedInfo.subscribe { handle ->
            DevLog.i("==== settingFeedInfo ==== handle.isJoined = ${handle.isJoined}")
            if (activeUsers[handle.feedId] == null) {
                DevLog.i("==== settingFeedInfo ====")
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
                        if (handle.isJoined) {
                            checkStartMode()
                            checkAndRunTimer()
                        }
                    }
                    DevLog.i("settingFeedInfo onRemoteRender add")
                    if (exitCountTimer != null) {
                        exitCountTimer?.cancel()
                        exitCountTimer = null
                    }
                    updateChatStatusView()
                }
            }
        }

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

    companion object
}
