/*
 * Groups one handle's WebRTC state: its BigInteger id, peer connection, data channel, video track,
 * renderer and audio SDP observer.
 */
package kr.co.talrera.brandapp.feature.mentoring.janus

import java.math.BigInteger
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * All fields are mutable and start as null or false, and data-class equality compares all seven.
 */
data class JanusConnection(
    var handleId: BigInteger? = null,
    var peerConnection: PeerConnection? = null,
    var dataChannel: DataChannel? = null,
    var videoTrack: VideoTrack? = null,
    var videoRender: SurfaceViewRenderer? = null,
    var type: Boolean = false,
    var audioSdpObserver: AudioPeerConnectionClient.SDPObserver? = null
)
