/*
 * Turns each publisher remote JSEP from the audio service into a WebRTC SessionDescription and
 * hands it back to the service for the same handle.
 */
package kr.co.talrera.brandapp.feature.mentoring

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import org.webrtc.SessionDescription

/**
 * Publisher Remote JSEP Consumer
 */
internal class PublisherJsepConsumer(private val service: AudioService) :
    Consumer<AudioService.PublisherRemoteJsepModel> {
    override fun accept(model: AudioService.PublisherRemoteJsepModel) {
        DevLog.i("onPublisherRemoteJsep = " + model.jsep)
        // optString returns "" for a missing key, so reading type and sdp does not throw when a
        // field is absent.
        val type = SessionDescription.Type.fromCanonicalForm(model.jsep.optString("type"))
        val sdp = model.jsep.optString("sdp")
        val sdpObserver = SessionDescription(type, sdp)
        service.setRemoteDescription(model.handleId, sdpObserver)
    }
}
