/*
 * Holds the state tied to one Janus handle: its BigInteger id, the peer connection, the data
 * channel, the video track and renderer, and an SDP observer. All fields are nullable and mutable
 * so they can be set after construction.
 */
package kr.co.talrera.brandapp.feature.fostiny.janus

import java.math.BigInteger

import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

data class JanusConnection(
    var handleId: BigInteger? = null,
    var peerConnection: PeerConnection? = null,
    var dataChannel: DataChannel? = null,
    var videoTrack: VideoTrack? = null,
    var videoRender: SurfaceViewRenderer? = null,
    var type: Boolean = false,
    var audioSdpObserver: FostinyPeerConnectionClient.SDPObserver? = null,
)
