/*
 * AudioService.ICallback whose start and stop notifications are both ignored.
 */
package kr.co.talrera.brandapp.ui.mentoring

class MentoringAudioCallback: AudioService.ICallback {
    override fun serviceStartPlaying() {}
    override fun serviceStopPlaying(terminate: Boolean) {}
}
