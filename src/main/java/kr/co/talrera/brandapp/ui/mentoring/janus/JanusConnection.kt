/*
 * Groups the WebRTC pieces kept for one Janus handle id: peer connection, data channel, video
 * track, renderer, an audio SDP observer and a type flag. Every field is mutable and starts null
 * or false, so it can be filled in step by step.
 */
package kr.co.talrera.brandapp.ui.mentoring.janus

import java.math.BigInteger
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

data class JanusConnection (
    var handleId: BigInteger? = null,
    var peerConnection: PeerConnection? = null,
    var dataChannel: DataChannel? = null,
    var videoTrack: VideoTrack? = null,
    var videoRender : SurfaceViewRenderer? = null,
    var type : Boolean = false,
    var audioSdpObserver: AudioPeerConnectionClient.SDPObserver? = null
)
