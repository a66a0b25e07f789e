package kr.co.talrera.brandapp.feature.mentoring

import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.plusAssign
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioroomBinding
import kr.co.talrera.brandapp.feature.mentoring.manager.AppRTCAudioManager
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

@AndroidEntryPoint
class AudioRoomActivity : BaseAudioRoomActivity<ActivityAudioroomBinding>() {

    companion object{
    }

    private var audioService: AudioService? = null
    private var audioManager: AppRTCAudioManager? = null
    internal var roomInfo: RoomJoinInfoResponseModel.RoomInfo? = null
    internal var extraTimeRunning: Boolean = false

    // Keeps the mic button icon and the sent sound info in line with the microphone state.
    private fun observeMicEnabled() {
        // If audioService is null, nothing is subscribed and mic changes are never observed.
        audioService?.run {
            compositeDisposable += micEnabled.subscribe {
                if (it) {
                    binding.btnToggleMic.setImageResource(R.drawable.icon_audioroom_mic_enable_darkmode)
                    // While extra time runs, only the icon follows the mic; no sound info is sent
                    // and the voice stream is left as is.
                    if (!extraTimeRunning) {
                        DevLog.i("mute Status = false")
                        // The flag sent is the mute state, the inverse of micEnabled.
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
                // The icon and sound-info calls above run on the subscribing thread with no
                // switch; only the chat status refresh is posted to the UI thread, so it sees the
                // new mic state.
                runOnUiThread {
                    updateChatStatusView()
                }
            }
        }
    }
}
