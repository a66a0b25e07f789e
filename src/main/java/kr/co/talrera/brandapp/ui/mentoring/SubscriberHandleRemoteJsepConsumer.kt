/*
 * Builds a SessionDescription from a subscriber handle's remote JSEP and passes it to the service
 * along with createdAnswer and the room's ICE settings. The type is read from "type" and the body
 * from "sdp", and it is logged before use.
 */
package kr.co.talrera.brandapp.ui.mentoring

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

import org.webrtc.SessionDescription

private class SubscriberHandleRemoteJsepConsumer(
    private val service: AudioService,
    private val activity: AudioRoomActivity
) : Consumer<AudioService.SubscriberHandleRemoteJsepModel> {
    override fun accept(t: AudioService.SubscriberHandleRemoteJsepModel) {
        DevLog.i("subscriberHandleRemoteJsep = " + t.jsep)
        val type = SessionDescription.Type.fromCanonicalForm(t.jsep.optString("type"))
        DevLog.i("subscriberHandleRemoteJsep handle = $type")
        val jsep = SessionDescription(type, t.jsep.optString("sdp"))
        // ice is null when the activity has no roomInfo yet.
        service.subscriberHandleRemoteJsep(t.handleId, jsep, t.createdAnswer, activity.roomInfo?.ice)
    }
}
