package kr.co.talrera.brandapp.feature.fostiny

/** 오디오 상태 복원 후 방 이탈 람다 */
internal class AudioResetLambda(
    private val activity: FostinyAudioRoomActivity
) : () -> Unit {
    /**
     * Restores audio state before leaving, like the not-playing path of AudioRestartLambda.
     */
    override fun invoke() {
        activity.restoreAudioState()
        activity.leaveAudioRoom()
    }
}
