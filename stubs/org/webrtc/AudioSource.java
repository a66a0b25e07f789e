// Stand-in for libwebrtc's org.webrtc.AudioSource (no device: the host has no microphone).
package org.webrtc;

public class AudioSource extends MediaSource {
}
