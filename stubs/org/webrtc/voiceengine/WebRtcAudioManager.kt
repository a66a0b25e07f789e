// Stand-in for org.webrtc.voiceengine.WebRtcAudioManager, the legacy audio path that the served
// libwebrtc (io.github.webrtc-sdk:android) no longer ships. Only the member the app calls.
package org.webrtc.voiceengine

object WebRtcAudioManager {
    /**
     * Ignores enable, unlike the legacy class, which kept it in a static flag.
     */
    @JvmStatic
    fun setBlacklistDeviceForOpenSLESUsage(enable: Boolean) {}
}
