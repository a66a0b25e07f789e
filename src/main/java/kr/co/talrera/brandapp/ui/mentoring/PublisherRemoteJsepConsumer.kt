/*
 * Turns a publisher's remote JSEP into a WebRTC SessionDescription and applies it on the service
 * for the given handleId. The "type" field must be a canonical name such as "answer" that
 * fromCanonicalForm can map, and "sdp" supplies the description text.
 */
package kr.co.talrera.brandapp.ui.mentoring

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

import org.webrtc.SessionDescription

private class PublisherRemoteJsepConsumer(
    private val service: AudioService
) : Consumer<AudioService.PublisherRemoteJsepModel> {
    override fun accept(t: AudioService.PublisherRemoteJsepModel) {
        DevLog.i("onPublisherRemoteJsep = " + t.jsep)
        val type = SessionDescription.Type.fromCanonicalForm(t.jsep.optString("type"))
        val sessionDescription = SessionDescription(type, t.jsep.optString("sdp"))
        service.setRemoteDescription(t.handleId, sessionDescription)
    }
}
