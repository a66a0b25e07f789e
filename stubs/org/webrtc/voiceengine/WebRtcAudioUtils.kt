// Stand-in for org.webrtc.voiceengine.WebRtcAudioUtils, the legacy audio path that the served
// libwebrtc (io.github.webrtc-sdk:android) no longer ships. Only the members the app calls.
package org.webrtc.voiceengine

/**
 * Each setter ignores enable, unlike the legacy class, which kept each value in a static flag.
 */
object WebRtcAudioUtils {
    @JvmStatic
    fun setWebRtcBasedAcousticEchoCanceler(enable: Boolean) {}

    @JvmStatic
    fun setWebRtcBasedAutomaticGainControl(enable: Boolean) {}

    @JvmStatic
    fun setWebRtcBasedNoiseSuppressor(enable: Boolean) {}
}
