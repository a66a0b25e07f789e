package kr.co.talrera.brandapp.feature.fostiny

import kotlin.jvm.internal.Ref

/** 상태에 따라 타이머를 다시 시작하거나 오디오 상태를 복원한 뒤 방을 나가는 람다 */
internal class AudioRestartLambda(
    private val wasPlaying: Ref.BooleanRef,
    private val activity: FostinyAudioRoomActivity
) : () -> Unit {
    /**
     * Both branches end by leaving the audio room; only the step before it differs.
     */
    override fun invoke() {
        if (wasPlaying.element) {
            // When playback was active, the timer matching the billing mode is restarted instead
            // of restoring audio state.
            if (activity.isPostPay) activity.startProgressTimer() else activity.startRemainTimer()
            activity.leaveAudioRoom()
        } else {
            activity.restoreAudioState()
            activity.leaveAudioRoom()
        }
    }
}
