// Stand-in for libwebrtc's org.webrtc.VideoTrack (named by the app's connection model only).
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack(String id) {
        super(id);
    }
}
