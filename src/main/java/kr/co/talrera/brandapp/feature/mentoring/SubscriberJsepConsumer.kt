/*
 * Builds a SessionDescription from the type and sdp fields of each subscriber JSEP. It passes that
 * description to the service's subscriberHandleRemoteJsep along with the handle, the createdAnswer
 * flag and the room's ICE data.
 */
package kr.co.talrera.brandapp.feature.mentoring

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import org.webrtc.SessionDescription

/**
 * Subscriber Remote JSEP Consumer
 */
internal class SubscriberJsepConsumer(
    private val service: AudioService,
    private val activity: AudioRoomActivity
) : Consumer<AudioService.SubscriberHandleRemoteJsepModel> {
    override fun accept(model: AudioService.SubscriberHandleRemoteJsepModel) {
        DevLog.i("subscriberHandleRemoteJsep = " + model.jsep)
        val type = SessionDescription.Type.fromCanonicalForm(model.jsep.optString("type"))
        DevLog.i("subscriberHandleRemoteJsep handle = $type")
        val sdp = model.jsep.optString("sdp")
        val sdpObserver = SessionDescription(type, sdp)
        // ice is null whenever roomInfo is not set yet, and it is passed through as null.
        service.subscriberHandleRemoteJsep(
            model.handleId,
            sdpObserver,
            model.createdAnswer,
            activity.roomInfo?.ice
        )
    }
}
