/*
 * Shows the microphone state on the preview screen. True sets the enabled texts and icon, false
 * sets the disabled ones, and each case writes a debug log line. The log reports mute status as
 * the inverse of the emitted value, so true logs "mute status = false".
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class MicStatusCollector(private val activity: AudioPreviewActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.binding.tvAudioCheck.text = "오디오를 체크해 주세요."
            activity.binding.tvDescription.text = "나의 음성에 맞춰 화면이 움직이는지 확인해보세요."
            activity.binding.btnToggleMic.setBackgroundResource(R.drawable.icon_audioroom_mic_enable)
            DevLog.i("preview mute status = false")
        } else {
            activity.binding.tvAudioCheck.text = "마이크가 꺼져있어요."
            activity.binding.tvDescription.text = "마이크를 켜고 대화방에 입장해주세요."
            activity.binding.btnToggleMic.setBackgroundResource(R.drawable.icon_audioroom_mic_disable)
            DevLog.i("preview mute status = true")
        }
    }
}
