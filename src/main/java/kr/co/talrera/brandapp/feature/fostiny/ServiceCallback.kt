package kr.co.talrera.brandapp.feature.fostiny

/** 서비스 콜백 — 음성 재생 서비스 콜백 (현재 빈 구현) */
class ServiceCallback : FostinyAudioService.ICallback {
    /**
     * Both callbacks are intentionally empty; playback changes need no reaction here.
     */
    override fun serviceStartPlaying() {}
    override fun serviceStopPlaying(terminate: Boolean) {}
}
