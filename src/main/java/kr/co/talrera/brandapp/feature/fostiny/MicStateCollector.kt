/*
 * Switches the mic-check screen between its recording and muted states on each emitted flag,
 * driving the sound meter, the status texts and the mic button icon.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

internal class MicStateCollector(
    private val activity: FostinyAudioPreviewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(recording: Boolean) {
        // Both branches set all three views, so the screen reflects only the latest flag.
        if (recording) {
            activity.soundMeterManager.startRecording()
            activity.binding.tvAudioCheck.text = "오디오를 체크해 주세요."
            activity.binding.tvDescription.text = "나의 음성에 맞춰 화면이 움직이는지 확인해보세요."
            activity.binding.btnToggleMic.setBackgroundResource(R.drawable.icon_audioroom_mic_enable)
        } else {
            activity.soundMeterManager.stopListening()
            activity.binding.tvAudioCheck.text = "마이크가 꺼져있어요."
            activity.binding.tvDescription.text = "마이크를 켜고 대화방에 입장해주세요."
            activity.binding.btnToggleMic.setBackgroundResource(R.drawable.icon_audioroom_mic_disable)
        }
    }
}
