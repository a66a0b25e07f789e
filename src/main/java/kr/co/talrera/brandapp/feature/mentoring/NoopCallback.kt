package kr.co.talrera.brandapp.feature.mentoring

/**
 * 콜백 인터페이스 구현
 */
internal class NoopCallback : AudioService.ICallback {
    /**
     * Both playback callbacks are intentionally empty.
     */
    override fun serviceStartPlaying() {
        // No-op
    }

    override fun serviceStopPlaying(terminate: Boolean) {
        // No-op
    }
}
