// Stand-in for libwebrtc's org.webrtc.RtpSender: a local track sent on a peer connection.
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;

    RtpSender(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
