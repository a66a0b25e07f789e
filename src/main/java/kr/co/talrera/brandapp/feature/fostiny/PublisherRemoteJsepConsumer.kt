/*
 * Applies a publisher's remote JSEP to WebRTC. It reads the "type" and "sdp" fields into a
 * SessionDescription and hands that to the service for the model's handle id.
 */
package kr.co.talrera.brandapp.feature.fostiny

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import org.webrtc.SessionDescription

/** 퍼블리셔 원격 JSEP 수신 시 원격 SDP 설정 */
internal class PublisherRemoteJsepConsumer(
    private val service: FostinyAudioService,
) : Consumer<FostinyAudioService.PublisherRemoteJsepModel> {
    override fun accept(v: FostinyAudioService.PublisherRemoteJsepModel) {
        DevLog.i("onPublisherRemoteJsep = ${v.jsep}")
        // optString reads a missing field as an empty string.
        val description =
            SessionDescription(
                SessionDescription
                    .Type
                    .fromCanonicalForm(v.jsep.optString("type")),
                v.jsep.optString("sdp"),
            )
        service.setRemoteDescription(v.handleId, description)
    }
}
