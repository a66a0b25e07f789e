/*
 * RxJava consumer that rebuilds a WebRTC SessionDescription from the JSEP JSON of each emission
 * and forwards it, with the handle id and answer flag, to the service.
 */
package kr.co.talrera.brandapp.feature.fostiny

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import org.webrtc.SessionDescription

/**
 * Translates a [FostinyAudioService.SubscriberHandleRemoteJsepModel] emission
 * into the signaling call on [FostinyAudioService.subscriberHandleRemoteJsep],
 * passing the ICE configuration of the joined room when it is known.
 */
internal class SubscriberRemoteJsepConsumer(
    private val service: FostinyAudioService,
    private val activity: FostinyAudioRoomActivity
) : Consumer<FostinyAudioService.SubscriberHandleRemoteJsepModel> {

    override fun accept(subscriberHandleRemoteJsepModel: FostinyAudioService.SubscriberHandleRemoteJsepModel) {
        DevLog.i("subscriberHandleRemoteJsep = ${subscriberHandleRemoteJsepModel.jsep}")
        // optString yields an empty string instead of throwing when the type key is absent.
        val type =
            SessionDescription.Type.fromCanonicalForm(
                subscriberHandleRemoteJsepModel.jsep.optString("type")
            )
        DevLog.i("subscriberHandleRemoteJsep handle = $type")
        val remoteDescription =
            SessionDescription(
                type,
                subscriberHandleRemoteJsepModel.jsep.optString("sdp")
            )
        // Room info is read on each call; when it is null, null ICE settings are passed.
        val roomInfo = activity.roomInfo
        // createdAnswer is passed through unchanged.
        service.subscriberHandleRemoteJsep(
            subscriberHandleRemoteJsepModel.handleId,
            remoteDescription,
            subscriberHandleRemoteJsepModel.createdAnswer,
            roomInfo?.ice
        )
    }
}
